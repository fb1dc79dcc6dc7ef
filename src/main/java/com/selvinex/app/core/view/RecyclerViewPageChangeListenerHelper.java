/*
 * Turns RecyclerView scroll events into page-change events for a snapping list. Scroll and state
 * callbacks are forwarded to the listener as they arrive. When scrolling stops, the position of
 * the view the SnapHelper settles on is reported through onPageSelected, but only if it differs
 * from the last reported page.
 */
package com.selvinex.app.core.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Describ:完成RecyclerView页面变化监听
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener{
    private SnapHelper snapHelper;
    private OnPageChangeListener onPageChangeListener;
    //老位置
    private int oldPosition = -1;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(onPageChangeListener!=null){
            onPageChangeListener.onScrolled(recyclerView, dx,dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The snap view is looked up on every state change, even when no listener is set; if no
        // view is found, the position falls back to 0.
        View snapView = snapHelper.findSnapView(layoutManager);
        int position=0;
        if (snapView != null) {
            position = layoutManager.getPosition(snapView);
        }
        if(onPageChangeListener!=null){
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
            // A page is reported only once scrolling is idle and the position has changed. For
            // example, settling on page 2 twice in a row fires onPageSelected(2) once.
            if(newState==RecyclerView.SCROLL_STATE_IDLE&&oldPosition!=position){
                oldPosition = position;
                onPageChangeListener.onPageSelected(position);
            }
        }
    }

    public interface OnPageChangeListener {

        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }
}
