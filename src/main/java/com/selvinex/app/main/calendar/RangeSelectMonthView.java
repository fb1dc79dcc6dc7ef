/*
 * Draws the day cells of a range-selection month grid. onPreviewHook sets a shared radius and an
 * outline style for scheme marks. onDrawSelected paints a circle that joins its selected
 * neighbours with half or full bands, onDrawScheme outlines marked days, and onDrawText picks the
 * paint for the day number. The shapes use mRadius, which stays 0 until onPreviewHook has run.
 */
package com.selvinex.app.main.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

// 日历月 视图
public class RangeSelectMonthView extends RangeMonthView {

    private int mRadius;

    public RangeSelectMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // The integer division runs first. A 100x80 cell gives 80 / 5 = 16, times 2 = 32, so the
        // circle is 64 pixels high inside the 80-pixel cell.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isSelectedPre, boolean isSelectedNext) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        // A cell whose neighbours on both sides are selected gets a full-width band. The last cell
        // of a run gets a left half band capped by a circle, so a run reads as one pill.
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            // The first cell of a run extends a band to its right edge, and a lone selected day is
            // only the circle.
            if (isSelectedNext) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean isMonthView, boolean isSelected) {
        final float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // Days that are not today get the highlighted paint only if they are in the current month,
        // inside the range and not intercepted. All other such days fall back to
        // mOtherMonthTextPaint.
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (isMonthView) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
