/*
 * Shows purchasable device packages in a two-column grid. Each card shows an image, a name, reward
 * and frozen descriptions, and a price in 元 (yuan). Pages come from
 * yifuYipayDeviceQueryPackagePageApp through the refresh view and are appended into the list the
 * adapter also reads. Tapping a card follows the package's detailIntroduction as an ARouter URI
 * when UtilWeb.parseUrl accepts it. The buy button opens ActShoppingOrderComfim with the package
 * passed as the "bean" object. All click handling is set per row, so the fragment-level listener
 * hooks are empty.
 */
package com.selvinex.app.main.fragment.shopping;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractFrag;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanShopPackageInfo;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiuHao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilWeb;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/frag/FragShoppingPurse")
public class FragShoppingPurse extends AbstractFrag {

    /**
     * Shared between the grid adapter and the refresh view; each fetched page's content is
     * appended here.
     */
    private List<BeanShopPackageInfo> list = new ArrayList<>();

    private RecyclerView rv_list;
    private ViewXRefreshView rv_refresh_list;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The only explicit reload trigger in this class: becoming visible refreshes the grid, and
        // the null check skips calls made before findView binds rv_refresh_list.
        if (!hidden) {
            if (rv_refresh_list != null) {
                rv_refresh_list.refresh(true);
            }
        }
    }

    @Override
    public View onCreateViewed(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return init(new BeanPageFrameConfig(R.layout.frag_shopping_purse));
    }

    @Override
    public void findView() {
        rv_list = ((RecyclerView) findViewById(R.id.rv_list));
        rv_refresh_list = ((ViewXRefreshView) findViewById(R.id.rv_refresh_list));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        MethodStatic.initTitleAndBack(getActivity(), util_init, "机具商城");


        // Two columns, so packages fill rows left to right: positions 0 and 1 share the first row,
        // 2 and 3 the second.
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanShopPackageInfo>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.frag_shopping_purse_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanShopPackageInfo> mData, int position) {
                final BeanShopPackageInfo bean = mData.get(position);
                View v_bg = holder.getView(R.id.v_bg);
                SimpleDraweeView sdv_image = ((SimpleDraweeView) holder.getView(R.id.sdv_image));
                TextView tv_name = ((TextView) holder.getView(R.id.tv_name));
                TextView tv_subName = ((TextView) holder.getView(R.id.tv_subName));
                TextView tv_tips = ((TextView) holder.getView(R.id.tv_tips));
                TextView tv_money = ((TextView) holder.getView(R.id.tv_money));
                ViewRoundedButton vrb_button = ((ViewRoundedButton) holder.getView(R.id.vrb_button));

                UtilImage.imageToShowByFresco(sdv_image, bean.getPicturePath());
                tv_name.setText(bean.getPackageName());
                tv_subName.setText(bean.getRewardDesc());
                tv_tips.setText(bean.getFrozenDesc());
                // toPlainString keeps the price in plain digits (a BigDecimal of 1E+2 prints as
                // 100) before 元 is appended.
                tv_money.setText(new UtilSpan().append(bean.getPackagePrice().toPlainString()).append("元").create());

                v_bg.setOnClickListener((view) -> {
                    // Navigation happens only when parseUrl accepts the detailIntroduction string;
                    // otherwise the card tap is ignored.
                    if (UtilWeb.parseUrl(bean.getDetailIntroduction())) {
                        ARouter.getInstance().build(Uri.parse(bean.getDetailIntroduction())).navigation();
                    }
                });

                // Re-set on each bind, so a recycled card always orders the package it now
                // displays.
                vrb_button.setOnClickListener((view) -> {
                    ARouter.getInstance().build("/tq/act/ActShoppingOrderComfim").withObject("bean",bean).navigation();
                });
            }
        });

        rv_refresh_list.setOnRefreshHttpListener(0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int targetPage, final ViewXRefreshStatusView statusView, final List currentList, RecyclerView.Adapter adapter) {
                // Appends each page's content to currentList; nothing in this callback clears the
                // list or notifies the adapter.
                MethodStaticHttpLiuHao.yifuYipayDeviceQueryPackagePageApp(getActivity(), statusView, targetPage, response -> {
                    currentList.addAll(response.getRespData().getContent());
                });
            }
        });


    }

    @Override
    public void initListener() {

    }

    /**
     * Card and button clicks are wired per row in convert, so this hook handles nothing.
     */
    @Override
    public void onClicked(View view) {

    }

}
