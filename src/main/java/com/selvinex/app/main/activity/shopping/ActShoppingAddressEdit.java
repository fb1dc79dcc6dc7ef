/*
 * Creates or edits a shipping address and can delete an existing one. The page is built only when
 * MethodStatic.readNameVerify passes; otherwise the activity finishes at once. initView fills the
 * form from the injected bean when it is not empty. onClicked chooses by view id: cancel goes
 * back, the right title text sends a request with the id and user id, confirm validates the form
 * and sends the full address, and the region field opens three linked wheels read from a local
 * database. After either request, a dialog shows the server message and its right button closes
 * the activity. The list field carries the last confirmed wheel choice into confirm.
 */
package com.selvinex.app.main.activity.shopping;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanProvinceCityDistrict;
import com.selvinex.app.main.bean.shopping.BeanShopAddress;
import com.selvinex.app.main.dao.BeanProvinceCityDistrictDao;
import com.selvinex.app.main.dao.DaoSession;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiuHao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewWheelViews;
import com.selvinex.app_core.view.wheelView.ArrayWheelAdapter;
import com.selvinex.app_tongqi_onekey.R;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActShoppingAddressEdit")
public class ActShoppingAddressEdit extends AbstractAct {
    /**
     * Filled by ARouter from the extra named "bean"; initView calls bean.isEmpey() directly, so a
     * null bean would throw there, and isEmpey decides between the add and edit modes.
     */
    @Autowired(name = "bean")
    BeanShopAddress bean;
    /**
     * 名字编辑框
     */
    private EditText et_name;
    /**
     * 电话编辑框
     */
    private EditText et_phone;
    /**
     * 省市区 选择框
     */
    private TextView tv_province;
    /**
     * 详细地址编辑框
     */
    private EditText et_address;
    /**
     * 取消按钮
     */
    private ViewRoundedButton vrb_cancel;
    /**
     * 确认按钮
     */
    private ViewRoundedButton vrb_confirm;
    /**
     * 默认开关
     */
    private ShSwitchView v_switch;
    /**
     * 右侧删除
     */
    private TextView tv_right;
    /**
     * Null until the region picker is confirmed; confirm reads from it only when it holds exactly
     * three wheels.
     */
    private List<ViewWheelViews.Bean<BeanProvinceCityDistrict>> list;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // Without a true result no layout is set up, so findView and the later init steps never
        // run for this instance.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_shopping_address_edit));
        } else {
            finish();
        }
    }

    @Override
    public void findView() {
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        tv_province = findViewById(R.id.tv_province);
        et_address = findViewById(R.id.et_address);
        vrb_cancel = findViewById(R.id.vrb_cancel);
        vrb_confirm = findViewById(R.id.vrb_confirm);
        v_switch = findViewById(R.id.v_switch);
        // The right title text starts hidden; only initView shows it, and only for an existing
        // address.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "删除", View.GONE);
    }

    @Override
    public void initView() {
        // An empty bean gives the add title "添加收货地址", any other bean the edit title "编辑收货地址".
        MethodStatic.initTitleAndBack(getActivity(), util_init, bean.isEmpey() ? "添加收货地址" : "编辑收货地址");
        if (!bean.isEmpey()) {
            et_name.setText(bean.getName());
            et_phone.setText(bean.getPhone());
            et_address.setText(bean.getDetailAddress());
            // Province, city and area are joined with no separator, in the same form the picker
            // writes at confirm.
            tv_province.setText(bean.getProvince() + bean.getCity() + bean.getArea());
            // The switch is on for any value except "0", so a null flag also shows as on; confirm
            // sends back "1" or "0".
            v_switch.setOn(!TextUtils.equals(bean.getIsOftenUsed(), "0"));
            tv_right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // All four views share this activity as listener, and onClicked tells them apart by id.
        UtilView.viewOnClick(this, vrb_confirm, vrb_cancel, tv_province, tv_right);
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == vrb_cancel.getId()) {
            onBackPressed();
        } else if (v.getId() == tv_right.getId()) {
            // Inside the anonymous DialogListener, this would mean the listener, so the activity
            // is captured first.
            final ActShoppingAddressEdit that = this;
            // The shorter overload, sending only the address id and the user id, is the request
            // behind the delete text.
            MethodStaticHttpLiuHao.yifuYipayDeviceAddressEditApp(getActivity(), bean.getId(), AbstractApp.getBeanUserInfo().getUid(), response -> {
                that.getDefaultDialogBuilder(that.getActivity()).setContentText(response.getRespMesg()).setDialogListener(new UtilDialog.DialogListener() {
                    @Override
                    public void onRightButtonClick(FrameworkDialog frameworkDialog, TextView tv_left, TextView tv_line, TextView tv_right, View view) {
                        super.onRightButtonClick(frameworkDialog, tv_left, tv_line, tv_right, view);
                        that.finish();
                    }
                }).showDialog();
            });
        } else if (v.getId() == vrb_confirm.getId()) {
            // The request is sent only when the check reports that none of the four fields is
            // empty.
            if (!UtilEmpty.isTextViewEmptyToToast(et_name, et_phone, tv_province, et_address)) {
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String detailAddress = et_address.getText().toString();
                String province;
                String city;
                String area;
                // If the picker was never confirmed, the bean's stored region is sent unchanged,
                // for example when only the phone is edited. A new address cannot reach this
                // branch with an empty region, because its region field stays blank until the
                // picker is confirmed and the check above stops it.
                if (list == null || list.size() != 3) {
                    province = bean.getProvince();
                    city = bean.getCity();
                    area = bean.getArea();
                } else {
                    // Each wheel's text is read at its current index through its adapter, in
                    // province, city, district order.
                    province = list.get(0).getAdapter().getStr(list.get(0).getCurrentIndex());
                    city = list.get(1).getAdapter().getStr(list.get(1).getCurrentIndex());
                    area = list.get(2).getAdapter().getStr(list.get(2).getCurrentIndex());
                }
                final ActShoppingAddressEdit that = this;
                // A null bean sends a null id. The last string argument is "1" when the switch is
                // on and "0" when it is off.
                MethodStaticHttpLiuHao.yifuYipayDeviceAddressEditApp(getActivity(), null == bean ? null : bean.getId(), AbstractApp.getBeanUserInfo().getUid(), phone, name, province, city, area, detailAddress, v_switch.isOn() ? "1" : "0", response -> {
                    that.getDefaultDialogBuilder(that.getActivity()).setContentText(response.getRespMesg()).setDialogListener(new UtilDialog.DialogListener() {
                        @Override
                        public void onRightButtonClick(FrameworkDialog frameworkDialog, TextView tv_left, TextView tv_line, TextView tv_right, View view) {
                            super.onRightButtonClick(frameworkDialog, tv_left, tv_line, tv_right, view);
                            that.finish();
                        }
                    }).showDialog();
                });
            }
        } else if (v.getId() == tv_province.getId()) {
            // This local list hides the field; the field is set only when the picker is confirmed.
            List<ViewWheelViews.Bean<BeanProvinceCityDistrict>> list = new ArrayList<>();
            DaoSession daoSession = MethodStatic.getOtherDaoSession("province_city_district.db");
            // Rows whose PreAreaCode is 1 form the top wheel. The city and district lists start
            // from the first province and its first city, so an empty province table would throw
            // at pro.get(0).
            List<BeanProvinceCityDistrict> pro = daoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(1)).list();
            List<BeanProvinceCityDistrict> city = daoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(pro.get(0).getAreaCode())).list();
            List<BeanProvinceCityDistrict> dis = daoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(city.get(0).getAreaCode())).list();
            // The adapters wrap these same list objects, so the lists are cleared and refilled in
            // place rather than replaced. A province change loads that province's cities, then the
            // districts of its first city, and reloads wheels 1 and 2.
            list.add(new ViewWheelViews.Bean<>((position, vcc) -> {
                city.clear();
                city.addAll(daoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(pro.get(position).getAreaCode())).list());
                dis.clear();
                dis.addAll(daoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(city.get(0).getAreaCode())).list());
                vcc.reLoad(1, 2);
            }, new ArrayWheelAdapter<>(pro), 0));
            // A city change refills only the districts of the chosen city and reloads wheel 2
            // alone.
            list.add(new ViewWheelViews.Bean<>((position, vcc) -> {
                dis.clear();
                dis.addAll(daoSession.getBeanProvinceCityDistrictDao().queryBuilder().where(BeanProvinceCityDistrictDao.Properties.PreAreaCode.eq(city.get(position).getAreaCode())).list());
                vcc.reLoad(2);
            }, new ArrayWheelAdapter<>(city), 0));
            // The last wheel has no change listener because no other wheel depends on it.
            list.add(new ViewWheelViews.Bean<BeanProvinceCityDistrict>(null, new ArrayWheelAdapter<>(dis), 0));
            final ActShoppingAddressEdit that = this;
            // On confirm, the wheels' current texts are joined, for example province A, city B and
            // district C give "ABC", and the wheels are kept for the confirm button.
            MethodStatic.showWheelViewsPicker(tv_province, list, vcs -> {
                StringBuffer sbf = new StringBuffer();
                for (int i = 0; i < vcs.size(); i++) {
                    ViewWheelViews.Bean<BeanProvinceCityDistrict> vc = vcs.get(i);
                    sbf.append(vc.getAdapter().getStr(vc.getCurrentIndex()));
                }
                that.tv_province.setText(sbf.toString());
                that.list = vcs;
            });
        }
    }

    @Override
    public void initData() {

    }
}
