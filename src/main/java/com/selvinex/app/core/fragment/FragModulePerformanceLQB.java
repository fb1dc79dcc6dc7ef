/*
 * Shows performance totals for one subject user in a tabbed pager, with one page per
 * EnumPerformanceType. The subject is beanUserInfoSelect: by default it is built from the cached
 * user info, or it is replaced by the "bean" argument. A non-empty uid switches the header to that
 * subject and shows a back arrow. setCurrentTotalInfo, the InterPerformance.Performance callback,
 * caches four amounts per type in maps and displays the sum for the selected tab. Page changes
 * redisplay that sum from the maps.
 */
package com.selvinex.app.core.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractOkModuleFragment;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.factory.FactoryFragPerformance;
import com.selvinex.app.core.interfaces.InterOKModulePerformanceUI;
import com.selvinex.app.main.bean.BeanPushData;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app.main.interfaces.InterPerformance;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilResourse;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.utils.libs.push.BeanPush;
import com.selvinex.app_core.view.ViewAutoXTabLayout;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public class FragModulePerformanceLQB extends AbstractOkModuleFragment<InterOKModulePerformanceUI.InterLQB, InterOKModulePerformanceUI.InterStandByLQB> implements InterPerformance.Performance {

    /**
     * Default subject built from the signed-in user's cached fields, with an empty fourth argument
     * and a zero amount.
     */
    BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(), AbstractApp.getBeanUserInfo().getAlias(), AbstractApp.getBeanUserInfo().getUid(), "", AbstractApp.getBeanUserInfo().getName(), AbstractApp.getBeanUserInfo().getCtime(), BigDecimal.ZERO);

    public static FragModulePerformanceLQB newInstance(String title, int left, int right) {
        return newInstance(title, UtilResourse.getResourseUri(left), UtilResourse.getResourseUri(right));
    }

    public static FragModulePerformanceLQB newInstance(String title, Uri left, Uri right) {
        FragModulePerformanceLQB f = new FragModulePerformanceLQB();
        f.setArguments(newInstanceCommon(title, left, right));
        return f;
    }

    private FragmentStatePagerAdapter fragmentPagerAdapter;
    private ImageView iv_back;
    private ViewAutoXTabLayout tab_layout;
    private ViewPager view_pager;
    private TextView tv_transaction_detail;
    private TextView tv_pos_type_name;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_nick_name;
    private TextView tv_performance_collection;
    /**
     * Starts at the first enum value, matching the pager's initial page 0.
     */
    private EnumPerformanceType currentEnum = EnumPerformanceType.values()[0];
    /**
     * Keyed by type; a type has no entry until setCurrentTotalInfo stores one, and a stored value
     * may be null.
     */
    private Map<EnumPerformanceType, BigDecimal> mapMPos = new HashMap<>();
    private Map<EnumPerformanceType, BigDecimal> mapBPos = new HashMap<>();
    private Map<EnumPerformanceType, BigDecimal> mapXPos = new HashMap<>();
    private Map<EnumPerformanceType, BigDecimal> mapHPos = new HashMap<>();

    @Override
    public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return init(new BeanPageFrameConfig(R.layout.frag_module_performance_head_lqb)
                .setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_transaction_detail.getId()) {
            // Passes the subject as the "bean" object extra, the same key the autowired injector
            // reads.
            ARouter.getInstance().build("/tq/act/ActPerformanceTransactionDetail").withObject("bean", beanUserInfoSelect).navigation();
        } else if (v.getId() == iv_back.getId()) {
            getActivity().finish();
        }
    }

    @Override
    public void initData() {
        UtilLog.logE("beanUserInfoSelect", beanUserInfoSelect);
    }

    @Override
    public void findView() {
        // The back arrow shows only when the subject has a non-empty uid.
        iv_back = util_init.initImageView(R.id.icd_title, R.id.iv_titleLeft, R.mipmap.app_arrow_left, !TextUtils.isEmpty(beanUserInfoSelect.getUid()) ? View.VISIBLE : View.GONE);
        util_init.initTextView(R.id.icd_title, R.id.tv_title, "我的业绩", getResources().getColor(R.color.title_fontColor2), View.VISIBLE);
        tab_layout = (ViewAutoXTabLayout) findViewById(R.id.tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        // The title bar's right text doubles as the transaction-detail link handled in onClicked.
        tv_transaction_detail = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "交易明细", getResources().getColor(R.color.title_fontColor2), View.VISIBLE);
        tv_pos_type_name = (TextView) findViewById(R.id.tv_pos_type_name);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);
        tv_performance_collection = (TextView) findViewById(R.id.tv_performance_collection);
    }

    @Override
    public void initView() {
        // An empty subject uid means the header shows the signed-in user. Otherwise it shows the
        // subject and clears the nickname.
        if (TextUtils.isEmpty(beanUserInfoSelect.getUid())) {
            tv_name.setText(AbstractApp.getBeanUserInfo().getName());
            tv_phone.setText(AbstractApp.getBeanUserInfo().getPhone());
            tv_nick_name.setText(AbstractApp.getBeanUserInfo().getNick());
        } else {
            tv_name.setText(beanUserInfoSelect.getName());
            tv_phone.setText(beanUserInfoSelect.getPhone());
            tv_nick_name.setText("");
        }

        fragmentPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Page index i maps to values()[i], the same order onPageSelected uses.
                return EnumPerformanceType.values().length;
            }

            @Override
            public Fragment getItem(int i) {
                // The factory is queried separately for each fragment and each title.
                return FactoryFragPerformance.getInstance().getPagerItem(EnumPerformanceType.values()[i], beanUserInfoSelect).getFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return FactoryFragPerformance.getInstance().getPagerItem(EnumPerformanceType.values()[position], beanUserInfoSelect).getTitle();
            }
        };
        view_pager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count keeps every page alive once created.
        view_pager.setOffscreenPageLimit(EnumPerformanceType.values().length);
        tab_layout.setupWithViewPager(view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Updates currentEnum first so the call below sums the newly selected page. It
                // passes the cached values back, which only triggers a redisplay.
                currentEnum = EnumPerformanceType.values()[i];
                setCurrentTotalInfo(currentEnum, mapMPos.get(currentEnum), mapBPos.get(currentEnum), mapXPos.get(currentEnum), mapHPos.get(currentEnum));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Resets the summary label and re-selects the current page.
     */
    private void changeView() {
        int cItem = view_pager.getCurrentItem();
        tv_pos_type_name.setText("交易总金额(元)");
        view_pager.setCurrentItem(cItem);
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_transaction_detail, iv_back);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        changeView();
    }

    @Override
    public void setCurrentTotalInfo(EnumPerformanceType enumPerformanceType, BigDecimal mpos, BigDecimal bpos, BigDecimal xpos, BigDecimal hpos) {
        mapMPos.put(enumPerformanceType, mpos);
        mapBPos.put(enumPerformanceType, bpos);
        mapXPos.put(enumPerformanceType, xpos);
        mapHPos.put(enumPerformanceType, hpos);

        BigDecimal aa = mapMPos.get(currentEnum);
        BigDecimal bb = mapBPos.get(currentEnum);
        BigDecimal cc = mapXPos.get(currentEnum);
        BigDecimal dd = mapHPos.get(currentEnum);//此处容易出现空指针
        // A zero with scale 2 makes an all-missing sum print "0.00" instead of "0".
        aa = aa == null ? (BigDecimal.ZERO.setScale(2, RoundingMode.DOWN)) : aa;
        bb = bb == null ? (BigDecimal.ZERO.setScale(2, RoundingMode.DOWN)) : bb;
        cc = cc == null ? (BigDecimal.ZERO.setScale(2, RoundingMode.DOWN)) : cc;
        dd = dd == null ? (BigDecimal.ZERO.setScale(2, RoundingMode.DOWN)) : dd;
        tv_performance_collection.setText(
                aa
                        .add(bb)
                        .add(cc)
                        .add(dd)
                        .toPlainString());
    }

    @Override
    public void updateViewByPushMessage(BeanPushData message, BeanPush beanPush) {
    }
}
