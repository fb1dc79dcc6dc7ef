// Stand-in for haibin CalendarView (not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/** A month as a 6 x 7 grid of days, weeks starting on Sunday. */
public abstract class BaseMonthView extends BaseView {

    protected int mYear;
    protected int mMonth;

    public BaseMonthView(Context context) {
        super(context);
    }

    /** Shows year/month (1-12) and rebuilds the days of the grid. */
    void setMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Weeks here always start on Sunday. The library follows the week start set on its
        // CalendarView, which defaults to Sunday but can also be Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.getYear() == today.get(java.util.Calendar.YEAR)
                    && day.getMonth() == today.get(java.util.Calendar.MONTH) + 1
                    && day.getDay() == today.get(java.util.Calendar.DAY_OF_MONTH));
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mItems = items;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The grid is always six rows high here. The library can shrink it to the month's own
        // number of rows in its fit-month mode.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight * 6);
    }

    @Override
    protected int indexAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0) return -1;
        int col = (int) (x / mItemWidth);
        int row = (int) (y / mItemHeight);
        if (col < 0 || col > 6 || row < 0 || row > 5) return -1;
        return row * 7 + col;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) return;
        updateCellSize(getWidth());
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            drawDay(canvas, i, mItems.get(i), x, y);
        }
    }

    protected abstract void drawDay(Canvas canvas, int index, Calendar calendar, int x, int y);
}
