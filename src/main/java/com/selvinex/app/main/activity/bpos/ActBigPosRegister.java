/*
 * Registers a device for this account by collecting an invite code and a province and city pair,
 * then sending them over HTTP. Clicks on the region text, its icon and the commit button all go to
 * onClicked. Choosing a region reads a separate local province and city database and opens a
 * two-wheel picker. The confirmed picker beans are kept in the list field, and commit reads the
 * selected city entry from them to send its name and code. The server message is shown in a dialog
 * whose right button closes the screen.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanProvinceCityUnipay;
import com.selvinex.app.main.dao.BeanProvinceCityUnipayDao;
import com.selvinex.app.main.dao.DaoSession;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewWheelViews;
import com.selvinex.app_core.view.wheelView.ArrayWheelAdapter;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Description: 大pos注册
 */
@Route(path = "/tq/act/ActBigPosRegister")
public class ActBigPosRegister extends AbstractAct {
    private TextView text_2;
    private SimpleDraweeView sdv_select2;
    private TextView tv_commit;
    private EditText text_1;

    /**
     * Holds the wheel beans from the last confirmed picker selection. It stays empty until the
     * picker callback replaces it, which is how commit tells whether a region was chosen.
     */
    private List<ViewWheelViews.Bean<BeanProvinceCityUnipay>> list = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_big_pos_register);
    }

    @Override
    public void initData() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "大POS信息");
    }

    @Override
    public void findView() {
        text_2 = (TextView) findViewById(R.id.text_2);
        sdv_select2 = (SimpleDraweeView) findViewById(R.id.sdv_select2);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        text_1 = (EditText) findViewById(R.id.text_1);
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, text_2, sdv_select2, tv_commit);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == text_2.getId() || view.getId() == sdv_select2.getId()) {
            DaoSession otherDaoSession = MethodStatic.getOtherDaoSession("province_city_unipay.db");
            List<ViewWheelViews.Bean<BeanProvinceCityUnipay>> beanProvinceCityUnipayList = new ArrayList<>();

            // The raw condition turns the query into WHERE 1 GROUP BY province, giving one row per
            // distinct province. Each row is a full entity, so the province wheel can read its
            // province name.
            List<BeanProvinceCityUnipay> provinces = otherDaoSession.getBeanProvinceCityUnipayDao().queryBuilder().where(new WhereCondition.StringCondition("1 GROUP BY " + BeanProvinceCityUnipayDao.Properties.Province.columnName)).list();
            // Fills the city wheel with the cities of the first province, matching the province
            // wheel's start index of 0. If the table is empty, get(0) throws here.
            List<BeanProvinceCityUnipay> citys = otherDaoSession.getBeanProvinceCityUnipayDao().queryBuilder().where(BeanProvinceCityUnipayDao.Properties.Province.eq(provinces.get(0).getProvince())).list();

            beanProvinceCityUnipayList.add(new ViewWheelViews.Bean<>(
                    (newItemIndex, provider) -> {
                        // The city list is refilled in place because this same object was handed
                        // to the second wheel's adapter. reLoad(1) then redraws the wheel at index
                        // 1.
                        citys.clear();
                        citys.addAll(otherDaoSession.getBeanProvinceCityUnipayDao().queryBuilder().where(BeanProvinceCityUnipayDao.Properties.Province.eq(provinces.get(newItemIndex).getProvince())).list());
                        provider.reLoad(1);
                    },
                    new ArrayWheelAdapter<BeanProvinceCityUnipay>(provinces) {
                        @Override
                        public String getStr(int index) {
                            return getItem(index).getProvince();
                        }
                    }, 0));

            // The city wheel's change listener does nothing, since no later wheel depends on it.
            beanProvinceCityUnipayList.add(new ViewWheelViews.Bean<>(
                    (newItemIndex, provider) -> {
                    },
                    new ArrayWheelAdapter<BeanProvinceCityUnipay>(citys) {
                        @Override
                        public String getStr(int index) {
                            return getItem(index).getCity();
                        }
                    }, 0));
            MethodStatic.showWheelViewsPicker(text_2, beanProvinceCityUnipayList, list -> {
                StringBuilder builder = new StringBuilder();
                // Joins the shown text of each wheel with no separator, so the province name is
                // followed directly by the city name.
                for (int i = 0; i < list.size(); i++) {
                    ViewWheelViews.Bean<BeanProvinceCityUnipay> bean = list.get(i);
                    builder.append(bean.getAdapter().getStr(bean.getCurrentIndex()));
                }
                text_2.setText(builder.toString());
                // The lambda parameter shadows the field, so the field is set through this.
                this.list = list;
            });
        } else if (view.getId() == tv_commit.getId()) {
            // A non-empty list means the picker was confirmed at least once. Otherwise a dialog
            // asks the user to pick a province.
            if (list != null && list.size() != 0) {
                // Stops here if either the invite code or the region text is empty; the utility
                // shows a toast for that case.
                if (UtilEmpty.isTextViewEmptyToToast(text_1, text_2)) return;

                String inviteCode = text_1.getText().toString();
                // Index 1 is the city wheel. Its current item is one database row, which supplies
                // both the city name and the code sent below.
                BeanProvinceCityUnipay beanProvinceCityUnipay = list.get(1).getAdapter().getItem(list.get(1).getCurrentIndex());

                MethodStaticHttpLuXi.yifuYipayPaymentBposQueryRegisterAppRegister(getActivity(), inviteCode,
                        beanProvinceCityUnipay.getCity(),
                        beanProvinceCityUnipay.getCode(),
                        ((response) -> {
                            BeanBasicHttpResponse bean = (BeanBasicHttpResponse) response;
                            getDefaultDialogBuilder(getActivity()).setContentText(bean.getMesg()
                            ).setDialogListener(new UtilDialog.DialogListener() {
                                @Override
                                public void onRightButtonClick(FrameworkDialog dialog, TextView buttonLeftTextView, TextView buttonRightTextView, TextView mButtonMiddleTextView, View buttonRightView) {
                                    super.onRightButtonClick(dialog, buttonLeftTextView, buttonRightTextView, mButtonMiddleTextView, buttonRightView);
                                    // Closes this screen once the user presses the dialog's right
                                    // button after reading the server message.
                                    ActBigPosRegister.this.finish();
                                }
                            }).showDialog();

                        }));
            }else {
                getDefaultDialogBuilder(getActivity()).setContentText("请选择注册省份"
                ).showDialog();
            }
        }
    }
}
