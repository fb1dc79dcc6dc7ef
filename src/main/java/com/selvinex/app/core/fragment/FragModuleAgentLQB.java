/*
 * Agent tab of the LQB module. It shows a bonus-pool amount in a TickerView, a scrolling marquee
 * of bonus messages, a top banner image and two lists whose setup is handed to the standby
 * interface in runStandBy. While the fragment is resumed, a Runnable posted on the ticker view
 * fetches the monthly jackpot every 60 seconds and shows the largest total seen so far; onPause
 * removes it. The marquee text is fetched in initView and fetched again whenever the marquee
 * finishes its last message. initView and initListener use the views bound in findView.
 */
package com.selvinex.app.core.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractOkModuleFragment;
import com.selvinex.app.core.bean.BeanOemInfo;
import com.selvinex.app.core.constants.ConstantApi;
import com.selvinex.app.core.interfaces.InterOKModuleAgentUI;
import com.selvinex.app.core.view.ViewMarquee;
import com.selvinex.app.main.bean.BeanFacadeBonusMonth;
import com.selvinex.app.main.bean.BeanPushData;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilResourse;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.push.BeanPush;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import com.robinhood.ticker.TickerView;

/**
 * 领钱吧--代理
 */
public class FragModuleAgentLQB extends AbstractOkModuleFragment<InterOKModuleAgentUI.InterLQB, InterOKModuleAgentUI.InterStandByLQB> {

    /**
     * Shows the pool total as rolling digits, and also acts as the view that the polling Runnable
     * is posted to and removed from.
     */
    private TickerView tv_bonus_pools;
    private RecyclerView rv_list1;
    private RecyclerView rv_list2;
    private SimpleDraweeView sdv_top_image;
    private ViewMarquee tv_marquee;

    private final int count = 20;
    private int index = -1;
    /**
     * Largest pool total received so far. While it still equals ZERO, the next response first sets
     * a zero-filled string so the ticker has a starting value.
     */
    private BigDecimal lastMoney = BigDecimal.ZERO;

    /**
     * Converts both drawable resource ids to Uris and delegates to the Uri overload.
     */
    public static FragModuleAgentLQB newInstance(String title, int resId, int unresId) {
        Uri selected = UtilResourse.getResourseUri(resId);
        Uri unselected = UtilResourse.getResourseUri(unresId);
        return newInstance(title, selected, unselected);
    }

    public static FragModuleAgentLQB newInstance(String title, Uri selected, Uri unselected) {
        FragModuleAgentLQB fragment = new FragModuleAgentLQB();
        // newInstanceCommon packs the tab title and both icon Uris into the fragment arguments.
        fragment.setArguments(newInstanceCommon(title, selected, unselected));
        return fragment;
    }


    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return init(new BeanPageFrameConfig(R.layout.frag_module_agent_lqb).setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
    }

    @Override
    public void findView() {
        tv_bonus_pools = ((TickerView) this.findViewById(R.id.tv_bonus_pools));
        util_init.initTextView(R.id.icd_title, R.id.tv_title, getTabBarTitle(), getResources().getColor(R.color.title_fontColor2), 0);

        rv_list1 = (RecyclerView) findViewById(R.id.rv_list1);
        rv_list2 = (RecyclerView) findViewById(R.id.rv_list2);
        tv_marquee = (ViewMarquee) findViewById(R.id.tv_marquee);
        sdv_top_image = (SimpleDraweeView) findViewById(R.id.sdv_top_image);
    }

    @Override
    public void initView() {
        tv_marquee.setTextSize(36);
        tv_marquee.setTextColor(getResources().getColor(R.color.text_color_1));
        // Ticker text size is derived from a base of 60 by AutoUtils, so it scales with screen
        // width.
        tv_bonus_pools.setTextSize((float) AutoUtils.getPercentWidthSizeBigger(60.0));
        UtilImage.imageToShowByFresco(sdv_top_image, ConstantApi.HOST_URL_Y + "/yzf/images/image_home_banner_agent_20200813.png");
        // Starts the first marquee fetch; the end-of-list listener set in initListener handles
        // later refetches.
        resetMarquee();
    }


    @Override
    public void onResume() {
        super.onResume();
        tv_marquee.startFlipping();
        postBounusMonth();
    }

    @Override
    public void onPause() {
        super.onPause();
        tv_marquee.stopFlipping();
        // Removing the callback stops the 60-second loop, because the Runnable only continues by
        // rescheduling itself.
        stopBounusMonth();
    }

    private void postBounusMonth() {
        tv_bonus_pools.post(runnable);
    }

    private void stopBounusMonth() {
        tv_bonus_pools.removeCallbacks(runnable);
    }


    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The next run is scheduled before the request is sent, so polling goes on every
            // minute whether or not this request succeeds.
            tv_bonus_pools.postDelayed(this, 60 * 1000);
            MethodStaticHttpZhangHH.yifuYipayFacadeBonusMonthJackpotInfoApp(getActivity(), (response) -> {
                BeanFacadeBonusMonth beanInfo = response.getRespData();
                // The pool is the sum of the three M parts and the three B parts, cut down to 2
                // decimals.
                BigDecimal bigDecimal = beanInfo.getMInitial().add(beanInfo.getMAccrual()).add(beanInfo.getMBuckshee())
                        .add(beanInfo.getBInitial().add(beanInfo.getBAccrual()).add(beanInfo.getBBuckshee()))
                        .setScale(2, RoundingMode.DOWN);

                // For 1234.56 the plain string "1234.56" has length 7. The loop appends 6 zeros
                // ("000000"), and inserting "." before the last two gives "0000.00", so the ticker
                // then rolls from a zero value of the same shape. The smallest possible total,
                // "0.00", yields "0.00".
                if (lastMoney.equals(BigDecimal.ZERO)) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < (bigDecimal.toPlainString().length() - 1); i++) {
                        sb.append('0');
                    }
                    sb.replace(sb.length() - 2, sb.length() - 2, ".");
                    UtilLog.logE("fragtext", sb.toString(), bigDecimal.toPlainString());
                    tv_bonus_pools.setText(sb.toString());
                }
                // max keeps the displayed amount from ever going down while this fragment lives,
                // even if a later response is lower.
                lastMoney = lastMoney.max(bigDecimal);
                tv_bonus_pools.setText(lastMoney.setScale(2, RoundingMode.DOWN).toPlainString());
            });
        }
    };

    @Override
    public void runStandBy(InterOKModuleAgentUI.InterStandByLQB interStandBy) {
        super.runStandBy(interStandBy);
        interStandBy.initList1(this, rv_list1);
        interStandBy.initList2(this, rv_list2);
    }

    @Override
    public void updateViewByPushMessage(BeanPushData chinese, BeanPush beanPush) {

    }

    @Override
    public void initListener() {
        // The listener receives the index of the message that just finished. Reaching the last
        // index triggers a new fetch, so the marquee keeps showing current messages.
        tv_marquee.setiOnEndAnimation(index -> {
            UtilLog.logE("onAnimation", index);
            if (index == messages.size() - 1)
                resetMarquee();
        });
        UtilView.viewOnClick(this, sdv_top_image);
    }

    /**
     * Filled by resetMarquee and read by the marquee listener to find the last index.
     */
    List<String> messages = new ArrayList<>();

    private void resetMarquee() {
        // The template comes from OEM config under HOME_BONUS_STRING, with the shown default. Each
        // server entry is split on '@', and each field replaces the next '@' in the template, in
        // order. For example, "A@100@5" gives "A交易100元，为交易量达标拓展奖励贡献5元". With fewer fields, the
        // remaining '@' stay in the text; extra fields find no '@' and change nothing.
        MethodStaticHttpZhangHH.yifuYipayFacadeBonusScrollGetApp(getActivity(), (response) -> {

            messages.clear();
            String defauleValue = BeanOemInfo.getBeanFormKey(BeanOemInfo.EnumBeanOemInfoKey.HOME_BONUS_STRING.getStr(), "@交易@元，为交易量达标拓展奖励贡献@元").getPv();
            for (int i = 0; i < response.getRespData().size(); i++) {
                String[] fields = response.getRespData().get(i).split("@");
                String builder = defauleValue;
                for (int j = 0; j < fields.length; j++) {
                    builder = builder.replaceFirst("@", fields[j]);
                }
                messages.add(builder);
            }
            // An empty response leaves the marquee running with its previous list.
            if (messages.size() != 0) tv_marquee.startWithList(messages);
        });
    }


    @Override
    public void onClicked(View v) {
        // Only the banner is registered for clicks in initListener; it opens an HTML page whose
        // route is built by commonHtmlParamsAdd from the given code.
        if (v.getId() == sdv_top_image.getId())
            ARouter.getInstance().build(MethodStatic.commonHtmlParamsAdd("000-000-25-000-000-27")).navigation();
    }


    @Override
    public void onSelected() {
        super.onSelected();
    }
}
