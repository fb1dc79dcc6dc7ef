/*
 * Footer for XRefreshView: a layout holding one centred grey status TextView whose text each state
 * callback replaces. show hides or reveals only the TextView and records the flag that isShowing
 * returns. The footer height reported is the layout's measured height.
 */
package com.selvinex.app_core.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;

/**
 * 列表上拉加载的底部：一行状态文字
 */
public class ViewXRefreshFooter extends LinearLayout implements IFooterCallBack {

    private TextView tv_status;
    private boolean showing = false;

    public ViewXRefreshFooter(Context context, AttributeSet attrs) {
        super(context);
        setGravity(Gravity.CENTER);
        tv_status = new TextView(context);
        tv_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_status.setTextColor(Color.parseColor("#999999"));
        tv_status.setGravity(Gravity.CENTER);
        // 45 dp in pixels, e.g. 135 px at density 3.
        int height = (int) (45 * getResources().getDisplayMetrics().density);
        addView(tv_status, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        // Starts with the ready text before any state callback arrives.
        onStateReady();
    }

    //不自动加载时，点击加载更多
    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {
        tv_status.setText("点击加载更多");
        // Clicking anywhere on the footer, not just the text, starts loading more.
        setOnClickListener(v -> xRefreshView.startLoadMore());
    }

    @Override
    public void onStateReady() {
        tv_status.setText("上拉加载更多");
    }

    @Override
    public void onStateRefreshing() {
        tv_status.setText("正在加载...");
    }

    @Override
    public void onReleaseToLoadMore() {
        tv_status.setText("松开加载更多");
    }

    @Override
    public void onStateFinish(boolean hideFooter) {
        tv_status.setText("加载完成");
    }

    @Override
    public void onStateComplete() {
        tv_status.setText("没有更多数据了");
    }

    @Override
    public void show(boolean show) {
        showing = show;
        // GONE hides only the text; the footer layout itself stays visible.
        tv_status.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public int getFooterHeight() {
        // Returns 0 until the layout has been measured.
        return getMeasuredHeight();
    }
}
