/*
 * Shows the current user's saved shipping addresses in a vertical list that pages in through a
 * ViewXRefreshView calling MethodStaticHttpLiuHao.yifuYipayDeviceQueryAddressPageApp. A 添加 (add)
 * action in the title bar opens the ActShoppingAddressEdit route. The list field is shared by the
 * adapter and the refresh view, and each page response is appended into it. When the host activity
 * is an ActFragmentNoTitle, tapping an address hands it back as that activity's result and closes
 * it, so the page also works as an address picker.
 */
package com.selvinex.app.main.fragment.shopping;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.abstracts.AbstractFrag;
import com.selvinex.app.core.activity.ActFragmentNoTitle;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.adapter.AdapterShoppingAddress;
import com.selvinex.app.main.bean.shopping.BeanShopAddress;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiuHao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/frag/FragShoppingAddress")
public class FragShoppingAddress extends AbstractFrag {
    /**
     * Backing list shared by the adapter and the refresh view; page responses are appended to it
     * rather than replacing it.
     */
    private List<BeanShopAddress> list = new ArrayList<>();

    private RecyclerView rv_list;
    private ViewXRefreshView rv_refresh_list;
    private TextView tv_right;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reload whenever the fragment becomes visible again; rv_refresh_list is only assigned in
        // findView, so the null check skips a visibility change that arrives before the views are
        // bound.
        if (!hidden) {
            if (rv_refresh_list != null) {
                rv_refresh_list.refresh(true);
            }
        }
    }

    @Override
    public View onCreateViewed(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return init(new BeanPageFrameConfig(R.layout.frag_shopping_address));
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

        MethodStatic.initTitleAndBack(getActivity(), util_init, "收货地址管理");

        // tv_right is the title bar's right-hand text, labelled 添加 (add); initListener and
        // onClicked both dereference it, so they depend on this assignment having happened.
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "添加", 0);

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new AdapterShoppingAddress(list, shopAddress -> {
            final FragmentActivity activity = getActivity();
            // Only an ActFragmentNoTitle host receives the tapped address through setResult and is
            // finished; in any other host the tap does nothing.
            if (activity instanceof ActFragmentNoTitle) {
                ((ActFragmentNoTitle) activity).setResult(shopAddress);
                activity.finish();
            }
        }));
        rv_refresh_list.setOnRefreshHttpListener(true, true, 0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int targetPage, final ViewXRefreshStatusView statusView, final List currentList, RecyclerView.Adapter adapter) {
                // Requests the target page for the logged-in user's uid and appends its content;
                // this callback never clears currentList or notifies the adapter itself.
                MethodStaticHttpLiuHao.yifuYipayDeviceQueryAddressPageApp(getActivity(), statusView, AbstractApp.getBeanUserInfo().getUid(), targetPage, response -> {
                    currentList.addAll(response.getRespData().getContent());
                });
            }
        }, null, false);


        ((AbstractAct) getActivity()).registerListRefreshOnStart(rv_refresh_list);

    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_right);
    }

    @Override
    public void onClicked(View view) {
        if (view.getId() == tv_right.getId()) {
            // The route is built with no extras, so the edit screen opens without an existing
            // address.
            ARouter.getInstance().build("/tq/act/ActShoppingAddressEdit").navigation();
        }
    }
}
