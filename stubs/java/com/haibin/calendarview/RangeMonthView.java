// Stand-in for haibin CalendarView (not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Month view for range selection: each day of the chosen range is drawn selected, told whether
 * the day before / after is selected too so the marks can join.
 */
public abstract class RangeMonthView extends BaseMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void drawDay(Canvas canvas, int index, Calendar calendar, int x, int y) {
        boolean isSelected = calendar.isCurrentMonth() && isRangeSelected(calendar);
        boolean hasScheme = false;
        if (isSelected) {
            boolean pre = index % 7 != 0 && index > 0 && mItems.get(index - 1).isCurrentMonth() && isRangeSelected(mItems.get(index - 1));
            boolean next = index % 7 != 6 && index + 1 < mItems.size() && mItems.get(index + 1).isCurrentMonth() && isRangeSelected(mItems.get(index + 1));
            boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme, pre, next);
            if (hasScheme && drawScheme) onDrawScheme(canvas, calendar, x, y, true);
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /** @return whether the scheme mark is drawn as well */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
