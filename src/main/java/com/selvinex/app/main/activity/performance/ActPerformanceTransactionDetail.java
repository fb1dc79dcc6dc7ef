/*
 * Shows one user's transaction details, with one tab for each EnumPerformanceType, a header with
 * the user's name and phone, and the total amount for the selected tab. The user is either the
 * injected selection or, by default, the logged-in user, and the factory builds each tab's
 * fragment for that user. Totals arrive by type through setCurrentTotalInfo and are cached in a
 * map, so switching tabs shows the cached total of the newly selected type.
 */
package com.selvinex.app.main.activity.performance;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app.main.factory.FactoryFragPerformanceTransactionDetailPager;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewAutoXTabLayout;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/tq/act/ActPerformanceTransactionDetail")
public class ActPerformanceTransactionDetail extends AbstractAct {
    @Override
    protected void onCreated(Bundle bundle) {
        // The layout and views are set up only when the real-name check passes; otherwise the
        // activity closes.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(R.layout.act_performance_transaction_detail);
        } else {
            finish();
        }
    }

    private ViewAutoXTabLayout tab_layout;
    private ViewPager view_pager;
    private FragmentStatePagerAdapter mFragmentPagerAdapter;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_nick_name;

    @Override
    public void findView() {
        tab_layout = findViewById(R.id.tab_layout);
        view_pager = findViewById(R.id.view_pager);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);
        tv_performance_collection = (TextView) findViewById(R.id.tv_performance_collection);
        tv_performance_title = (TextView) findViewById(R.id.tv_performance_title);
    }

    // Defaults to the logged-in user; replaced by the ARouter Autowired helper when passed in
    BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(),
            AbstractApp.getBeanUserInfo().getAlias(), AbstractApp.getBeanUserInfo().getUid(), "", AbstractApp.getBeanUserInfo().getName(), AbstractApp.getBeanUserInfo().getCtime(), BigDecimal.ZERO);


    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "交易明细");

        mFragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                // There is one page for each enum constant, in declaration order, and getItem,
                // getPageTitle and onPageSelected use the same index to pick the type.
                return EnumPerformanceType.values().length;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page is built for the current beanUserInfoSelect, so the selection must be
                // injected before any page is created.
                return FactoryFragPerformanceTransactionDetailPager.getInstance().getPagerItem(EnumPerformanceType.values()[position], beanUserInfoSelect).getFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return FactoryFragPerformanceTransactionDetailPager.getInstance().getPagerItem(EnumPerformanceType.values()[position], beanUserInfoSelect).getTitle();
            }
        };

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentEnum = EnumPerformanceType.values()[position];
                // Stores the cached total again under the newly selected type and shows it; a type
                // whose total has not been reported yet gives null.
                setCurrentTotalInfo(currentEnum, map.get(currentEnum));
            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        changeView();
        // Keeps every page's fragment alive while the user switches tabs.
        view_pager.setOffscreenPageLimit(EnumPerformanceType.values().length);
        tab_layout.setupWithViewPager(view_pager);

    }

    /**
     * Fills the header and attaches the adapter again, keeping the current page index. An empty
     * uid falls back to the logged-in user's name, phone and nickname. Otherwise the header shows
     * the selected user's name and phone and clears the nickname.
     */
    private void changeView() {
        int currentItem = view_pager.getCurrentItem();

        if (TextUtils.isEmpty(beanUserInfoSelect.getUid())) {
            tv_name.setText(AbstractApp.getBeanUserInfo().getName());
            tv_phone.setText(AbstractApp.getBeanUserInfo().getPhone());
            tv_nick_name.setText(AbstractApp.getBeanUserInfo().getNick());
        } else {
            tv_name.setText(beanUserInfoSelect.getName());
            tv_phone.setText(beanUserInfoSelect.getPhone());
            tv_nick_name.setText("");
        }

        view_pager.setAdapter(mFragmentPagerAdapter);
        view_pager.getAdapter().notifyDataSetChanged();
        // Returns to the page that was current before the adapter was set again.
        view_pager.setCurrentItem(currentItem);

        tv_performance_title.setText("交易总金额(元)");
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this);
    }

    @Override
    public void onClicked(View v) {}

    private Map<EnumPerformanceType, String> map = new HashMap<>();
    private TextView tv_performance_collection;
    private TextView tv_performance_title;

    /**
     * Caches the amount under its own type but always displays the amount of the current type. So
     * a report for a tab that is not selected only updates the cache.
     */
    public void setCurrentTotalInfo(EnumPerformanceType key, String amount) {
        map.put(key, amount);
        tv_performance_collection.setText(map.get(currentEnum));
        UtilLog.logE("setCurrentTotalInfo", amount);

    }

    /**
     * Starts at the first type, which matches the pager's initial page 0.
     */
    private EnumPerformanceType currentEnum = EnumPerformanceType.values()[0];
}
