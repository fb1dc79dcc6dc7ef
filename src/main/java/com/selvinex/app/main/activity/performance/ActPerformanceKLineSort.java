/*
 * Lets the user reorder the metrics of the performance chart and show or hide each one, then saves
 * the result. The stored list is loaded and sorted, and currentLastUnablePosition marks the last
 * shown row before the first hidden one; the arrow icons of every row depend on it. The up and
 * down arrows, and drag gestures through the touch helper, move rows with onItemMove, which swaps
 * only two shown rows. Toggling a row re-sorts and redraws the whole list, and the Done button in
 * the title bar writes the list back through MethodStatic and closes the screen.
 */
package com.selvinex.app.main.activity.performance;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.main.bean.BeanPerformanceSort;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.bean.BeanPageFrameConfig;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilSpan;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.drag.RecyclerListAdapter;
import com.selvinex.app_core.view.adepter.drag.SimpleItemTouchHelperCallback;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/tq/act/ActPerformanceKLineSort")
public class ActPerformanceKLineSort extends AbstractAct {


    @Override
    protected void onCreated(Bundle bundle) {
        init(new BeanPageFrameConfig(R.layout.act_performance_k_line_sort));

    }

    /**
     * Kept as a field so onItemMove can post move and change notifications.
     */
    private RecyclerListAdapter<BeanPerformanceSort> adapter;
    private RecyclerView rv_list;
    private TextView tv_right;

    @Override
    public void findView() {
        rv_list = findViewById(R.id.rv_list);
        tv_right = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "完成", 0);


    }

    /**
     * Replaced in initData. The adapter keeps whichever list object this field holds when initView
     * builds it, so a later replacement would not reach the adapter.
     */
    private List<BeanPerformanceSort> list = new ArrayList<>();

    @Override
    public void initData() {
        list = MethodStatic.getPerformanceSortList();
        // Sorting here also sets currentLastUnablePosition before any row is bound.
        reSortList();
    }


    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "自定义数据");

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        rv_list.setAdapter(adapter = new RecyclerListAdapter<BeanPerformanceSort>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.act_performance_k_line_sort_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder, List<BeanPerformanceSort> list, int position) {
                BeanPerformanceSort bean = list.get(position);

                SimpleDraweeView sdv_above = holder.getView(R.id.sdv_above);
                SimpleDraweeView sdv_below = holder.getView(R.id.sdv_below);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_right = holder.getView(R.id.tv_right);
                CardView card_bg = holder.getView(R.id.card_bg);

                // These runnables tint the card while a row is selected and restore its colour
                // afterwards; the holder class decides when they run.
                holder.setSelectRunnable(() -> {
                    card_bg.setCardBackgroundColor(getResources().getColor(R.color.primaryColorOff));
                });
                holder.setUnSelectRunnable(() -> {
                    card_bg.setCardBackgroundColor(getResources().getColor(R.color.text_color_1));

                });

                UtilLog.logE(currentLastUnablePosition);
                // The arrows follow currentLastUnablePosition, the index of the last shown row.
                // With rows 0 to 2 shown and rows 3 and 4 hidden it is 2: row 0 gets only the down
                // arrow, row 1 gets both, row 2 gets only the up arrow, and rows 3 and 4 get
                // neither. When the value is 0 or -1, row 0 gets neither.
                if (position == 0 && currentLastUnablePosition <= 0) {
                    sdv_above.setActualImageResource(R.mipmap.icon_filter_up_disable);
                    sdv_below.setActualImageResource(R.mipmap.icon_filter_down_disable);
                } else if (position == 0) {
                    sdv_above.setActualImageResource(R.mipmap.icon_filter_up_disable);
                    sdv_below.setActualImageResource(R.mipmap.icon_filter_down_enable);
                } else if (position < currentLastUnablePosition) {
                    sdv_above.setActualImageResource(R.mipmap.icon_filter_up_enable);
                    sdv_below.setActualImageResource(R.mipmap.icon_filter_down_enable);
                } else if (position == currentLastUnablePosition) {
                    sdv_above.setActualImageResource(R.mipmap.icon_filter_up_enable);
                    sdv_below.setActualImageResource(R.mipmap.icon_filter_down_disable);
                } else {
                    sdv_above.setActualImageResource(R.mipmap.icon_filter_up_disable);
                    sdv_below.setActualImageResource(R.mipmap.icon_filter_down_disable);
                }

                EnumPerformance enum_performance = bean.getEnum_performance();
                // The label is the metric's name and sub name, followed by its unit in
                // parentheses.
                tv_name.setText(new UtilSpan().append(enum_performance.getKey().getName() + enum_performance.getValue().getSubName()).append("(").append(bean.getEnum_performance().getValue().getUnit()).append(")").create());
                // A shown row offers a hide action and a hidden row offers a show action, each
                // with its own text colours.
                if (bean.isShow()) {
                    tv_right.setText("隐藏");
                    tv_right.setTextColor(getResources().getColor(R.color.text_color_4));
                    tv_name.setTextColor(getResources().getColor(R.color.text_color_5));

                } else {
                    tv_right.setText("显示");
                    tv_right.setTextColor(getResources().getColor(R.color.primaryColorOn));
                    tv_name.setTextColor(getResources().getColor(R.color.text_color_3));
                }

                sdv_below.setOnClickListener(v -> {
                    // The position is read when the click happens, because rows move after binding
                    // and the bound position would be out of date.
                    int absoluteAdapterPosition = holder.getAdapterPosition();
                    // The last row has nothing below it, so the down arrow does nothing there;
                    // likewise the up arrow does nothing on row 0.
                    if (absoluteAdapterPosition < ActPerformanceKLineSort.this.list.size() - 1) {
                        onItemMove(absoluteAdapterPosition, absoluteAdapterPosition + 1);
                    }
                });
                sdv_above.setOnClickListener(v -> {
                    int absoluteAdapterPosition = holder.getAdapterPosition();
                    if (absoluteAdapterPosition > 0) {
                        onItemMove(absoluteAdapterPosition, absoluteAdapterPosition - 1);
                    }
                });
                tv_right.setOnClickListener(v -> {
                    // Flipping visibility can change the sort order and the last shown index, so
                    // the whole list is re-sorted and every row is bound again.
                    bean.setShow(!bean.isShow());
                    reSortList();
                    notifyDataSetChanged();
                });
            }

            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                UtilLog.logE("onItemMove", fromPosition, toPosition);
                // A move happens only when both the source and the target rows are shown, so
                // hidden rows never move and a shown row cannot enter the hidden part.
                if (ActPerformanceKLineSort.this.list.get(toPosition).isShow() && ActPerformanceKLineSort.this.list.get(fromPosition).isShow()) {
                    BeanPerformanceSort dataBean = ActPerformanceKLineSort.this.list.remove(fromPosition);
                    ActPerformanceKLineSort.this.list.add(toPosition, dataBean);
                    // After the move, both positions are rebound so the items now at them redraw
                    // their arrows for their new places.
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    adapter.notifyItemChanged(fromPosition);
                    adapter.notifyItemChanged(toPosition);

                }
            }
        });
        //创建并设置Callback

// 绑定拖拽事件
        rv_list_helper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter));
//将拖拽功能与RecycleView绑定起来
        rv_list_helper.attachToRecyclerView(rv_list);
    }

    private ItemTouchHelper rv_list_helper;

    /**
     * Sorts with BeanPerformanceSort.ComparatorSort, then scans from the top for the first hidden
     * row and sets currentLastUnablePosition to the index just before it. For a list of 5 whose
     * first hidden row is at index 3, the result is 2. With no hidden row it is 4, with a hidden
     * first row it is -1, and an empty list also gives -1.
     */
    private void reSortList() {
        Collections.sort(list, new BeanPerformanceSort.ComparatorSort());
        currentLastUnablePosition = list.size() - 1;
        for (int i = 0; i < list.size(); i++) {
            BeanPerformanceSort bean = list.get(i);
            if (bean.isShow()) {
            } else {
                currentLastUnablePosition = i - 1;
                break;
            }
        }
    }

    /**
     * Holds Integer.MAX_VALUE until reSortList first runs.
     */
    private int currentLastUnablePosition = Integer.MAX_VALUE;

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_right);
    }


    @Override
    public void onClicked(View v) {

        if (v.getId() == tv_right.getId()) {
            // The reordered list, with its visibility changes, is saved only from this button,
            // just before the screen closes.
            MethodStatic.setPerformanceSortList(list);
            finish();
        }

    }
}
