/*
 * Lists the user's shopping orders one per row, filtered by a payment status held in currentStatus
 * and sent with every page request to yifuYipayDeviceQueryOrderPageAp. Rows come from an inline
 * OneKeyBaseAdapter bound to the shared list, which the refresh view's callback fills page by
 * page. The 筛选 (filter) action in the title bar opens a selection dialog. Choosing an option
 * rewrites currentStatus and forces a refresh, so the list reloads under the new filter. Tapping a
 * row opens ActShoppingOrderDetail with the order passed as the "bean" object.
 */
package com.selvinex.app.main.fragment.shopping;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.shopping.BeanShoppingOrderDetail;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiuHao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.core.UtilImage;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/frag/FragShoppingOrderSearch")
public class FragShoppingOrderSearch extends AbstractFrag {
    private List<BeanShoppingOrderDetail> list = new ArrayList<>();

    private RecyclerView rv_list;
    private ViewXRefreshView rv_refresh_list;
    private TextView tv_right;


    /**
     * Status filter read at each page request; it starts as "2", the same value as the 支付完成
     * (payment complete) option, so the first load uses that filter until another option is
     * picked.
     */
    private String currentStatus = "2";


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reload on becoming visible; the null check skips a change arriving before findView has
        // bound the views.
        if (!hidden) {
            if (rv_refresh_list != null) {
                rv_refresh_list.refresh(true);
            }
        }
    }

    @Override
    public View onCreateViewed(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return init(new BeanPageFrameConfig(R.layout.frag_shopping_order_search));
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

        MethodStatic.initTitleAndBack(getActivity(), util_init, "订单查询");

        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "筛选", 0);

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanShoppingOrderDetail>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.frag_shopping_order_search_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanShoppingOrderDetail> mData, int position) {
                final BeanShoppingOrderDetail bean = mData.get(position);

                SimpleDraweeView sdv_image = ((SimpleDraweeView) holder.getView(R.id.sdv_image));
                TextView tv_name = ((TextView) holder.getView(R.id.tv_name));
                TextView tv_number = ((TextView) holder.getView(R.id.tv_number));
                TextView tv_time = ((TextView) holder.getView(R.id.tv_time));
                ViewRoundedButton vrb_button = ((ViewRoundedButton) holder.getView(R.id.vrb_button));
                View v_bg = holder.getView(R.id.v_bg);

                // Image and name are read from the nested device package, so every order row needs
                // a non-null getDevicePackage().
                UtilImage.imageToShowByFresco(sdv_image, bean.getDevicePackage().getPicturePath());
                tv_name.setText(bean.getDevicePackage().getPackageName());
                // Labels read "purchase quantity" and "transaction date", with the raw values
                // appended unformatted.
                tv_number.setText("购买数量：" + bean.getOrderNumber());
                tv_time.setText("交易日期：" + bean.getCreateTime());
                vrb_button.setText(bean.getStatusDesc());

                // The listener is reset on every bind, so a recycled row always opens the order it
                // currently shows, captured through the final bean.
                v_bg.setOnClickListener((view) -> {
                    ARouter.getInstance().build("/tq/act/ActShoppingOrderDetail").withObject("bean",bean).navigation();
                });

            }
        });

        rv_refresh_list.setOnRefreshHttpListener(true, true, 0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {

            @Override
            public void onHttpStart(int targetPage, final ViewXRefreshStatusView statusView, final List currentList, RecyclerView.Adapter adapter) {
                // currentStatus is read when each page is requested, so every page fetched after a
                // filter change carries the new value.
                MethodStaticHttpLiuHao.yifuYipayDeviceQueryOrderPageAp(getActivity(), statusView, currentStatus, targetPage, response -> {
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
            List<BeanCommonLayout> beans = new ArrayList<>();
            // Each option's value becomes the status argument: "1" for 支付中 (paying), "2" for 支付完成
            // (payment complete), and an empty string for 查看全部 (view all).
            beans.add(new BeanCommonLayout("支付中").setValue("1"));
            beans.add(new BeanCommonLayout("支付完成").setValue("2"));
            beans.add(new BeanCommonLayout("查看全部").setValue(""));

            MethodStatic.showSelectionDialog(getActivity(), beans, data -> {
                // Example: picking 支付中 sets currentStatus to "1", then refresh(true) reloads the
                // list, and its requests now carry "1".
                currentStatus = data.getValue().toString();
                rv_refresh_list.refresh(true);
            });
        }
    }
}
