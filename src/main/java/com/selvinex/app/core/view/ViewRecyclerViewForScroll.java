/*
 * A RecyclerView meant to sit inside a ScrollView. It measures with a near-unbounded height so
 * every row is laid out at once, and it turns off nested scrolling. Shortly after creation it
 * scrolls the first ScrollView in its window's view tree back to the top.
 */
package com.selvinex.app.core.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.selvinex.app_core.utils.UtilLog;

import java.util.ArrayList;
import java.util.List;

public class ViewRecyclerViewForScroll extends RecyclerView {
    public ViewRecyclerViewForScroll(Context context) {
        super(context);
        init();
    }

    public ViewRecyclerViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewRecyclerViewForScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The delay lets the view be attached, so getRootView reaches the window's hierarchy
        // rather than this view alone.
        postDelayed(() -> {
            List<ScrollView> allScrollView = getAllScrollView(getRootView());
            UtilLog.logE("allChildViews.size()", allScrollView.size());
            if (allScrollView == null || allScrollView.size() == 0) {
                return;
            }
            // The walk adds a parent before its children, so index 0 is never nested inside
            // another collected ScrollView.
            ScrollView scrollView = allScrollView.get(0);
            scrollView.scrollTo(0, 0);//防止有父ScrollView的时候，自动滑到最底部
        }, 50);

        //防止作为子View的时候，嵌套滑动RecyclerView
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // Integer.MAX_VALUE >> 2 fits MeasureSpec's 30-bit size field; with AT_MOST the list takes
        // its full content height instead of scrolling.
        int mLongHeightSpec = MeasureSpec
                .makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, mLongHeightSpec);
    }


    private List<ScrollView> getAllScrollView(View view) {
        List<ScrollView> allChildViews = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                final View viewchild = vp.getChildAt(i);
                // Exact class match: subclasses of ScrollView are not collected, though their
                // children are still searched.
                if (viewchild.getClass().equals(ScrollView.class)) {
                    allChildViews.add((ScrollView) viewchild);
                }
                //DFS
                allChildViews.addAll(getAllScrollView(viewchild));
            }
        }
        return allChildViews;
    }
}
