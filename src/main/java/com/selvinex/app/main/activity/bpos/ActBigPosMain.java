/*
 * Shows a merchant's big-POS screen: the merchant id and name from the injected
 * beanBPOSQueryReigster, the bound terminal's SN, model and service type, the address reported by
 * the server, and two merchant-status entries. Each onStart fires four independent requests whose
 * callbacks pick the bound or unbound layout and refresh the address and status labels. Both
 * RecyclerViews are backed by the list and list2 fields, which the layout-switching methods clear,
 * refill and then notify. Clicks on the status rows and the bind button re-query the server and
 * route by the returned code, and the commit button sends the located city.
 */
package com.selvinex.app.main.activity.bpos;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.utils.UtilPaySDK;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.adapter.AdapterBeanMine;
import com.selvinex.app.main.bean.BeanBasicHttpResponse;
import com.selvinex.app.main.bean.BeanProvinceCityDistrict;
import com.selvinex.app.main.bean.bpos.BeanBPOSQueryReigster;
import com.selvinex.app.main.bean.bpos.BeanBPOSRealMerchant;
import com.selvinex.app.main.bean.bpos.BeanBPOSSnBind;
import com.selvinex.app.main.bean.bpos.BeanBigPosType;
import com.selvinex.app.main.bean.bpos.BeanQueryXw;
import com.selvinex.app.main.dao.BeanProvinceCityDistrictDao;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi;
import com.selvinex.app.main.methods.MethodStaticHttpLuXi1;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewWheelViews;
import com.selvinex.app_core.view.wheelView.ArrayWheelAdapter;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 大pos信息
 */
@Route(path = "/tq/act/ActBigPosMain")
public class ActBigPosMain extends AbstractAct {

    private ViewRoundedButton vrb_button;
    private TextView tv_button;
    private RecyclerView rv_list;
    private RecyclerView rv_list2;
    private TextView tv_commit;
    private TextView tv_address;
    private SimpleDraweeView sdv_image;
    /**
     * Backs rv_list through AdapterBeanMine. The layout-switching methods rebuild it and then call
     * notifyDataSetChanged on rv_list's adapter.
     */
    private List<BeanCommonLayout> list = new ArrayList<>();
    /**
     * Backs rv_list2. It holds the transaction-type row only when the bound device allows
     * switching.
     */
    private List<BeanCommonLayout> list2 = new ArrayList<>();
    private RecyclerView.Adapter rva_list;
    private RecyclerView.Adapter rva_list2;

    // injected from the "bean" extra by ActBigPosMain$$ARouter$$Autowired
    BeanBPOSQueryReigster beanBPOSQueryReigster;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(R.layout.act_big_pos_main);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so binding, address and status are
        // fetched again after returning from the bind or merchant screens. The four requests are
        // independent, and their callbacks may arrive in any order.
        MethodStaticHttpLuXi.yifuYipayPaymentBposSnBindListApp(getActivity(), response -> {
            List<BeanBPOSSnBind> respData = response.getRespData();
            if (respData != null && respData.size() != 0) {
                // Only the first bound record is kept, and later entries in respData are ignored.
                // It is stored before changeToBindedView because that method reads it for the SN,
                // model and service rows.
                beanBPOSSnBind = respData.get(0);
                changeToBindedView();
            } else {
                changeToUnBindView();
            }

        });

        MethodStaticHttpLuXi.yifuYipayPaymentBposQuerySigninNrApp(getActivity(), response ->
        {
            // A missing response body or an empty city name clears the label rather than leaving
            // stale text.
            if (response.getRespData() != null && !TextUtils.isEmpty(response.getRespData().getCityName())) {
                tv_address.setText("当前地址:" + response.getRespData().getCityName());
            } else {
                tv_address.setText("");
            }
        });

        MethodStaticHttpLuXi.yifuYipayPaymentBposRealMerchantApp(getActivity(),
                response -> {
                    // Kept in a field so it can be handed to ActMyMerchant. The layout_my_merchant
                    // click fetches and overwrites it again before navigating.
                    beanBPOSRealMerchant = response.getRespData();
                    setView1(response);
                });
        MethodStaticHttpLuXi1.yifuYipayPaymentXwMerchantQueryApp(getActivity(),
                response -> setView2(response.getRespData()));
    }

    /**
     * Only respCode "0002" shows the "我的商户" label and hides tv2. Every other code shows the
     * certification prompt. Navigation in onClicked checks a different set of codes.
     */
    private void setView1(BeanBasicHttpResponse<BeanBPOSRealMerchant> response) {
        if (response.getRespCode().equals("0002")) {
            tv1.setText("我的商户");
            tv2.setVisibility(View.GONE);
        } else {
            tv1.setText("商户认证");
            tv2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only status "03" labels tv3 as the small-merchant entry. Null data, "00" and every other
     * status show the certification prompt. The same status values decide navigation in onClicked,
     * where statuses other than null, "00" and "03" show a dialog instead.
     */
    private void setView2(BeanQueryXw respData) {
        if (respData == null || respData.getStatus().equals("00"))
            tv3.setText("小微商户认证");
        else if (respData.getStatus().equals("03"))
            tv3.setText("小微商户");
        else
            tv3.setText("小微商户认证");
    }

    @Override
    public void initData() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "大POS信息");
        // Keeps the right-hand title text view so that initListener can register it and onClicked
        // can match its id.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "使用说明", 0);
    }

    @Override
    public void findView() {
        vrb_button = (ViewRoundedButton) findViewById(R.id.vrb_button);
        tv_button = (TextView) findViewById(R.id.tv_button);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list2 = (RecyclerView) findViewById(R.id.rv_list2);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_address = (TextView) findViewById(R.id.tv_address);
        sdv_image = (SimpleDraweeView) findViewById(R.id.sdv_image);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        layout_my_merchant = (AutoRelativeLayout) findViewById(R.id.layout_my_merchant);
        layout_xw_merchant = (AutoRelativeLayout) findViewById(R.id.layout_xw_merchant);
    }

    /**
     * Rebuilds both lists for a bound terminal. It requires beanBPOSSnBind to be set first and
     * reads the merchant id and name from beanBPOSQueryReigster. The SN row's two-colour span
     * carries an unbind action. That action's callback shows the server message and switches to
     * the unbound layout without fetching the binding list again.
     */
    private void changeToBindedView() {
        list.clear();
        list.add(BeanCommonLayout.builder().name("商户编号").subName(beanBPOSQueryReigster.getMerchantId()).build());
        list.add(BeanCommonLayout.builder().name("用户名称").subName(beanBPOSQueryReigster.getName()).build());
        list.add(BeanCommonLayout.builder().name("SN").subName(new UtilSpan()
                .append(beanBPOSSnBind.getSnCode())
                .setForegroundColor(getResources().getColor(R.color.text_color_5))
                .append("  解绑")
                .setForegroundColor(getResources().getColor(R.color.primaryColorOn))
                .create())
                .runnable(layout -> MethodStaticHttpLuXi.yifuYipayPaymentBposSnUnBindApp(getActivity(),
                        UtilPaySDK.getInstance().getPaySdkInstance().getAddress(),
                        beanBPOSSnBind.getSnCode(), response -> {
                            getDefaultDialogBuilder(getActivity()).setContentText(response.getMesg()).showDialog();
                            changeToUnBindView();
                        })).build());
        rv_list.getAdapter().notifyDataSetChanged();
        list2.clear();
        // TextUtils.equals accepts null, so a missing switch flag hides the transaction-type row,
        // the same as any value other than "1".
        if (TextUtils.equals(beanBPOSSnBind.getServiceSwitchable(), "1")) {
            // The row is also stored in beanList2_1, so a later service change can update its
            // subtitle in place instead of rebuilding list2.
            list2.add(beanList2_1 = BeanCommonLayout.builder().name("交易类型")
                    .subName(new UtilSpan()
                            .append(TextUtils.equals(beanBPOSSnBind.getServiceType(), "0") ? "普通服务" : "高端服务")
                            .setForegroundColor(getResources().getColor(R.color.text_color_5))
                            .append("  更改")
                            .setForegroundColor(getResources().getColor(R.color.primaryColorOn))
                            .create())
                    .runnable(layout -> {
                        // This local list shadows the field. It holds a single wheel column with
                        // two fixed choices, starting at index 0, the premium entry.
                        List<ViewWheelViews.Bean<BeanBigPosType>> list = new ArrayList<>();
                        List<BeanBigPosType> list1_ = new ArrayList<>();
                        list1_.add(new BeanBigPosType("高端服务", "1"));
                        list1_.add(new BeanBigPosType("普通服务", "0"));
                        list.add(new ViewWheelViews.Bean(null, new ArrayWheelAdapter<>(list1_), 0));
                        // The callback's list2 parameter is the picker's columns, not the field.
                        // The chosen item's type code, "1" or "0", is sent together with the SN
                        // and the phone.
                        MethodStatic.showWheelViewsPicker(rv_list2, list, list2 -> {
                            ViewWheelViews.Bean bean = list2.get(0);
                            BeanBigPosType item = (BeanBigPosType) bean.getAdapter().getItem(bean.getCurrentIndex());
                            MethodStaticHttpLuXi.yifuYipayPaymentBposChangeSertypeApp(getActivity(), beanBPOSSnBind.getSnCode(),
                                    beanBPOSSnBind.getPhone(), item.getType(), response -> {
                                        // The subtitle switches to the chosen name only inside the
                                        // success callback, after which the adapter is notified so
                                        // the row redraws.
                                        beanList2_1.setSubName(new UtilSpan()
                                                .append(item.getName())
                                                .setForegroundColor(getResources().getColor(R.color.text_color_5))
                                                .append("  更改")
                                                .setForegroundColor(getResources().getColor(R.color.primaryColorOn))
                                                .create());
                                        rv_list2.getAdapter().notifyDataSetChanged();
                                    });
                        });
                    })
                    .build());
        }
        // Notified even when list2 stays empty, so a type row shown earlier disappears after the
        // clear.
        rv_list2.getAdapter().notifyDataSetChanged();
        rv_list2.setVisibility(View.VISIBLE);
        tv_button.setVisibility(View.VISIBLE);
        vrb_button.setVisibility(View.GONE);
        // Example: brand "X" and model "Y" show as 型号:X Y. This text takes the place of
        // vrb_button, which is hidden.
        tv_button.setText("型号:" + beanBPOSSnBind.getSnBrandName() + " " + beanBPOSSnBind.getSnModelName());
        sdv_image.setImageResource(R.mipmap.icon_bpos_device_selected);
    }

    private BeanBPOSSnBind beanBPOSSnBind;
    private BeanCommonLayout beanList2_1;

    /**
     * Restores only the merchant id and name rows, hides the type list and model text, and shows
     * vrb_button to start binding. Like changeToBindedView, it reads beanBPOSQueryReigster.
     */
    private void changeToUnBindView() {
        list.clear();
        list.add(BeanCommonLayout.builder().name("商户编号").subName(beanBPOSQueryReigster.getMerchantId()).build());
        list.add(BeanCommonLayout.builder().name("用户名称").subName(beanBPOSQueryReigster.getName()).build());
        rv_list.getAdapter().notifyDataSetChanged();
        rv_list2.setVisibility(View.GONE);
        tv_button.setVisibility(View.GONE);
        vrb_button.setVisibility(View.VISIBLE);
        sdv_image.setImageResource(R.mipmap.icon_bpos_device_normal);
    }

    private TextView tv_right;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private AutoRelativeLayout layout_my_merchant;
    private AutoRelativeLayout layout_xw_merchant;
    private BeanBPOSRealMerchant beanBPOSRealMerchant;

    @Override
    public void initView() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        rv_list2.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        // Both adapters wrap the same list objects that the layout-switching methods mutate, so
        // those methods must clear and refill the lists rather than replace them.
        rv_list.setAdapter(rva_list = new AdapterBeanMine(list));
        rv_list2.setAdapter(rva_list2 = new AdapterBeanMine(list2));


    }

    @Override
    public void initListener() {
        // onClicked tells these five views apart by their ids.
        UtilView.viewOnClick(this, tv_commit, vrb_button, tv_right, layout_my_merchant, layout_xw_merchant);
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == tv_commit.getId()) {
            // Runs only once hasLocationInfo invokes its callback. The SDK's current city name is
            // matched against AreaName in province_city_district.db. With no match, a dialog shows
            // that city and nothing is sent.
            UtilPaySDK.getInstance().hasLocationInfo(getActivity(), () -> {
                        String currentCity = UtilPaySDK.getInstance().getPaySdkInstance().getCity();
                        List<BeanProvinceCityDistrict> list
                                = MethodStatic.getOtherDaoSession("province_city_district.db")
                                .getBeanProvinceCityDistrictDao()
                                .queryBuilder()
                                .where(BeanProvinceCityDistrictDao.Properties.AreaName.eq(currentCity))//省市区
                                .list();
                        if (list == null || list.size() == 0) {
                            getDefaultDialogBuilder(getActivity()).setContentText("定位地址异常,请重试:" + currentCity).showDialog();
                            return;
                        }
                        // The first matching row supplies the area name and code, which are sent
                        // with the SDK address. On reply, the label takes the located city, and
                        // debug builds append it to the message.
                        MethodStaticHttpLuXi.yifuYipayPaymentBposSigninApp(getActivity(),
                                UtilPaySDK.getInstance().getPaySdkInstance().getAddress(), list.get(0).getAreaName(),
                                list.get(0).getAreaCode(),
                                response -> {
                                    getDefaultDialogBuilder(getActivity())
                                            .setContentText(response.getMesg() +
                                                    (UtilApk.isApkDebug() ? currentCity : "")).showDialog();
                                    tv_address.setText("当前地址:" + currentCity);
                                });
                    }

            );
        } else if (view.getId() == vrb_button.getId()) {
            // Re-queries the small-merchant status so that tv3 is refreshed before routing. Null
            // or "00" opens ActBigPosTinyMerchant with bean "2", "03" opens ActBigPosBind with the
            // injected register bean, and any other status shows the server's message.
            MethodStaticHttpLuXi1.yifuYipayPaymentXwMerchantQueryApp(getActivity(), response -> {
                BeanQueryXw respData = response.getRespData();
                setView2(respData);
                if (respData == null || respData.getStatus().equals("00"))
                    ARouter.getInstance().build("/tq/act/ActBigPosTinyMerchant").withString("bean", "2").navigation();
                else if (respData.getStatus().equals("03"))
                    ARouter.getInstance().build("/tq/act/ActBigPosBind").withObject("bean", beanBPOSQueryReigster).navigation();
                else
                    FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText(response.getRespMesg()).showDialog();
            });

        } else if (view.getId() == tv_right.getId()) {
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-26")).navigation();
        } else if (view.getId() == layout_my_merchant.getId()) {
            // Fetches the real-merchant state again. Codes "0000" and "0001" open
            // ActBigPosRealMerchant, "0002" opens ActMyMerchant with the fresh bean, and any other
            // code shows the server message. setView1 runs first, so the labels match the same
            // reply.
            MethodStaticHttpLuXi.yifuYipayPaymentBposRealMerchantApp(getActivity(),
                    response -> {
                        beanBPOSRealMerchant = response.getRespData();
                        setView1(response);
                        if (response.getRespCode().equals("0000") || response.getRespCode().equals("0001"))
                            ARouter.getInstance().build("/tq/act/ActBigPosRealMerchant").navigation();
                        else if (response.getRespCode().equals("0002"))
                            ARouter.getInstance().build("/tq/act/ActMyMerchant").withObject("bean", beanBPOSRealMerchant).navigation();
                        else
                            FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText(response.getRespMesg()).showDialog();
                    });

        } else if (view.getId() == layout_xw_merchant.getId()) {
            // Uses the same status rules as the bind button, except that "03" opens
            // ActBigPosTinyUpdate with the queried data, and null or "00" opens
            // ActBigPosTinyMerchant with no extra.
            MethodStaticHttpLuXi1.yifuYipayPaymentXwMerchantQueryApp(getActivity(), response -> {
                BeanQueryXw respData = response.getRespData();
                setView2(respData);
                if (respData == null || respData.getStatus().equals("00"))
                    ARouter.getInstance().build("/tq/act/ActBigPosTinyMerchant").navigation();
                else if (respData.getStatus().equals("03"))
                    ARouter.getInstance().build("/tq/act/ActBigPosTinyUpdate").withObject("bean", respData).navigation();
                else
                    FrameworkApp.getInstance().getDefaultDialogBuilder(getActivity()).setContentText(response.getRespMesg()).showDialog();
            });
        }

    }
}
