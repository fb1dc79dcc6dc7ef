/*
 * Shows an income screen with a back arrow, a tab strip over a ViewPager holding one page per
 * EnumPerformanceType value, and three total labels. FactoryFragIncome builds each page fragment
 * and its title from the page's type and the shared beanUserInfoSelect. Pages report their amounts
 * back through setCurrentTotalInfo, which caches them per type. The labels always show the cached
 * amounts for the selected tab, so switching tabs redraws them from the cache.
 */
package com.selvinex.app.main.fragment.income;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractFrag;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.bean.BeanUserInfoSelect;
import com.selvinex.app.main.enums.EnumPerformanceType;
import com.selvinex.app.main.factory.FactoryFragIncome;
import com.selvinex.app.main.interfaces.InterPerformance;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilScreen;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewAutoXTabLayout;
import com.selvinex.app_tongqi_onekey.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/tq/frag/FragModuleIncome")
public class FragModuleIncome extends AbstractFrag implements InterPerformance.Income {
  private ImageView iv_back;
  private ViewAutoXTabLayout tab_layout;
  private ViewPager view_pager;
  private TextView tv_sum_income;
  private TextView tv_sum_income_mpos;
  private TextView tv_sum_income_bpos;

  /**
   * Defaults to the logged-in user from AbstractApp, with an empty fourth value and a zero amount.
   * It is package-visible so the ARouter injector in this package can replace it from the "bean"
   * argument.
   */
  BeanUserInfoSelect beanUserInfoSelect = new BeanUserInfoSelect(AbstractApp.getBeanUserInfo().getPhone(),
      AbstractApp.getBeanUserInfo().getAlias(), AbstractApp.getBeanUserInfo().getUid(), "",AbstractApp.getBeanUserInfo().getName(),AbstractApp.getBeanUserInfo().getCtime(), BigDecimal.ZERO
  );
  /**
   * Holds the last reported amounts per performance type for the two income groups. A type with no
   * report yet yields null, which setCurrentTotalInfo shows as 0.00.
   */
  private Map<EnumPerformanceType,BigDecimal> mapMPos = new HashMap<>();
  private Map<EnumPerformanceType,BigDecimal> mapBPos = new HashMap<>();
  /**
   * Type of the selected tab. It starts at the first enum value, which matches the pager's initial
   * page 0.
   */
  private EnumPerformanceType currentEnum = EnumPerformanceType.values()[0];

  @Override
  public View onCreateViewed(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return init(new BeanPageFrameConfig(R.layout.frag_module_income)
    .setEnumBarFontColor(UtilScreen.EnumBarFontColor.White));
  }

  @Override
  public void onClicked(View view) {
    if(view.getId() == iv_back.getId()){
      getActivity().finish();
    }
  }

  @Override
  public void findView() {
    iv_back = util_init.initImageView(R.id.icd_title, R.id.iv_titleLeft, R.mipmap.app_arrow_left, 0);
    util_init.initTextView(R.id.icd_title, R.id.tv_title, "分润", getResources().getColor(R.color.title_fontColor2), 0);
    tab_layout = (ViewAutoXTabLayout) findViewById(R.id.tab_layout);
    view_pager = (ViewPager) findViewById(R.id.view_pager);
    tv_sum_income = (TextView) findViewById(R.id.tv_sum_income);
    tv_sum_income_mpos = (TextView) findViewById(R.id.tv_sum_income_mpos);
    tv_sum_income_bpos = (TextView) findViewById(R.id.tv_sum_income_bpos);
  }
  @Override
  public void initView() {
    FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
      @Override
      public int getCount() {
        return EnumPerformanceType.values().length;
      }

      @Override
      public Fragment getItem(int position) {
        // Each position maps to the enum value at the same index, so the enum's declaration order
        // fixes the tab order; getPageTitle asks the factory for the same item.
        return FactoryFragIncome.getInstance()
            .getPagerItem(EnumPerformanceType.values()[position],beanUserInfoSelect).getFragment();
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return FactoryFragIncome.getInstance()
            .getPagerItem(EnumPerformanceType.values()[position],beanUserInfoSelect).getTitle();
      }
    };
    view_pager.setAdapter(fragmentStatePagerAdapter);
    // A limit equal to the page count keeps every created page attached instead of destroying far
    // tabs, so hidden pages stay able to report totals.
    view_pager.setOffscreenPageLimit(EnumPerformanceType.values().length);
    tab_layout.setupWithViewPager(view_pager);
    view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Re-sends the cached figures for the new tab so the labels switch to that tab. A missing
        // entry is stored back as null and displayed as 0.00.
        currentEnum = EnumPerformanceType.values()[i];
        setCurrentTotalInfo(currentEnum,mapMPos.get(currentEnum),mapBPos.get(currentEnum));
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
  }

  @Override
  public void initListener() {
    UtilView.viewOnClick(this,iv_back);
  }

  @Override
  public void initData() {

  }

  @Override
  public void setCurrentTotalInfo(EnumPerformanceType enumPerformanceType,BigDecimal mPos,BigDecimal bPos) {
    // Caches the reported amounts under their own type, then displays the cached amounts for the
    // selected tab, which may be a different type. A report from a hidden page is therefore stored
    // but not shown until its tab is selected.
    mapMPos.put(enumPerformanceType,mPos);
    mapBPos.put(enumPerformanceType,bPos);
    BigDecimal sum_income_mpos = mapMPos.get(currentEnum);
    BigDecimal sum_income_bpos = mapBPos.get(currentEnum);
    if(sum_income_mpos == null){
      sum_income_mpos = BigDecimal.ZERO.setScale(2, RoundingMode.DOWN);
    }
    if(sum_income_bpos == null){
      sum_income_bpos = BigDecimal.ZERO.setScale(2, RoundingMode.DOWN);
    }
    // The total is summed before rounding, and every value is shown to two places with HALF_DOWN.
    // For example, mPos 1.234 and bPos 2.5 show a total of 3.73 (from 3.734), then 1.23 and 2.50;
    // an exact half such as 1.235 rounds down to 1.23.
    tv_sum_income.setText(sum_income_mpos.add(sum_income_bpos).setScale(2, RoundingMode.HALF_DOWN).toPlainString());
    tv_sum_income_mpos.setText(sum_income_mpos.setScale(2, RoundingMode.HALF_DOWN).toPlainString());
    tv_sum_income_bpos.setText(sum_income_bpos.setScale(2, RoundingMode.HALF_DOWN).toPlainString());
  }
}
