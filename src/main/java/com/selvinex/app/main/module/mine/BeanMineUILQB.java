/*
 * Builds the three vertical lists of menu rows for the mine page. Each initList method creates its
 * list of BeanCommonLayout rows on the first call, attaches a vertical LinearLayoutManager and an
 * AdapterBeanMine, and keeps the adapter in a field. Later calls only ask that adapter to redraw.
 * initList1 also requests the user's balance each time it runs and writes the answer into the
 * subtitle of the first list's single row, kept in scoreShop.
 */
package com.selvinex.app.main.module.mine;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.bean.BeanItem;
import com.selvinex.app.core.interfaces.InterOkModuleMineUI;
import com.selvinex.app.main.adapter.AdapterBeanMine;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.framework.FrameworkFragment;
import com.selvinex.app_core.utils.core.UtilApk;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.bribefen.yizhifu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BeanMineUILQB implements InterOkModuleMineUI.InterLQB, InterOkModuleMineUI.InterStandByLQB {


        /**
         * Each of the three adapter fields stays null until its initList method first runs, and
         * that null value is what selects the build branch.
         */
        private OneKeyBaseAdapter adapter1;
        private OneKeyBaseAdapter adapter2;
        private OneKeyBaseAdapter adapter3;

    /**
     * Empty, so the map passed in is not changed by this class.
     */
    @Override
    public void initBasicMapData(Fragment fragment, Map<Integer, BeanItem> mapData) {
    }

    /**
     * Holds the one row of the first list so that the balance callback can change its subtitle
     * after the list is built; it stays null until the first initList1 call.
     */
    BeanCommonLayout scoreShop = null;

    @Override
    public void initList1(FrameworkFragment fragment, RecyclerView listView) {
        // The row and scoreShop are created only here, so scoreShop is non-null whenever adapter1
        // is.
        if(adapter1 == null) {
            List<BeanCommonLayout> mList = new ArrayList<>();
            // The assignment inside add stores the same row object that the list holds, so
            // changing scoreShop changes what the adapter shows; the subtitle starts as the text
            // "0" until the balance arrives.
            mList.add(scoreShop =
                    BeanCommonLayout
                            .builder()
                            .resId(R.mipmap.icon_me_integral)
                            .name(new UtilSpan().append("我的积分").setForegroundColor(fragment.getResources().getColor(com.baidu.ui.R.color.text_color_5)).create())
                            .subName(new UtilSpan().append("0").setForegroundColor(fragment.getResources().getColor(com.baidu.ui.R.color.text_color_5)).create())
                            .resId2(R.mipmap.icon_arrow_gray)
                            .runnable(data -> ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-18")).navigation())
                            .build());
            // Each list scrolls vertically and is not reversed.
            listView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(),LinearLayoutManager.VERTICAL,false));
            listView.setAdapter(adapter1 = new AdapterBeanMine(mList));
        } else {
            adapter1.notifyDataSetChanged();
        }

        // The request is sent on every initList1 call, including the refresh branch, so each call
        // shows a fresh balance once the callback returns.
        MethodStaticHttpZhangHH.urlYifuYipayIntegralStoreGetBalCurByUidGetApp(fragment.getActivity(), AbstractApp.getBeanUserInfo().getUid(), data -> {
            // Guards the update; because scoreShop and adapter1 are set in the same branch, a
            // non-null scoreShop also means adapter1 exists for the notify below.
            if(scoreShop != null) {
                // The subtitle is replaced with the returned data in the same color as the initial
                // placeholder text.
                scoreShop.setSubName(new UtilSpan().append(data.getRespData()).setForegroundColor(fragment.getResources().getColor(com.baidu.ui.R.color.text_color_5)).create());
                // Without this redraw the row would keep its old subtitle until something else
                // rebinds it.
                adapter1.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initList2(FrameworkFragment fragment, RecyclerView listView) {
        // Same build-once pattern, with its own adapter field.
        if(adapter2 == null) {
            List<BeanCommonLayout> mList = new ArrayList<>();
            // In this file, resId2 carries the gray arrow image id shown on each row.
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .resId(R.mipmap.icon_me_message)
                            .name(new UtilSpan().append("我的消息").setForegroundColor(fragment.getResources().getColor(com.baidu.ui.R.color.text_color_5)).create())
                            .resId2(R.mipmap.icon_arrow_gray)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActMessage").navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .resId(R.mipmap.icon_me_share)
                            .name(new UtilSpan().append("我的推广二维码").setForegroundColor(fragment.getResources().getColor(com.baidu.ui.R.color.text_color_5)).create())
                            .resId2(R.mipmap.icon_arrow_gray)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActPictureShare").navigation())
                            .build());
            // Uses the same vertical layout and adapter class as the first list.
            listView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(),LinearLayoutManager.VERTICAL,false));
            listView.setAdapter(adapter2 = new AdapterBeanMine(mList));
        } else {
            // The two rows built on the first call are kept; this only redraws them.
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void initList3(FrameworkFragment fragment, RecyclerView listView) {
        if(adapter3 == null) {
            List<BeanCommonLayout> mList = new ArrayList<>();
            // These rows pass a plain String as the name, while the rows above pass colored spans.
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .resId(R.mipmap.icon_me_card)
                            .name("银行卡管理")
                            .resId2(R.mipmap.icon_arrow_gray)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActCardManager").navigation())
                            .build());
            // This row does not use the router; its action calls readNameVerify with the
            // fragment's activity and two false flags.
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .resId(R.mipmap.icon_me_auth)
                            .name("实名认证")
                            .resId2(R.mipmap.icon_arrow_gray)
                            .runnable(data -> MethodStatic.readNameVerify(fragment.getActivity(),false,false))
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .resId(R.mipmap.icon_me_service)
                            .name("联系客服")
                            .resId2(R.mipmap.icon_arrow_gray)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActCustomerService").navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .resId(R.mipmap.icon_me_about)
                            .name("关于我们")
                            .resId2(R.mipmap.icon_arrow_gray)
                            .runnable(data -> ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-4")).navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .resId(R.mipmap.icon_me_authorization)
                            .name("授权证书")
                            .resId2(R.mipmap.icon_arrow_gray)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActBrandLicensing").navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .resId(R.mipmap.icon_me_feedback)
                            .name("意见反馈")
                            .resId2(R.mipmap.icon_arrow_gray)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActFeedBack").navigation())
                            .build());
            mList.add(
                    BeanCommonLayout
                            .builder()
                            .resId(R.mipmap.icon_me_setting)
                            .name("系统设置")
                            .resId2(R.mipmap.icon_arrow_gray)
                            .runnable(data -> ARouter.getInstance().build("/tq/act/ActMySetting").navigation())
                            .build());
            // The test row is added only in a debug build and only when the list is first built,
            // so it is the eighth and last row when present.
            if(UtilApk.isApkDebug()) {
                mList.add(
                        BeanCommonLayout
                                .builder()
                                .resId(R.mipmap.icon_me_share)
                                .name(new UtilSpan().append("测试商城链接").setForegroundColor(fragment.getResources().getColor(com.baidu.ui.R.color.text_color_5)).create())
                                .resId2(R.mipmap.icon_arrow_gray)
                                .runnable(data -> ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-36")).navigation())
                                .build());
            }
            // Uses the same vertical, non-reversed layout as the other two lists.
            listView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(),LinearLayoutManager.VERTICAL,false));
            listView.setAdapter(adapter3 = new AdapterBeanMine(mList));
        } else {
            // The rows fixed on the first call, including whether the debug row was added, stay
            // the same; this only rebinds them.
            adapter3.notifyDataSetChanged();
        }
    }

}
