/*
 * Shows a user's performance page: a header with name, phone and nickname, a tab strip over one
 * ViewPager page per EnumPerformanceType, and a total amount for the selected page. Pages are
 * built by FactoryFragPerformance and report their totals back through setCurrentTotalInfo. Totals
 * are cached per type in map, and the header shows only the entry for currentEnum, which the page
 * listener updates on each page change. A button flips the app-wide MPOS flag and swaps between
 * two adapters while keeping the current tab. initView and initListener use the views that
 * findView binds, so findView must run first.
 */
package com.selvinex.app.main.fragment.performance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractFrag;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.core.factory.FactoryFragPerformance;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app.main.interfaces.InterPerformance;
import com.selvinex.app.main.interfaces.InterPerformanceFunction;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewAutoXTabLayout;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的业绩
 */
@Route(path = "/tq/frag/FragModulePerformanceLQB")
public class FragModulePerformance extends AbstractFrag implements InterPerformanceFunction, InterPerformance.Performance {
    /**
     * Defaults to the logged-in user's own record, built from uid, phone, alias, name and ctime,
     * with "" and "0" for the other two arguments. The Autowired injector replaces it with the
     * object parsed from the "bean" argument. Comparing its uid with the logged-in uid decides
     * whether this is the user's own page.
     */
    @Autowired(name = "bean")
    BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(), AbstractApp.getBeanUserInfo().getAlias(), AbstractApp.getBeanUserInfo().getUid(), "", AbstractApp.getBeanUserInfo().getName(), AbstractApp.getBeanUserInfo().getCtime(), "0");
    /**
     * Snapshot of the app-wide flag taken at construction; changeView keeps it in step after each
     * toggle.
     */
    boolean isMpos = AbstractApp.isMpos();
    private ImageView iv_back;
    private ViewAutoXTabLayout tab_layout;
    private ViewPager view_pager;
    private TextView tv_transaction_detail;
    private ViewRoundedButton vrb_change_pos_type;
    private TextView tv_pos_type_name;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_nick_name;
    private TextView tv_performance_collection;
    private FragmentStatePagerAdapter mPosFragmentPagerAdapter;
    private FragmentStatePagerAdapter bPosFragmentPagerAdapter;
    /**
     * Starts at the first performance type, matching the pager's initial page 0.
     */
    private EnumPerformanceType currentEnum;
    /**
     * Holds the last total string each page reported, so returning to a tab shows its value again
     * without waiting for a new report.
     */
    private Map<EnumPerformanceType, String> map = new HashMap<>();

    public FragModulePerformance() {
        currentEnum = EnumPerformanceType.values()[0];
    }

    @Override
    public View onCreateViewed(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return init(new BeanPageFrameConfig(R.layout.frag_module_performance_head_lqb).setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
    }

    @Override
    public void onClicked(View v) {
        if (v.getId() == tv_transaction_detail.getId()) {//跳转查询交易明细
            ARouter.getInstance().build("/tq/act/ActPerformanceTransactionDetail").withObject("bean", beanUserInfoSelect).withBoolean("bean2", isMpos).navigation();
        } else if (v.getId() == iv_back.getId()) {//返回按钮
            getActivity().finish();
        } else if (v.getId() == vrb_change_pos_type.getId()) {//切换pos类型
            // Flips the app-wide flag before calling changeView, so any later reader of
            // AbstractApp.isMpos() sees the new type.
            AbstractApp.setIsMpos(!AbstractApp.isMpos());
            changeView(AbstractApp.isMpos());
            view_pager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void findView() {
        // The back arrow is hidden when the page shows the logged-in user's own data, and visible
        // when viewing another user.
        iv_back = util_init.initImageView(R.id.icd_title, R.id.iv_titleLeft, R.mipmap.app_arrow_left, TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid()) ? View.GONE : View.VISIBLE);

        util_init.initTextView(R.id.icd_title, R.id.tv_title, "我的业绩", getResources().getColor(R.color.title_fontColor2), View.VISIBLE);

        tab_layout = ((ViewAutoXTabLayout) findViewById(R.id.tab_layout));
        view_pager = ((ViewPager) findViewById(R.id.view_pager));
        tv_transaction_detail = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "交易明细", getResources().getColor(R.color.title_fontColor2), View.VISIBLE);
        vrb_change_pos_type = ((ViewRoundedButton) findViewById(R.id.vrb_change_pos_type));
        tv_pos_type_name = ((TextView) findViewById(R.id.tv_pos_type_name));
        tv_name = ((TextView) findViewById(R.id.tv_name));
        tv_phone = ((TextView) findViewById(R.id.tv_phone));
        tv_nick_name = ((TextView) findViewById(R.id.tv_nick_name));
        tv_performance_collection = ((TextView) findViewById(R.id.tv_performance_collection));
    }

    @Override
    public void initView() {
        //头部数据的展示
        tv_name.setText(beanUserInfoSelect.getName());
        tv_phone.setText(beanUserInfoSelect.getPhone());
        // The nickname comes only from the logged-in user's info, so another user's page shows it
        // empty.
        if (TextUtils.equals(beanUserInfoSelect.getUid(), AbstractApp.getBeanUserInfo().getUid())) {
            tv_nick_name.setText(AbstractApp.getBeanUserInfo().getNick());
        } else {
            tv_nick_name.setText("");
        }
        // 内容的展示
        mPosFragmentPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return FactoryFragPerformance.getInstance().getPagerItem(EnumPerformanceType.values()[i], beanUserInfoSelect).getFragment();
            }

            @Override
            public int getCount() {
                return EnumPerformanceType.values().length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return FactoryFragPerformance.getInstance().getPagerItem(EnumPerformanceType.values()[position], beanUserInfoSelect).getTitle();
            }
        };
        bPosFragmentPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return FactoryFragPerformance.getInstance().getPagerItem(EnumPerformanceType.values()[i], beanUserInfoSelect).getFragment();
            }

            @Override
            public int getCount() {
                return EnumPerformanceType.values().length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return FactoryFragPerformance.getInstance().getPagerItem(EnumPerformanceType.values()[position], beanUserInfoSelect).getTitle();
            }
        };

        view_pager.setAdapter(isMpos ? mPosFragmentPagerAdapter : bPosFragmentPagerAdapter);
        // Keeps every page alive, so swiping never recreates a page and each one can keep its
        // loaded data.
        view_pager.setOffscreenPageLimit(EnumPerformanceType.values().length);
        tab_layout.setupWithViewPager(view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentEnum must be updated before the call, because setCurrentTotalInfo
                // displays the entry for currentEnum. A page that has not reported yet yields null
                // from map.
                currentEnum = EnumPerformanceType.values()[i];
                setCurrentTotalInfo(currentEnum, map.get(currentEnum));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //切换pos
        if (isMpos) {
            vrb_change_pos_type.setText("切换大POS");
        } else {
            vrb_change_pos_type.setText("切换MPOS");
        }
        changeView(isMpos);
    }

    //切换pos的显示
    private void changeView(boolean isMpos) {
        // ViewPager.setAdapter resets the pager to the first page, so the index is saved first and
        // restored at the end. For example, a user on tab 2 stays on tab 2 in the other adapter
        // after toggling.
        int currentItem = view_pager.getCurrentItem();
        this.isMpos = isMpos;
        if (isMpos) {
            vrb_change_pos_type.setText("切换大POS");
            tv_pos_type_name.setText("MPOS交易总金额(元)");
            view_pager.setAdapter(mPosFragmentPagerAdapter);
            view_pager.getAdapter().notifyDataSetChanged();
        } else {
            vrb_change_pos_type.setText("切换MPOS");
            tv_pos_type_name.setText("大POS交易总金额(元)");
            view_pager.setAdapter(bPosFragmentPagerAdapter);
            view_pager.getAdapter().notifyDataSetChanged();

        }
        view_pager.setCurrentItem(currentItem);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_transaction_detail, iv_back, vrb_change_pos_type);
    }

    @Override
    public void setCurrentTotalInfo(EnumPerformanceType enumPerformanceType, @NonNull String s) {
        // Caches every report but shows only the total for currentEnum. If page 0 is selected and
        // page 1 reports "12.00", the text keeps page 0's value, and "12.00" appears once page 1
        // is selected.
        map.put(enumPerformanceType, s);
        tv_performance_collection.setText(map.get(currentEnum));
    }

    //分页回传的各类交易总金额, 按当前pos类型显示MPOS或大POS的金额
    @Override
    public void setCurrentTotalInfo(EnumPerformanceType type, BigDecimal mpos, BigDecimal bpos, BigDecimal xpos, BigDecimal hpos) {
        // Picks the MPOS or big-POS amount according to the current flag, and the chosen amount
        // must be non-null. toPlainString avoids exponent form, so 1.2E+3 is shown as 1200.
        setCurrentTotalInfo(type, (isMpos ? mpos : bpos).toPlainString());
    }
}
