/*
 * Adds a switch that turns off vertical scrolling to GridLayoutManager; every other behaviour is
 * left to the superclass.
 */
package com.selvinex.app_core.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 * GridLayoutManager whose vertical scrolling can be switched off.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    /**
     * Defaults to true, so the manager acts like a plain GridLayoutManager until the switch is
     * turned off.
     */
    private boolean mCanVerticalScroll = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public ScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // When the switch is off, RecyclerView is told that no vertical scrolling is possible,
        // whatever the orientation; otherwise the superclass answers from the orientation.
        if (!mCanVerticalScroll) {
            return false;
        }
        return super.canScrollVertically();
    }

    /**
     * Takes effect the next time RecyclerView calls canScrollVertically.
     */
    public void setmCanVerticalScroll(boolean canScrollVertical) {
        this.mCanVerticalScroll = canScrollVertical;
    }
}
