// Stand-in for AndroidSwipeLayout (not served by any registry): only the members this app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row whose last child (the surface) can be dragged left to uncover the children under it (the
 * bottom views, at the right edge). On release it snaps open or closed. setSwipeEnabled(false)
 * keeps it closed and leaves touches to the children.
 */
public class SwipeLayout extends FrameLayout {

    private boolean swipeEnabled = true;
    private float downX;
    private float startTranslation;
    private boolean dragging;
    private final int touchSlop;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        // Disabling also animates an open row closed. The library's setSwipeEnabled only stops new
        // swipes and leaves the row as it is.
        if (!enabled) close();
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** width of the widest bottom view */
    private int dragRange() {
        int range = 0;
        for (int i = 0; i < getChildCount() - 1; i++) range = Math.max(range, getChildAt(i).getWidth());
        return range;
    }

    public void open() {
        View s = surface();
        if (s != null) s.animate().translationX(-dragRange()).setDuration(200).start();
    }

    public void close() {
        View s = surface();
        if (s != null) s.animate().translationX(0).setDuration(200).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = surface().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getChildCount() < 2) return super.onTouchEvent(ev);
        View s = surface();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = s.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = Math.max(-dragRange(), Math.min(0, startTranslation + ev.getX() - downX));
                s.setTranslationX(t);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The snap here depends only on position, opening past half the range. The library
                // also weighs release speed and uses different thresholds depending on whether the
                // row started open or closed.
                if (-s.getTranslationX() > dragRange() / 2f) open();
                else close();
                return true;
        }
        return true;
    }
}
