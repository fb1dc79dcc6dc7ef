/*
 * Screen for binding a POS machine serial number to the merchant passed in by route. onStart
 * fetches the brand list and then the model list, joins models to their brands, and replaces the
 * local BeanBPOSMachine table with the result. The machine picker reads only from that table: the
 * first wheel holds one row per brand name, and the second wheel holds the models of the chosen
 * brand. The serial number can be typed or scanned. Commit sends the chosen model's codes with the
 * serial and closes the screen when the response arrives.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.util.QRCodeZXing;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.main.bean.bpos.BeanBPOSBrand;
import com.selvinex.app.main.bean.bpos.BeanBPOSMachine;
import com.selvinex.app.main.bean.bpos.BeanBPOSMode;
import com.selvinex.app.main.bean.bpos.BeanBPOSQueryReigster;
import com.selvinex.app.main.dao.BeanBPOSMachineDao;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilEmpty;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.qrcode.InterQRCodeCallBack;
import com.selvinex.app_core.view.ViewWheelViews;
import com.selvinex.app_core.view.wheelView.ArrayWheelAdapter;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

@Route(path = "/tq/act/ActBigPosBind")
public class ActBigPosBind extends AbstractAct {

    /**
     * Injected from the "bean" route extra; initView reads the merchant id shown in text_1 from
     * it.
     */
    @Autowired(name = "bean")
    BeanBPOSQueryReigster beanBPOSQueryReigster;

    private TextView text_1;
    private TextView text_2;
    private SimpleDraweeView sdv_select2;//选择机器
    private EditText text_3;//机身号
    private SimpleDraweeView sdv_scan;//机身编号扫码
    private TextView tv_commit;
    /**
     * Model row chosen in the picker's second wheel. It stays null until the picker is confirmed,
     * and commit shows a dialog instead of sending while it is null.
     */
    private BeanBPOSMachine bean_bpos_mode;

    @Override
    protected void onStart() {
        super.onStart();
        // The model request is issued only inside the brand callback, so both lists are in hand
        // when the join runs.
        MethodStaticHttpLuXi.yifuRouterFlmQueryBposBrandListApp(getActivity(), brands -> {
            List<BeanBPOSBrand> list_brands = brands.getRespData();
            MethodStaticHttpLuXi.yifuRouterFlmQueryBposModeListApp(getActivity(), modes -> {
                List<BeanBPOSMode> list_modes = modes.getRespData();
                List<BeanBPOSMachine> list_result = new ArrayList<>();
                //拼装
                for (int i = 0; i < list_brands.size(); i++) {
                    BeanBPOSBrand brand = list_brands.get(i);
                    for (int j = 0; j < list_modes.size(); j++) {
                        BeanBPOSMode mode = list_modes.get(j);
                        // A model belongs to a brand when its parent code equals the brand's code.
                        // A model matching no brand is dropped, and one matching several brands is
                        // added once per brand.
                        if (TextUtils.equals(mode.getDicPcode(), brand.getDicCode())) {
                            // An empty model id falls back to i*10000+j. For example, brand 2 and
                            // model 5 give "20005", which stays distinct while there are fewer
                            // than 10000 models. The final argument stores the brand's position,
                            // which later orders the brand wheel.
                            list_result.add(new BeanBPOSMachine(
                                    !TextUtils.isEmpty(mode.getId()) ? mode.getId()
                                            : "" + (i * 10000 + j),
                                    mode.getDicCode(),
                                    mode.getDicPcode(),
                                    brand.getDicName(),
                                    mode.getName(),
                                    i
                            ));
                        }
                    }

                }
                // A failing deleteAll is ignored so the insert below still runs.
                // insertOrReplaceInTx then overwrites any row with the same key.
                try {
                    AbstractApp.getMainDaoSession().getBeanBPOSMachineDao().deleteAll();
                } catch (Exception e) {

                }
                AbstractApp.getMainDaoSession().getBeanBPOSMachineDao().insertOrReplaceInTx(list_result);

            });
        });
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_big_pos_bind);
    }

    @Override
    public void initData() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "绑定机具");
    }

    @Override
    public void findView() {
        tv_commit = findViewById(R.id.tv_commit);
        text_1 = findViewById(R.id.text_1);
        text_2 = findViewById(R.id.text_2);
        sdv_select2 = findViewById(R.id.sdv_select2);
        text_3 = findViewById(R.id.text_3);
        sdv_scan = findViewById(R.id.sdv_scan);
    }

    @Override
    public void initView() {
        text_1.setText(beanBPOSQueryReigster.getMerchantId());
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, sdv_select2, text_2, sdv_scan, tv_commit);
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == sdv_select2.getId() || view.getId() == text_2.getId()) {
            final List<ViewWheelViews.Bean<BeanBPOSMachine>> listPicker = new ArrayList<>();
            BeanBPOSMachineDao beanBPOSMachineDao = AbstractApp.getMainDaoSession().getBeanBPOSMachineDao();
            // The where string expands to "1 GROUP BY DicName", giving one row per brand name,
            // ordered by the stored brand position.
            List<BeanBPOSMachine> list = beanBPOSMachineDao.queryBuilder().where(new WhereCondition.StringCondition("1 GROUP BY " + BeanBPOSMachineDao.Properties.DicName.columnName)).orderAsc(BeanBPOSMachineDao.Properties.Index).list();
            // The list is empty when the onStart requests have not yet filled the table, so the
            // picker is not opened.
            if (list == null || list.size() == 0) {
                getDefaultDialogBuilder(getActivity()).setContentText("获取机具型号失败,请稍后重试").showDialog();
                return;
            }
            // The second wheel is filled up front with the models of the first brand, matching its
            // starting index 0.
            final List<BeanBPOSMachine> modes = beanBPOSMachineDao.queryBuilder().where(BeanBPOSMachineDao.Properties.DicName.eq(list.get(0).getDicName())).list();
            listPicker.add(new ViewWheelViews.Bean<>(new ViewWheelViews.OnSelectChangeListener<BeanBPOSMachine>() {
                @Override
                public void onSelectChanged(int wheelIndex, ViewWheelViews wheel) {
                    UtilLog.logE("listPicker1", System.currentTimeMillis());
                    // modes is the list handed to the second wheel's adapter. It is refilled in
                    // place for the newly selected brand, and reLoad(1) then redraws that wheel.
                    modes.clear();
                    modes.addAll(beanBPOSMachineDao.queryBuilder().where(BeanBPOSMachineDao.Properties.DicName.eq(list.get(wheelIndex).getDicName())).list());
                    UtilLog.logE("listPicker3", System.currentTimeMillis());
                    wheel.reLoad(1);
                    UtilLog.logE("listPicker4", System.currentTimeMillis());
                }
            }, new ArrayWheelAdapter<BeanBPOSMachine>(list) {
                @Override
                public String getStr(int index) {
                    return getItem(index).getDicName();
                }
            }, 0));
            listPicker.add(new ViewWheelViews.Bean<>(new ViewWheelViews.OnSelectChangeListener<BeanBPOSMachine>() {
                @Override
                public void onSelectChanged(int wheelIndex, ViewWheelViews wheel) {

                }
            }, new ArrayWheelAdapter<BeanBPOSMachine>(modes) {
                @Override
                public String getStr(int index) {
                    return getItem(index).getName();
                }
            }, 0));
            MethodStatic.showWheelViewsPicker(view, listPicker, new InterRunnable.UtilTypeRunnable<List<ViewWheelViews.Bean<BeanBPOSMachine>>>() {
                @Override
                public void run(List<ViewWheelViews.Bean<BeanBPOSMachine>> wheelBeans) {
                    // The result is the item at the second wheel's current index, so
                    // bean_bpos_mode carries both the brand name and the model.
                    bean_bpos_mode = wheelBeans.get(1).getAdapter().getItem(wheelBeans.get(1).getCurrentIndex());
                    text_2.setText(bean_bpos_mode.getDicName() + " " + bean_bpos_mode.getName());
                }
            });

        } else if (view.getId() == sdv_scan.getId()) {
            // A successful scan writes the result into the serial field, moves the cursor to its
            // end, and closes the scan activity. Cancelling changes nothing.
            QRCodeZXing.getInstance().startActQRCodeScan(getActivity(), 1, new InterQRCodeCallBack() {
                @Override
                public void onSuccess(Activity act, String result) {
                    text_3.setText(result);
                    text_3.setSelection(text_3.length());
                    act.finish();
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (view.getId() == tv_commit.getId()) {
            if (bean_bpos_mode == null) {
                getDefaultDialogBuilder(getActivity()).setContentText("请选择机具型号").showDialog();
            } else if (!UtilEmpty.isTextViewEmptyToToast(text_1, text_2, text_3)) {
                // Sends the address from the pay SDK, the serial number, the model code and its
                // parent brand code. Whatever reply arrives is shown as a long toast, and the
                // screen then finishes.
                MethodStaticHttpLuXi.yifuYipayPaymentBposSnBindApp(getActivity(), UtilPaySDK.getInstance().getPaySdkInstance().getAddress(), text_3.getText().toString(), bean_bpos_mode.getDicCode(), bean_bpos_mode.getDicPcode(), respBean -> {
                    Toast.makeText(getApplicationContext(), respBean.getMesg(), Toast.LENGTH_LONG).show();
                    finish();
                });
            }
        }
    }
}
