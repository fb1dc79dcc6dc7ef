// Stand-in for haibin CalendarView (not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A week-day bar over one month (a MonthView/RangeMonthView subclass chosen by setMonthView).
 * Single mode: a tap on a day inside setRange selects it (onCalendarSelect), outside it calls
 * onCalendarOutOfRange; scrollToCalendar shows that month and selects the day (isClick false).
 * Range mode: the first tap starts a range (onCalendarRangeSelect(day, false)), the next one on
 * or after it ends it (..., true); an earlier day starts over. Month changes call the
 * OnMonthChangeListener; with setMonthViewScrollable(true) a horizontal fling turns the month.
 */
public class CalendarView extends LinearLayout {

    public static final int SELECT_MODE_DEFAULT = 0;
    public static final int SELECT_MODE_SINGLE = 1;
    public static final int SELECT_MODE_RANGE = 2;

    private final FrameLayout mMonthContainer;
    private BaseMonthView mMonthView;
    private Class<?> mWeekViewClass;
    private int mSelectMode = SELECT_MODE_DEFAULT;
    private boolean mMonthViewScrollable = true;

    private Calendar mMinCalendar = new Calendar(1971, 1, 1);
    private Calendar mMaxCalendar = new Calendar(2055, 12, 31);
    private int mYear;
    private int mMonth;

    private Calendar mSelectedCalendar;
    private Calendar mSelectedStart;
    private Calendar mSelectedEnd;

    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnCalendarRangeSelectListener mCalendarRangeSelectListener;

    private final GestureDetector mGestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF333333);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekBar.addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        mMonthContainer = new FrameLayout(context);
        addView(mMonthContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Calendar today = today();
        mYear = today.getYear();
        mMonth = today.getMonth();
        mSelectedCalendar = today;
        // A horizontal fling turns one whole month at once; the library instead pages months in a
        // ViewPager that follows the finger.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!mMonthViewScrollable || e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                turnMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        setMonthView(DefaultMonthView.class);
    }

    private static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        Calendar day = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        day.setCurrentDay(true);
        day.setCurrentMonth(true);
        return day;
    }

    // ------------------------------------------------------------------ settings

    public void setSelectSingleMode() {
        mSelectMode = SELECT_MODE_SINGLE;
        mSelectedStart = mSelectedEnd = null;
        refresh();
    }

    public void setSelectRangeMode() {
        mSelectMode = SELECT_MODE_RANGE;
        mSelectedStart = mSelectedEnd = null;
        refresh();
    }

    /** The month grid is a new instance of this class (constructor (Context)). */
    public void setMonthView(Class<?> cls) {
        try {
            BaseMonthView view = (BaseMonthView) cls.getConstructor(Context.class).newInstance(getContext());
            view.setup(this);
            mMonthContainer.removeAllViews();
            mMonthContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            mMonthView = view;
            mMonthView.setMonth(mYear, mMonth);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create month view " + cls, e);
        }
    }

    /** Kept for the week (collapsed) mode; this calendar always shows whole months. */
    public void setWeekView(Class<?> cls) {
        mWeekViewClass = cls;
    }

    public void setMonthViewScrollable(boolean monthViewScrollable) {
        mMonthViewScrollable = monthViewScrollable;
    }

    /** Days from min to max (months 1-12) may be chosen; others are out of range. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinCalendar = new Calendar(minYear, minYearMonth, minYearDay);
        mMaxCalendar = new Calendar(maxYear, maxYearMonth, maxYearDay);
        refresh();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mCalendarRangeSelectListener = listener;
    }

    // ------------------------------------------------------------------ state

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    public void clearSelectRange() {
        mSelectedStart = mSelectedEnd = null;
        refresh();
    }

    /** Shows the month of year/month/day and selects the day (month 1-12). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = new Calendar(year, month, day);
        c.setCurrentMonth(true);
        Calendar t = today();
        c.setCurrentDay(c.equals(t));
        mSelectedCalendar = c;
        showMonth(year, month);
        if (mSelectMode != SELECT_MODE_RANGE && mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(c, false);
        }
    }

    private void turnMonth(int delta) {
        int m = mMonth + delta;
        int y = mYear;
        if (m > 12) {
            m = 1;
            y++;
        } else if (m < 1) {
            m = 12;
            y--;
        }
        if (y * 100 + m < mMinCalendar.getYear() * 100 + mMinCalendar.getMonth()
                || y * 100 + m > mMaxCalendar.getYear() * 100 + mMaxCalendar.getMonth()) return;
        showMonth(y, m);
    }

    private void showMonth(int year, int month) {
        boolean changed = year != mYear || month != mMonth;
        mYear = year;
        mMonth = month;
        refresh();
        if (changed && mMonthChangeListener != null) mMonthChangeListener.onMonthChange(year, month);
    }

    private void refresh() {
        if (mMonthView != null) mMonthView.setMonth(mYear, mMonth);
    }

    boolean isInRange(Calendar c) {
        return c.compareTo(mMinCalendar) >= 0 && c.compareTo(mMaxCalendar) <= 0;
    }

    boolean isSelected(Calendar c) {
        return mSelectMode != SELECT_MODE_RANGE && c.equals(mSelectedCalendar);
    }

    boolean isInSelectedRange(Calendar c) {
        if (mSelectedStart == null) return false;
        if (mSelectedEnd == null) return c.equals(mSelectedStart);
        return c.compareTo(mSelectedStart) >= 0 && c.compareTo(mSelectedEnd) <= 0;
    }

    void onDayClick(Calendar c) {
        if (mSelectMode == SELECT_MODE_RANGE) {
            if (!isInRange(c)) {
                if (mCalendarRangeSelectListener != null) mCalendarRangeSelectListener.onCalendarSelectOutOfRange(c);
                return;
            }
            mSelectedCalendar = c;
            if (mSelectedStart == null || mSelectedEnd != null || c.compareTo(mSelectedStart) < 0) {
                mSelectedStart = c;
                mSelectedEnd = null;
                refresh();
                if (mCalendarRangeSelectListener != null) mCalendarRangeSelectListener.onCalendarRangeSelect(c, false);
            } else {
                // The range end is taken with no length check, so onSelectOutOfRange is never
                // called in this stub; the library calls it when a range breaks the limits set by
                // setSelectRange.
                mSelectedEnd = c;
                refresh();
                if (mCalendarRangeSelectListener != null) mCalendarRangeSelectListener.onCalendarRangeSelect(c, true);
            }
            return;
        }
        if (!isInRange(c)) {
            if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarOutOfRange(c);
            return;
        }
        mSelectedCalendar = c;
        refresh();
        if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarSelect(c, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return false;
    }

    // ------------------------------------------------------------------ listeners

    public interface OnMonthChangeListener {
        /** month 1-12 */
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        /** a day outside setRange was tapped */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** the range would break a minimum/maximum length */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** isEnd false: the range starts at calendar; true: it ends there */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    /** Month grid used until setMonthView: a filled circle for the selected day. */
    public static class DefaultMonthView extends MonthView {

        public DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(android.graphics.Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() && isInRange(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
