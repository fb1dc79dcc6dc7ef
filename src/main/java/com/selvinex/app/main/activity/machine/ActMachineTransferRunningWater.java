/*
 * Lists machine transfer records page by page. After the name-verify gate, initView binds an
 * adapter to the shared list and gives the same list and adapter to a ViewXRefreshView. The
 * refresh view's onHttpStart requests the asked page and appends its content. Each row's text is
 * chosen by comparing the record's operator and agent ids with the OEM brand id and the signed-in
 * user's uid and pid. Tapping a row opens the detail route with that record under "bean".
 */
package com.selvinex.app.main.activity.machine;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.application.AbstractApp;
import com.selvinex.app.main.bean.BeanMachineTransferRunningWater;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiGX;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_core.view.refresh.ViewXRefreshStatusView;
import com.selvinex.app_core.view.refresh.ViewXRefreshView;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tq/act/ActMachineTransferRunningWater")
public class ActMachineTransferRunningWater extends AbstractAct {

    private RecyclerView rv_list;
    private ViewXRefreshView rv_refresh_list;
    /**
     * The same instance is handed to the adapter and to the refresh view, and the page callback
     * appends into it.
     */
    private List<BeanMachineTransferRunningWater> list = new ArrayList<>();

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(new BeanPageFrameConfig(R.layout.act_machine_transfer_running_water));
        } else {
            finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void findView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_refresh_list = (ViewXRefreshView) findViewById(R.id.rv_refresh_list);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "划拨流水");
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanMachineTransferRunningWater>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_machine_transfer_running_water_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanMachineTransferRunningWater> list, int position) {
                BeanMachineTransferRunningWater bean = list.get(position);
                View v_bg = holder.getView(R.id.v_bg);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_subName = (TextView) holder.getView(R.id.tv_subName);
                View v_line = holder.getView(R.id.v_line);

                //获取oem进来
                if (TextUtils.equals(bean.getOperId(), String.valueOf(AbstractApp.getInstance().getBeanOneKeyBootstrap().getBeanOkPropOem().getBrandId()))) {
                    tv_name.setText("您从商城购买" + bean.getQuantity() + "台设备");

                } else {
                    //我划拨给总部
                    if (TextUtils.equals(bean.getOperId(), AbstractApp.getBeanUserInfo().getUid()) && TextUtils.equals(bean.getAgentId(), AbstractApp.getBeanUserInfo().getPid())) {
                        tv_name.setText("划拨" + bean.getQuantity() + "台设备给总部");

                    } else if (TextUtils.equals(bean.getOperId(), AbstractApp.getBeanUserInfo().getUid())) {
                        //我划拨货
                        tv_name.setText("划拨" + bean.getQuantity() + "台设备给" + bean.getAgentName() + bean.getAgentAlias());

                    } else if (TextUtils.equals(bean.getOperId(), AbstractApp.getBeanUserInfo().getPid())) {
                        //上级划拨货
                        tv_name.setText("总部划拨" + bean.getQuantity() + "台设备给您");

                    } else {
                        // Covers every remaining operator, naming them by operName followed by
                        // operAlias.
                        tv_name.setText(bean.getOperName() + bean.getOperAlias() + "划拨" + bean.getQuantity() + "台设备给您");

                    }
                }

                // The subtitle is the record's createTime string, shown as received.
                tv_subName.setText(bean.getCreateTime());

                // Bound on every convert so the click sends the record of the row now in this
                // recycled view.
                v_bg.setOnClickListener(v -> {
                    ARouter.getInstance().build("/tq/act/ActMachineTransferRunningWaterDetail")
                            .withObject("bean", bean)
                            .navigation();
                });
            }
        });

        // The list passed here is the field list, so the raw List handed back to onHttpStart is
        // that same instance.
        rv_refresh_list.setOnRefreshHttpListener(0, list, rv_list.getAdapter(), new ViewXRefreshView.OnRefreshHttpListener() {
            @Override
            public void onHttpStart(int i, ViewXRefreshStatusView v, List list, RecyclerView.Adapter a) {
                // i is the page index chosen by the refresh view, and v is its status view; both
                // go straight to the request helper.
                MethodStaticHttpLiGX.yifuYipayDeviceAllocateDocGetPageAllApp(getActivity(), i, v, response -> {

                    // The callback only appends the page's content; it makes no adapter notify
                    // call of its own.
                    list.addAll(response.getRespData().getContent());
                });
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {

    }

}
