/*
 * Runs a three-tab shopping screen: a bottom RecyclerView of tabs above a FrameLayout that holds
 * three fragments built through ARouter, with only the fragment at currentPosition visible.
 * initData fills listFrag and the tab list in the same index order, so index i means the same tab
 * in both. initView needs the views from findView and those lists; it lays out the tabs, adds
 * every fragment hidden and then shows the selected one. A tab tap writes currentPosition and
 * calls changeFragment, and the adapter reads that same field to choose colours and icons.
 */
package com.selvinex.app.main.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物主页面
 */
@Route(path = "/tq/act/ActShoppingMain")
public class ActShoppingMain extends AbstractAct {

    private RecyclerView rv_list;
    private FrameLayout fl_fragment;
    private List<BeanCommonLayout> list = new ArrayList<>();
    /**
     * Index into both listFrag and list; valid values are 0 to 2. It can be set from the launching
     * Intent's "bean" extra or by a tab tap.
     */
    @Autowired(name = "bean")
    int currentPosition = 0;   //显示fragment的位置

    private List<Fragment> listFrag = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        // If the real-name check fails, the activity finishes without calling init, so no layout
        // or fragments are set up.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_shopping_main));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        Fragment purseFragment = (Fragment) ARouter.getInstance()
                .build("/tq/frag/FragShoppingPurse")
                .navigation();
        Fragment orderFragment = (Fragment) ARouter.getInstance()
                .build("/tq/frag/FragShoppingOrderSearch")
                .navigation();
        Fragment addressFragment = (Fragment) ARouter.getInstance()
                .build("/tq/frag/FragShoppingAddress")
                .navigation();
        // The add order fixes each fragment's index, which must match the tab order below: 0 is
        // the shop, 1 is order search, 2 is the address list.
        listFrag.add(purseFragment);
        listFrag.add(orderFragment);
        listFrag.add(addressFragment);

        list.add(new BeanCommonLayout().setName("商城").setResId(R.mipmap.icon_tabbar_shop_selected).setResId2(R.mipmap
                .icon_tabbar_shop_normal));
        list.add(new BeanCommonLayout().setName("订单查询").setResId(R.mipmap.icon_tabbar_order_selected).setResId2
                (R.mipmap.icon_tabbar_order_normal));
        list.add(new BeanCommonLayout().setName("收货地址").setResId(R.mipmap.icon_tabbar_address_selected).setResId2
                (R.mipmap.icon_tabbar_address_normal));
    }

    @Override
    public void initView() {

        // The span count equals the tab count (3), so all tabs share one row at equal width.
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), list.size()));
        rv_list.setAdapter(new BottomTabAdapter(this, list));

        // Fragments must be attached before changeFragment runs, because show and hide only act on
        // fragments already in the manager.
        addAllFragment();
        changeFragment(currentPosition);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        changeFragment(currentPosition);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {

    }

    /**
     * 初始化view
     */
    @Override
    public void findView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        fl_fragment = (FrameLayout) findViewById(R.id.fl_fragment);
    }

    /**
     * 调入所有的fragment
     */
    private void addAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        for (int i = 0; i < listFrag.size(); i++) {
            Fragment fragment = listFrag.get(i);
            // Tags are the index as a string ("0", "1", "2"). After a state restore the manager
            // already holds a fragment under that tag, so the restored instance replaces the new
            // one in listFrag. It is not added twice, and later show and hide calls act on the
            // live instance.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                listFrag.set(i, restored);
                continue;
            }
            transaction.add(fl_fragment.getId(), fragment, String.valueOf(i));
            // Each fragment starts hidden, so only changeFragment decides which one is visible.
            transaction.hide(fragment);
        }
        // This commits even after the activity state has been saved. In that case the change may
        // not survive a recreate.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示指定fragment，隐藏其他
     *
     * @param which 位置
     */
    final void changeFragment(int which) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        for (int i = 0; i < listFrag.size(); i++) {
            Fragment fragment = listFrag.get(i);

            // Exactly one fragment is shown when which is 0 to 2. Any other value hides all three.
            if (which == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        // Redraws the tabs so convert picks up the new currentPosition for highlighting.
        rv_list.getAdapter().notifyDataSetChanged();
    }

    /**
     * 底部标签栏的适配器
     */
    static class BottomTabAdapter extends OneKeyBaseAdapter<BeanCommonLayout> {
        final ActShoppingMain activity;

        BottomTabAdapter(ActShoppingMain activity, List list) {
            super(list);
            this.activity = activity;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.act_shopping_main_bottom_item;
        }

        @Override
        public void convert(OneKeyBaseViewHolder holder, List<BeanCommonLayout> listData, int position) {
            SimpleDraweeView sdv = (SimpleDraweeView)holder.getView(R.id.sdv_image);   //标签图片
            TextView tv = (TextView)holder.getView(R.id.tv_name);   //标签名称
            View v_bg = holder.getView(R.id.v_bg);
            final BeanCommonLayout bean = listData.get(position);
            tv.setText(bean.getName());
            // The selected tab uses primaryColorOn and its selected icon (resId). Every other tab
            // uses text_color_5 and its normal icon (resId2).
            if(this.activity.currentPosition == position) {
                tv.setTextColor(this.activity.getResources().getColor(R.color.primaryColorOn));
                UtilImage.imageToShowByFresco(sdv, bean.getResId());
            } else {
                tv.setTextColor(this.activity.getResources().getColor(R.color.text_color_5));
                UtilImage.imageToShowByFresco(sdv, bean.getResId2());
            }

            // The whole item background takes the click. position is captured when the view is
            // bound, and the extra notify repeats the redraw that changeFragment already starts.
            v_bg.setOnClickListener((v) -> {
                this.activity.currentPosition = position;
                this.activity.changeFragment(this.activity.currentPosition);
                this.notifyDataSetChanged();
            });
        }
    }
}
