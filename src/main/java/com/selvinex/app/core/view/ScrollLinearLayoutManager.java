/*
 * Layout manager that can veto vertical scrolling: with the flag off, canScrollVertically reports
 * false whatever the orientation; with it on, LinearLayoutManager decides.
 */
package com.selvinex.app.core.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose vertical scrolling can be switched off.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Defaults to true, so the manager behaves like a plain LinearLayoutManager until disabled.
     */
    private boolean mCanVerticalScroll = true;

    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        if (!mCanVerticalScroll) {
            return false;
        }
        return super.canScrollVertically();
    }

    public void setmCanVerticalScroll(boolean canScrollVertical) {
        this.mCanVerticalScroll = canScrollVertical;
    }
}
