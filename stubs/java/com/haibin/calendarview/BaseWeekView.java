// Stand-in for haibin CalendarView (not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** One week (Sunday first) as a single row of days. */
public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight);
    }

    @Override
    protected int indexAt(float x, float y) {
        if (mItemWidth == 0) return -1;
        int col = (int) (x / mItemWidth);
        return col < 0 || col > 6 ? -1 : col;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) return;
        updateCellSize(getWidth());
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            drawDay(canvas, i, mItems.get(i), i * mItemWidth);
        }
    }

    protected abstract void drawDay(Canvas canvas, int index, Calendar calendar, int x);
}
