/*
 * Holds a start and an end Calendar for a picked date range, exposing their year, month and day
 * fields and a yyyy-MM-dd text form.
 */
package com.selvinex.app.main.bean;

import com.selvinex.app_core.utils.UtilDateTime;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 描述：日期选择的日期范围
 */
public class BeanRangeCalendar implements Serializable {
    private Calendar mCalendarStart;
    private Calendar mCalendarEnd;
    
    /**
     * Stores both references as given, without copying, so later changes to the passed Calendars
     * show through every getter; neither is checked for null.
     */
    public BeanRangeCalendar(Calendar mCalendarStart, Calendar mCalendarEnd) {
        this.mCalendarStart = mCalendarStart;
        this.mCalendarEnd = mCalendarEnd;
    }
    
    public int getmCalendarStartYear() {
        return mCalendarStart.get(Calendar.YEAR);
    }
    
    /**
     * Calendar.MONTH is zero-based, so a March start date returns 2, not 3; the end-month getter
     * below behaves the same way.
     */
    public int getmCalendarStartMonth() {
        return mCalendarStart.get(Calendar.MONTH);
    }
    
    public int getmCalendarStartDay() {
        return mCalendarStart.get(Calendar.DAY_OF_MONTH);
    }
    
    public int getmCalendarEndYear() {
        return mCalendarEnd.get(Calendar.YEAR);
    }
    
    public int getmCalendarEndMonth() {
        return mCalendarEnd.get(Calendar.MONTH);
    }
    
    public int getmCalendarEndDay() {
        return mCalendarEnd.get(Calendar.DAY_OF_MONTH);
    }
    
    public Calendar getmCalendarStart() {
        return mCalendarStart;
    }
    
    public void setmCalendarStart(Calendar mCalendarStart) {
        this.mCalendarStart = mCalendarStart;
    }
    
    public Calendar getmCalendarEnd() {
        return mCalendarEnd;
    }
    
    public void setmCalendarEnd(Calendar mCalendarEnd) {
        this.mCalendarEnd = mCalendarEnd;
    }
    
    @Override
    public String toString() {
        // Formats both ends by their millisecond time; a null start or end throws
        // NullPointerException here.
        return "Bean_Range_Calendar{" +
                "mCalendarStart=" + UtilDateTime.dateToString(mCalendarStart.getTimeInMillis(), "yyyy-MM-dd") +
                ", mCalendarEnd=" + UtilDateTime.dateToString(mCalendarEnd.getTimeInMillis(), "yyyy-MM-dd") +
                '}';
    }
}
