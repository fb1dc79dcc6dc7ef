/*
 * Shows the tracking history for one logistic number. initView writes the carrier description and
 * the number from the injected bean, then attaches an adapter over the list field. initData stops
 * with a dialog and finishes when the number is empty; otherwise it asks the server for the
 * details. It then refills the same list, sorted, refreshes the adapter and shows the status text.
 * Each row draws a timeline dot, connecting lines, the event date, its time and a remark.
 */
package com.selvinex.app.main.activity.shopping;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.view.ViewRoundedButton;
import com.selvinex.app.main.bean.BeanDeviceLogistic;
import com.selvinex.app.main.bean.BeanShoppingDeviceLogistic;
import com.selvinex.app.main.bean.BeanShoppingDeviceLogisticItem;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticHttpLiuHao;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/tq/act/ActShoppingDeviceLogisticDetail")
public class ActShoppingDeviceLogisticDetail extends AbstractAct {
    /**
     * Filled by ARouter from the extra named "bean"; its logistic number drives both the header
     * and the server query.
     */
    @Autowired(name = "bean")
    BeanDeviceLogistic beanDeviceLogistic;

    private RecyclerView rv_list;
    /**
     * The adapter keeps this list instance, so initData must change its contents in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<BeanShoppingDeviceLogisticItem> list = new ArrayList<>();
    private TextView tv_distribution_name;
    private TextView tv_order_number;
    private TextView tv_distribution_type;

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        init(new BeanPageFrameConfig(R.layout.act_shopping_device_logistic_detail));
    }

    @Override
    public void findView() {
        rv_list = findViewById(R.id.rv_list);
        tv_distribution_name = findViewById(R.id.tv_distribution_name);
        tv_order_number = findViewById(R.id.tv_order_number);
        tv_distribution_type = findViewById(R.id.tv_distribution_type);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "物流详情");
        tv_distribution_name.setText(beanDeviceLogistic.getLogsiticTypeDesc());
        tv_order_number.setText(beanDeviceLogistic.getLogisticNo());
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new OneKeyBaseAdapter<BeanShoppingDeviceLogisticItem>(list) {
            @Override
            public int getLayoutId(int pos) {
                return R.layout.act_shopping_device_logistic_detail_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder helper, List<BeanShoppingDeviceLogisticItem> list, int pos) {
                BeanShoppingDeviceLogisticItem info = list.get(pos);
                TextView tv_data1 = helper.getView(R.id.tv_data1);
                TextView tv_data2 = helper.getView(R.id.tv_data2);
                ViewRoundedButton sdv = helper.getView(R.id.sdv_image);
                TextView tv_tips = helper.getView(R.id.tv_tips);
                View v_line_bottom = helper.getView(R.id.v_line_bottom);
                View v_line_top = helper.getView(R.id.v_line_top);
                // If a row is both first and last, the first branch wins: the top line is hidden
                // and the dot uses the highlight colour. Later rows get the line colour, and only
                // the last one hides its bottom line.
                if (isFirstItem(pos)) {
                    v_line_top.setVisibility(View.INVISIBLE);
                    v_line_bottom.setVisibility(View.VISIBLE);
                    sdv.setBorderColor(getResources().getColor(R.color.primaryColorOn));
                    sdv.setInsideColor(getResources().getColor(R.color.primaryColorOn));
                } else if (isLastItem(pos)) {
                    v_line_top.setVisibility(View.VISIBLE);
                    v_line_bottom.setVisibility(View.INVISIBLE);
                    sdv.setBorderColor(getResources().getColor(R.color.color_line));
                    sdv.setInsideColor(getResources().getColor(R.color.color_line));
                } else {
                    v_line_top.setVisibility(View.VISIBLE);
                    v_line_bottom.setVisibility(View.VISIBLE);
                    sdv.setBorderColor(getResources().getColor(R.color.color_line));
                    sdv.setInsideColor(getResources().getColor(R.color.color_line));
                }
                // This runs after layout so the sizes are measured. The bottom line is stretched
                // to fill the rest of the row; for example, a 120px row with a 20px top line and a
                // 30px dot gets a 70px minimum.
                v_line_bottom.post(() -> v_line_bottom.setMinimumHeight(helper.itemView.getMeasuredHeight() - v_line_top.getMeasuredHeight() - sdv.getMeasuredHeight()));
                // One timestamp in "yyyy-MM-dd HH:mm:ss" form is split into a month-day label and
                // an hour-minute label.
                String time = UtilDateTime.stringToString(info.getDatetime(),
                        "yyyy-MM-dd HH:mm:ss", "MM-dd");
                tv_data1.setText(time);
                time = UtilDateTime.stringToString(info.getDatetime(),
                        "yyyy-MM-dd HH:mm:ss", "HH:mm");
                tv_data2.setText(time);
                tv_tips.setText(info.getRemark());
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClicked(View v) {

    }

    @Override
    public void initData() {
        // TextUtils.isEmpty also treats a null number as empty, so no request is made in either
        // case.
        if (TextUtils.isEmpty(beanDeviceLogistic.getLogisticNo())) {
            getDefaultDialogBuilder(getActivity()).setContentText("获取物流单号失败,请联系客服").showDialog();
            finish();
        } else {
            final ActShoppingDeviceLogisticDetail that = this;
            MethodStaticHttpLiuHao.yifuYipayDeviceQueryLogisticDetailApp(getActivity(), beanDeviceLogistic.getLogisticNo(), response -> {
                BeanShoppingDeviceLogistic info = response.getRespData();
                // A null response or an empty item list leaves the rows and the status text as
                // they were.
                if (null != info && null != info.getList() && 0 != info.getList().size()) {
                    that.list.clear();
                    that.list.addAll(info.getList());
                    // The order comes from the items' own comparison, and the row sorted first
                    // gets the highlighted dot.
                    Collections.sort(that.list);
                    that.rv_list.getAdapter().notifyDataSetChanged();
                    that.tv_distribution_type.setText(info.getStatus_desc());
                }
            });
        }
    }
}
