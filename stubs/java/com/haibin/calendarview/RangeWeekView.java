// Stand-in for haibin CalendarView (not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Week row for range selection (see RangeMonthView). */
public abstract class RangeWeekView extends BaseWeekView {

    public RangeWeekView(Context context) {
        super(context);
    }

    @Override
    protected void drawDay(Canvas canvas, int index, Calendar calendar, int x) {
        boolean isSelected = isRangeSelected(calendar);
        // Fixed false here, so scheme marks are never drawn, while the library takes this flag
        // from the day's own scheme.
        boolean hasScheme = false;
        if (isSelected) {
            boolean pre = index > 0 && isRangeSelected(mItems.get(index - 1));
            boolean next = index < mItems.size() - 1 && isRangeSelected(mItems.get(index + 1));
            boolean drawScheme = onDrawSelected(canvas, calendar, x, hasScheme, pre, next);
            if (hasScheme && drawScheme) onDrawScheme(canvas, calendar, x, true);
        } else if (hasScheme) {
            onDrawScheme(canvas, calendar, x, false);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
