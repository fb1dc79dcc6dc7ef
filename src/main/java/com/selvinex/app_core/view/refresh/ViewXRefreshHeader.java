/*
 * Header for XRefreshView: a layout with one centred grey status TextView whose text is set by
 * each refresh state. Drag progress and last refresh time are ignored, and hide and show toggle
 * the whole layout. The height reported is the layout's measured height.
 */
package com.selvinex.app_core.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * 列表下拉刷新的头部：一行状态文字
 */
public class ViewXRefreshHeader extends LinearLayout implements IHeaderCallBack {

    private TextView tv_status;

    public ViewXRefreshHeader(Context context, AttributeSet attrs) {
        super(context);
        setGravity(Gravity.CENTER);
        tv_status = new TextView(context);
        tv_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_status.setTextColor(Color.parseColor("#999999"));
        // 50 dp in pixels, e.g. 150 px at density 3.
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        addView(tv_status, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        tv_status.setGravity(Gravity.CENTER);
        // Starts with the idle pull-down text.
        onStateNormal();
    }

    @Override
    public void onStateNormal() {
        tv_status.setText("下拉刷新");
    }

    @Override
    public void onStateReady() {
        tv_status.setText("释放立即刷新");
    }

    @Override
    public void onStateRefreshing() {
        tv_status.setText("正在刷新...");
    }

    @Override
    public void onStateFinish(boolean success) {
        // The success flag picks between the finished and failed texts.
        tv_status.setText(success ? "刷新完成" : "刷新失败");
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) {
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {
    }

    @Override
    public void hide() {
        // Unlike the footer, hiding removes the whole header from the layout.
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        // Returns 0 until the layout has been measured.
        return getMeasuredHeight();
    }
}
