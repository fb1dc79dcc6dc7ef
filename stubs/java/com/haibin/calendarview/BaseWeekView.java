// Stand-in for haibin CalendarView (not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/** One week (Sunday first) as a single row of days. */
public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    /** Shows the week holding day (month 1-12 is the one counted as current). */
    void setWeek(Calendar day, int currentMonth) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar d = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            d.setCurrentMonth(d.getMonth() == currentMonth);
            d.setCurrentDay(d.getYear() == today.get(java.util.Calendar.YEAR)
                    && d.getMonth() == today.get(java.util.Calendar.MONTH) + 1
                    && d.getDay() == today.get(java.util.Calendar.DAY_OF_MONTH));
            items.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mItems = items;
        invalidate();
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
