/*
 * A FrameLayout that holds a single centred grey 14sp TextView filling the whole layer and shows
 * or hides itself from the status passed to showHttpStatusView, which also records that status.
 * The list view is only stored and returned through its setter and getter.
 */
package com.selvinex.app_core.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 列表(ViewXRefreshView)的状态层：盖在列表内容上面，无数据时显示提示，正常时隐藏
 */
public class ViewXRefreshStatusView extends FrameLayout {

    private ViewXRefreshView view_xRefreshLayout;
    private TextView tv_status;
    private HttpViewStatus httpViewStatus = HttpViewStatus.正常;

    public ViewXRefreshStatusView(Context context, AttributeSet attrs) {
        // Starts GONE, so the layer covers nothing until a status that shows it arrives.
        super(context);
        tv_status = new TextView(context);
        tv_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_status.setTextColor(Color.parseColor("#999999"));
        tv_status.setGravity(Gravity.CENTER);
        addView(tv_status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    /**
     * 显示对应的状态
     */
    public void showHttpStatusView(HttpViewStatus status) {
        httpViewStatus = status;
        // Only 无数据 sets the text and shows the layer. 正常 and any other value fall through to
        // default and hide it, leaving the old text in place.
        switch (status) {
            case 无数据:
                tv_status.setText("暂无数据");
                setVisibility(VISIBLE);
                break;
            case 正常:
            default:
                setVisibility(GONE);
                break;
        }
    }

    public void setView_xRefreshLayout(ViewXRefreshView view_xRefreshLayout) {
        this.view_xRefreshLayout = view_xRefreshLayout;
    }

    public ViewXRefreshView getView_xRefreshLayout() {
        return view_xRefreshLayout;
    }

    public enum HttpViewStatus {
        //有数据，隐藏状态层
        正常,
        //列表为空
        无数据
    }
}
