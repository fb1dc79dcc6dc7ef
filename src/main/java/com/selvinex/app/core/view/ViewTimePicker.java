/*
 * Lets the user pick a year, then a start and end month within it, on wheels limited to the span
 * from initStartCalendar to endCalendar. init inflates a year wheel, two month wheels and a fixed
 * separator wheel, then calls setSolar, which builds every adapter and installs the selection
 * listeners. Each listener narrows the ranges of the wheels after it (year, then start month, then
 * end month) and resets them to their first item. It then updates currentYear, currentStartMonth
 * and currentEndMonth and reports them. Wheel indexes are 0-based offsets from each adapter's
 * minimum; months are 1-based.
 */
package com.selvinex.app.core.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.selvinex.app_core.R;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.view.wheelView.ArrayWheelAdapter;
import com.selvinex.app_core.view.wheelView.WheelView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择器(滚轮样式)
 */

public class ViewTimePicker extends AutoLinearLayout {

    //开始选择的范围
    private Calendar initStartCalendar = Calendar.getInstance();
    //结束选择的范围
    private Calendar endCalendar = Calendar.getInstance();
    //当前选择到的年
    private int currentYear;
    //当前选择到的开始月份
    private int currentStartMonth;
    //当前选择到的结束月份
    private int currentEndMonth;

    private WheelView wheel_time_month_start;//开始：月
    private WheelView wheel_time_month_end;//结束：月
    private WheelView wheel_time_other;
    private WheelView wheel_time_day_start;//开始：日(暂时用不到)
    private WheelView wheel_time_day_end;//结束：日(暂时用不到)
    private WheelView wheel_time_year_start;//开始&结束（都用这个）：年

    /**
     * Optional, and every notification checks it for null; changes made before it is set,
     * including the one from init, are not reported.
     */
    private onSelectChangeListener onSelectChangeListener;

    public ViewTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ViewTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ViewTimePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * 设置起始年月
     */
    public void setSolar(int year, int startMonth) {
        // End month is set equal to start month, so each call resets the span to a single month;
        // the listener is told before the wheels are rebuilt.
        currentYear = year;
        currentStartMonth = startMonth;
        currentEndMonth = startMonth;
        UtilLog.logE("onItemSelectedListener", currentYear, currentStartMonth, currentEndMonth);
        if (onSelectChangeListener != null)
            onSelectChangeListener.onTimeSelectChanged(currentYear, currentStartMonth, currentEndMonth);

        // Months are made 1-based by adding 1 to Calendar.MONTH. The year wheel index is the
        // offset from yearStart, so 2023 in a range starting 2022 is index 1.
        int yearStart = initStartCalendar.get(Calendar.YEAR);
        int yearEnd = endCalendar.get(Calendar.YEAR);
        wheel_time_year_start.setAdapter(new NumericWheelAdapterIncludeString(yearStart, yearEnd, "年"));
        int monthStart = initStartCalendar.get(Calendar.MONTH) + 1;
        int monthEnd = endCalendar.get(Calendar.MONTH) + 1;
        wheel_time_year_start.setCurrentItem(year - yearStart);//设置初始年份
        // A one-year span uses its own months; the first year runs to 12, the last starts at 1,
        // and a middle year spans 1 to 12. The end wheel starts at startMonth so the end cannot
        // precede it. For example, range 2022-03 to 2024-08 with setSolar(2022, 5) gives start
        // months 3 to 12 at item 2 and end months 5 to 12.
        if (yearStart == yearEnd) {
            wheel_time_month_start.setAdapter(new NumericWheelAdapterIncludeString(monthStart, monthEnd, "月"));
            wheel_time_month_start.setCurrentItem(startMonth - monthStart);
            wheel_time_month_end.setAdapter(new NumericWheelAdapterIncludeString(monthStart + startMonth - monthStart, monthEnd, "月"));
        } else if (year == yearStart) {
            wheel_time_month_start.setAdapter(new NumericWheelAdapterIncludeString(monthStart, 12, "月"));
            wheel_time_month_start.setCurrentItem(startMonth - monthStart);
            wheel_time_month_end.setAdapter(new NumericWheelAdapterIncludeString(monthStart + startMonth - monthStart, 12, "月"));
        } else if (year == yearEnd) {
            wheel_time_month_start.setAdapter(new NumericWheelAdapterIncludeString(1, monthEnd, "月"));
            wheel_time_month_start.setCurrentItem(startMonth - 1);
            wheel_time_month_end.setAdapter(new NumericWheelAdapterIncludeString(startMonth, monthEnd, "月"));
        } else {
            wheel_time_month_start.setAdapter(new NumericWheelAdapterIncludeString(1, 12, "月"));
            wheel_time_month_start.setCurrentItem(startMonth - 1);
            wheel_time_month_end.setAdapter(new NumericWheelAdapterIncludeString(startMonth, 12, "月"));
        }

        wheel_time_year_start.setOnItemSelectedListener(index -> {
            // Captured lambda values are final, so they are copied into locals that each year case
            // can narrow.
            int monthStart1 = monthStart;
            int monthEnd1 = monthEnd;
            index += yearStart;
            currentYear = index;

            if (yearStart != yearEnd) {
                if (index == yearStart) {
                    monthEnd1 = 12;
                } else if (index == yearEnd) {
                    monthStart1 = 1;
                } else {
                    monthStart1 = 1;
                    monthEnd1 = 12;
                }
            }
            // Both month wheels get the same range and jump to its first item, so picking a year
            // resets the span to that first month. Picking 2024 in the range above gives months 1
            // to 8 with start = end = 1.
            wheel_time_month_start.setAdapter(new NumericWheelAdapterIncludeString(monthStart1, monthEnd1, "月"));
            wheel_time_month_end.setAdapter(new NumericWheelAdapterIncludeString(monthStart1, monthEnd1, "月"));
            wheel_time_month_start.setCurrentItem(0);
            wheel_time_month_end.setCurrentItem(0);
            currentStartMonth = monthStart1;
            currentEndMonth = monthStart1;
            UtilLog.logE("onItemSelectedListener", currentYear, currentStartMonth, currentEndMonth);
            if (onSelectChangeListener != null)
                onSelectChangeListener.onTimeSelectChanged(currentYear, currentStartMonth, currentEndMonth);
        });
        wheel_time_month_start.setOnItemSelectedListener(index -> {
            //这两个变量是用来算最后一个wheel_time_month_end的开始月份和结束月份，不是与之对应的另一个wheel_time_month_start的
            int monthStart1;
            int monthEnd1 = monthEnd;
            // currentYear must already hold the shown year, set by setSolar or the year listener,
            // because edge and middle years have different ranges.
            if (yearStart == yearEnd) {//开始和结束是同一年
                // The index counts from the wheel's lowest month, so index 2 on a wheel starting
                // at 3 is month 5.
                monthStart1 = monthStart + index;
            } else {
                if (currentYear == yearStart) {
                    monthStart1 = monthStart + index;
                    monthEnd1 = 12;
                } else if (currentYear == yearEnd) {
                    monthStart1 = index + 1;
                } else {
                    monthStart1 = index + 1;
                    monthEnd1 = 12;
                }
            }
            // Only the end wheel is rebuilt, starting at the chosen month and reset to it, so end
            // equals start after each start change.
            wheel_time_month_end.setAdapter(new NumericWheelAdapterIncludeString(monthStart1, monthEnd1, "月"));
            wheel_time_month_end.setCurrentItem(0);
            currentStartMonth = monthStart1;
            currentEndMonth = monthStart1;
            UtilLog.logE("onItemSelectedListener", currentYear, currentStartMonth, currentEndMonth);
            if (onSelectChangeListener != null)
                onSelectChangeListener.onTimeSelectChanged(currentYear, currentStartMonth, currentEndMonth);
        });
        wheel_time_month_end.setOnItemSelectedListener(index -> {
            // The end wheel starts at currentStartMonth, so its index is an offset from it; start
            // 5 and index 3 give end month 8.
            currentEndMonth = currentStartMonth + index;
            UtilLog.logE("onItemSelectedListener", currentYear, currentStartMonth, currentEndMonth);
            if (onSelectChangeListener != null)
                onSelectChangeListener.onTimeSelectChanged(currentYear, currentStartMonth, currentEndMonth);
        });
    }

    private void init(Context context, AttributeSet attrs) {
        // The wheels must be looked up before setCyclic, setTypeface and setSolar, which all use
        // them.
        View v = LayoutInflater.from(context).inflate(R.layout.view_time_picker, this, false);
        addView(v);
        wheel_time_month_start = v.findViewById(R.id.wheel_time_month_start);
        wheel_time_month_end = v.findViewById(R.id.wheel_time_month_end);
        wheel_time_other = v.findViewById(R.id.wheel_time_other);
        wheel_time_year_start = v.findViewById(R.id.wheel_time_year);

        //开始月与结束月之间的分隔
        wheel_time_other.setCyclic(false);
        List<String> list = new ArrayList<>();
        list.add("至");
        wheel_time_other.setAdapter(new ArrayWheelAdapter<>(list));

        setCyclic(false);
        setTypeface(Typeface.DEFAULT);

        // Both calendars still hold the construction time, so the picker opens on the current year
        // and month with a one-month span.
        setSelectRange(initStartCalendar, endCalendar);
        setSolar(initStartCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 设置可以选择年月日的范围
     */
    public void setSelectRange(Calendar initStartCalendar, Calendar endCalendar) {
        // Only stores the calendars; the wheels keep their old ranges until setSolar is called
        // again.
        this.initStartCalendar = initStartCalendar;
        this.endCalendar = endCalendar;
    }

    /**
     * set can cycle or not
     */
    public void setCyclic(boolean cyclic) {
        wheel_time_year_start.setCyclic(cyclic);
        wheel_time_month_start.setCyclic(cyclic);
        wheel_time_month_end.setCyclic(cyclic);
    }

    /**
     * 监听选择改变回调
     */
    public void setOnSelectChangeListener(onSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public int getSelectYear() {
        return currentYear;
    }

    public int getStartMonth() {
        return currentStartMonth;
    }

    public int getEndMonth() {
        return currentEndMonth;
    }

    public void setTypeface(Typeface font) {
        wheel_time_month_start.setTypeface(font);
        wheel_time_month_end.setTypeface(font);
        wheel_time_other.setTypeface(font);
        wheel_time_year_start.setTypeface(font);
    }


    /**
     * Receives the year and the 1-based start and end months after setSolar and after every wheel
     * selection.
     */
    public interface onSelectChangeListener {
        void onTimeSelectChanged(int year, int startMonth, int endMonth);
    }

    /**
     * Items run from minValue to maxValue inclusive, each shown as the number followed by string;
     * (3, 12, "月") gives 10 items, the first being "3月".
     */
    public class NumericWheelAdapterIncludeString implements WheelView.WheelAdapter {
        private int minValue;
        private int maxValue;
        private String string;

        /**
         * Constructor
         *
         * @param minValue the wheel min value
         * @param maxValue the wheel max value
         */
        public NumericWheelAdapterIncludeString(int minValue, int maxValue, String string) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.string = string;
        }

        @Override
        public Object getItem(int index) {
            if (index >= 0 && index < getItemsCount()) {
                return minValue + index + string;
            }
            // An out-of-range index returns the Integer 0 rather than a label, so getStr then
            // gives "0".
            return 0;
        }

        @Override
        public int getItemsCount() {
            // If maxValue is below minValue the count is zero or less, so getItem rejects every
            // index.
            return maxValue - minValue + 1;
        }

        @Override
        public int indexOf(Object o) {
            try {
                // Only an Integer converts: 5 on a wheel starting at 3 gives 2. Any other object,
                // including null, fails the cast or unboxing and gives -1.
                return (int) o - minValue;
            } catch (Exception e) {
                return -1;
            }
        }

        @Override
        public String getStr(int index) {
            return getItem(index).toString();
        }
    }
}
