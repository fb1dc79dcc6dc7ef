/*
 * Week-row renderer for the calendar library: a filled circle marks the selected day, an outlined
 * circle marks days with a scheme, and day numbers are coloured by state. Both circles share the
 * radius computed in onPreviewHook.
 */
package com.selvinex.app.main.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

// 周历 视图(单选)
public class SingleSelectWeekView extends WeekView {

    /**
     * Radius shared by the selection circle and the scheme ring, set in onPreviewHook.
     */
    private int mRadius;

    public SingleSelectWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Two fifths of the smaller cell side, divided first in integer math: a 100x80 cell gives
        // 80/5*2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // STROKE makes the scheme circle an outline, unlike the filled selection circle.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // A week view has a single row, so the centre y is half the item height with no row
        // offset.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        // Returning false leaves the selected day without the scheme ring.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * Selected days use the select paint; otherwise today uses the current-day paint, and other
     * days get the scheme or current-month paint only when in the current month, in range and not
     * intercepted, else the other-month paint.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // No row offset in a week view, so the baseline is mTextBaseLine alone.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
