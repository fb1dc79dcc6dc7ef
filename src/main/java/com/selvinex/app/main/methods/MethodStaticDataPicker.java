/*
 * Shows date-picking dialogs and hands the user's choice back through an
 * InterRunnable.UtilTypeRunnable callback. Two dialogs wrap the calendar library's CalendarView,
 * one in range mode and one in single-day mode. Each pairs the calendar with a year/month wheel
 * that scrolls it to a chosen month. A third dialog uses ViewTimePicker to pick a span of months
 * within one year. The year/month/day picker reads a tree of BeanYearMonthDay rows from
 * year_month_day.db, keeps only rows that overlap the requested span, and chains three wheels so
 * that a new year reloads months and days. Each dialog keeps its views and selection in fields of
 * an anonymous UtilDialog.ActDialog, filled in initDialogView and read in onClick.
 */
package com.selvinex.app.main.methods;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selvinex.app.core.view.ViewTimePicker;
import com.selvinex.app.main.adapter.AdapterWheelDay;
import com.selvinex.app.main.adapter.AdapterWheelMonth;
import com.selvinex.app.main.adapter.AdapterWheelYear;
import com.selvinex.app.main.bean.BeanRangeCalendar;
import com.selvinex.app.main.bean.BeanYearMonthDay;
import com.selvinex.app.main.calendar.RangeSelectMonthView;
import com.selvinex.app.main.calendar.RangeSelectWeekView;
import com.selvinex.app.main.calendar.SingleSelectMonthView;
import com.selvinex.app.main.calendar.SingleSelectWeekView;
import com.selvinex.app.main.dao.BeanYearMonthDayDao;
import com.selvinex.app.main.dao.DaoSession;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilDialog;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.ViewWheelViews;
import com.selvinex.app_tongqi_onekey.R;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 获取数据以及展示选择弹窗的方法
 *
 */
public class MethodStaticDataPicker {

    // 显示日历范围选择框
    public static void showCalendarRangeSelectView(View v, Calendar calendarStart, Calendar calendarEnd,
                                                   BeanRangeCalendar rangeCalendar, final InterRunnable.UtilTypeRunnable<BeanRangeCalendar> runnable) {
        // Builds the range dialog from dialog_calendar_select; the anonymous ActDialog holds every
        // view plus the picked start and end, set up in initDialogView and read back in onClick.
        UtilDialog.dialogByAct(v, R.layout.dialog_calendar_select, -1,
                true, true, false, new UtilDialog.ActDialog() {

                    private CalendarView calendar_view;
                    private TimePickerView timePicker;
                    private TextView tv_select_time;
                    private TextView tv_month;
                    private TextView tv_finish;
                    private TextView tv_confirm;
                    private View v_other;
                    private UtilDialog.DialogContext dialogContext;
                    // Picked range bounds in the calendar library's own Calendar type; both stay
                    // null until a first day is tapped.
                    private com.haibin.calendarview.Calendar mCalendarStart;
                    private com.haibin.calendarview.Calendar mCalendarEnd;

                    @Override
                    public void onClick(View v) {
                        // Confirm closes the dialog first, then converts the library calendars to
                        // java.util.Calendar through their millisecond values and hands them to
                        // the caller as a BeanRangeCalendar.
                        if (v.getId() == tv_confirm.getId()) {//点击确认按钮
                            dialogContext.dismiss();
                            // With no day tapped the dialog just closes and the callback is not
                            // run.
                            if (mCalendarStart == null && mCalendarEnd == null) {
                                return;
                            }
                            Calendar start = Calendar.getInstance();
                            start.setTimeInMillis(mCalendarStart.getTimeInMillis());
                            Calendar end = Calendar.getInstance();
                            end.setTimeInMillis(mCalendarEnd.getTimeInMillis());
                            //返回日期
                            runnable.run(new BeanRangeCalendar(start, end));
                        } else if (v.getId() == tv_month.getId()) {
                            // Tapping the month header opens the year/month wheel built in
                            // initDialogView.
                            timePicker.show();
                        } else if (v.getId() == v_other.getId()) {//点击空白处
                            dialogContext.dismiss();
                        }
                    }

                    @Override
                    public View initDialogView(UtilDialog.DialogContext dialogContext, View view) {
                        this.dialogContext = dialogContext;
                        tv_confirm = view.findViewById(R.id.tv_confirm);
                        tv_month = view.findViewById(R.id.tv_month);
                        calendar_view = view.findViewById(R.id.calendar_view);
                        v_other = view.findViewById(R.id.v_other);

                        // Puts the calendar in range mode and pairs it with the range month and
                        // week views that draw the selection.
                        calendar_view.setSelectRangeMode();
                        calendar_view.setMonthView(RangeSelectMonthView.class);
                        calendar_view.setWeekView(RangeSelectWeekView.class);
                        calendar_view.setMonthViewScrollable(false);
                        // Turning to another month clears the drawn range; the header follows the
                        // new month only once a start day exists, padded to two digits, so month 3
                        // shows as 03月.
                        calendar_view.setOnMonthChangeListener((year, month) -> {
                            calendar_view.clearSelectRange();
                            if (mCalendarStart != null) {//滚动日历之后 头部日期同步滚动

                                // The header shows the month scrolled to. The 50 ms post lets the
                                // month change finish before the text is set.
                                tv_month.postDelayed(() -> tv_month.setText(year + "年" + (month < 10 ? "0" : "") + month + "月"), 50);
                            }
                        });
                        calendar_view.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
                            @Override
                            public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {//确定起始时间和终止时间

                                // A first tap (isEnd false) starts a new range one day long, so
                                // confirming right away returns that single day; the second tap
                                // only moves the end.
                                if (!isEnd) {
                                    mCalendarStart = calendar;
                                    mCalendarEnd = calendar;
                                } else {
                                    mCalendarEnd = calendar;
                                }
                            }

                            @Override
                            public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

                            }

                            @Override
                            public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {

                            }
                        });
                        // Limits selectable days to calendarStart..calendarEnd; Calendar.MONTH is
                        // zero-based, so +1 gives the 1-12 month the calendar view takes, e.g.
                        // MONTH 0 becomes 1.
                        calendar_view.setRange(calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH) + 1, calendarStart.get(Calendar.DAY_OF_MONTH), calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH) + 1, calendarEnd.get(Calendar.DAY_OF_MONTH));

                        // Year/month wheel: on pick it closes at once, scrolls the calendar to day
                        // 1 of the chosen month and rewrites the header. Date.getYear counts from
                        // 1900 and getMonth from 0, hence +1900 and +1, e.g. getYear 100 and
                        // getMonth 2 become year 2000 and month 3.
                        timePicker = new TimePickerBuilder(dialogContext.getDialog(), (date, v) -> {

                            timePicker.dismissImmediately();
                            calendar_view.scrollToCalendar(date.getYear() + 1900, date.getMonth() + 1, 1);
                            tv_month.setText(UtilDateTime.dateToString(date.getTime(), "yyyy年MM月"));
                        })
                                .setContentTextSize(20)
                                .setTimeSelectChangeListener(date -> tv_select_time.setText(UtilDateTime.dateToString(date.getTime(), "yyyy年MM月")))
                                .setRangDate(calendarStart, calendarEnd)
                                .setType(new boolean[]{true, true, false, false, false, false})
                                .setLineSpacingMultiplier(2.5f)
                                .setLayoutRes(R.layout.time_picker_layout, v -> {
                                    //自定义布局中的控件初始化及事件处理
                                    tv_select_time = v.findViewById(R.id.tv_select_time);
                                    // Seeds the wheel and its title with the calendar's selected
                                    // day; the delay lets this run after build() returns, because
                                    // the timePicker field is assigned only then.
                                    calendar_view.postDelayed(() -> {

                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(calendar_view.getSelectedCalendar().getTimeInMillis());
                                        tv_select_time.setText(UtilDateTime.dateToString(calendar.getTimeInMillis(), "yyyy年MM月"));
                                        timePicker.setDate(calendar);//传入选中时间

                                    }, 50);

                                    tv_finish = v.findViewById(R.id.tv_finish);
                                    tv_finish.setOnClickListener(v1 -> {

                                        // returnData hands the wheel's current value to the select
                                        // listener above, which closes the wheel and scrolls the
                                        // calendar.
                                        timePicker.returnData();
                                    });
                                })
                                .setOutSideCancelable(true)
                                .build();

                        // Opens on the month of the caller's current range start and shows that
                        // month in the header.
                        calendar_view.scrollToCalendar(rangeCalendar.getmCalendarStart().get(Calendar.YEAR), rangeCalendar.getmCalendarStart().get(Calendar.MONTH) + 1, rangeCalendar.getmCalendarStart().get(Calendar.DAY_OF_MONTH));
                        tv_month.setText(UtilDateTime.dateToString(rangeCalendar.getmCalendarStart().getTimeInMillis(), "yyyy年MM月"));

                        // Only the header and the confirm button get this object as click
                        // listener.
                        UtilView.viewOnClick(this,
                                tv_month,
                                tv_confirm
                        );
                        return view;
                    }

                    @Override
                    public void initDialogData() {

                    }

                    @Override
                    public void onDismissListener() {

                    }
                });
    }

    // 显示日历选择框 单选
    public static void showCalendarSingleSelectView(View v, Calendar calendarStart, Calendar calendarEnd, Calendar calendarInit, final InterRunnable.UtilTypeRunnable<Calendar> runnable) {
        // Same layout and wheel wiring as the range dialog, but one tapped day is kept in
        // mCalendar and returned on confirm.
        UtilDialog.dialogByAct(v, R.layout.dialog_calendar_select, -1,
                true, true, false, new UtilDialog.ActDialog() {

                    private CalendarView calendar_view;
                    private TimePickerView timePicker;
                    private TextView tv_select_time;
                    private TextView tv_month;
                    private TextView tv_finish;
                    private TextView tv_confirm;
                    private View v_other;
                    private UtilDialog.DialogContext dialogContext;
                    // Last day tapped; null until the first tap.
                    private com.haibin.calendarview.Calendar mCalendar;

                    @Override
                    public void onClick(View v) {
                        // Confirm closes the dialog, then copies the tapped day's millis into a
                        // java.util.Calendar for the callback; it reads mCalendar, so a day must
                        // have been tapped first.
                        if (v.getId() == tv_confirm.getId()) {//点击确认按钮
                            dialogContext.dismiss();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(mCalendar.getTimeInMillis());

                            //返回日期
                            runnable.run(calendar);
                        } else if (v.getId() == tv_month.getId()) {
                            timePicker.show();
                        } else if (v.getId() == v_other.getId()) {//点击空白处
                            dialogContext.dismiss();
                        }
                    }

                    @Override
                    public View initDialogView(UtilDialog.DialogContext dialogContext, View view) {
                        this.dialogContext = dialogContext;
                        tv_confirm = view.findViewById(R.id.tv_confirm);
                        tv_month = view.findViewById(R.id.tv_month);
                        calendar_view = view.findViewById(R.id.calendar_view);
                        v_other = view.findViewById(R.id.v_other);

                        // Single-day mode with the matching single-select month and week views.
                        calendar_view.setSelectSingleMode();
                        calendar_view.setMonthView(SingleSelectMonthView.class);
                        calendar_view.setWeekView(SingleSelectWeekView.class);
                        calendar_view.setMonthViewScrollable(false);
                        calendar_view.setOnMonthChangeListener((year, month) -> {
                            // The header follows a month change only after a day has been tapped.
                            if (mCalendar != null) {//滚动日历之后 头部日期同步滚动

                                tv_month.postDelayed(() -> tv_month.setText(year + "年" + (month < 10 ? "0" : "") + month + "月"), 50);
                            }
                        });
                        // A tap outside the range set below gets a toast; any other tap replaces
                        // the kept day.
                        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                            @Override
                            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                                UtilToast.toast("当前日期不允许选择");
                            }

                            @Override
                            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isOutRang) {
                                mCalendar = calendar;
                            }
                        });
                        calendar_view.setRange(calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH) + 1, calendarStart.get(Calendar.DAY_OF_MONTH), calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH) + 1, calendarEnd.get(Calendar.DAY_OF_MONTH));

                        // Same year/month wheel as in the range dialog: on pick it closes, scrolls
                        // the calendar to day 1 of that month and updates the header.
                        timePicker = new TimePickerBuilder(dialogContext.getDialog(), (date, v) -> {//年月选择器

                            timePicker.dismissImmediately();
                            calendar_view.scrollToCalendar(date.getYear() + 1900, date.getMonth() + 1, 1);
                            tv_month.setText(UtilDateTime.dateToString(date.getTime(), "yyyy年MM月"));
                        })
                                .setContentTextSize(20)
                                .setTimeSelectChangeListener(date -> tv_select_time.setText(UtilDateTime.dateToString(date.getTime(), "yyyy年MM月")))
                                .setRangDate(calendarStart, calendarEnd)
                                .setType(new boolean[]{true, true, false, false, false, false})
                                .setLineSpacingMultiplier(2.5f)
                                .setLayoutRes(R.layout.time_picker_layout, v -> {
                                    //自定义布局中的控件初始化及事件处理
                                    tv_select_time = v.findViewById(R.id.tv_select_time);
                                    // Delayed so that timePicker is already assigned when the
                                    // wheel is seeded with the selected day.
                                    calendar_view.postDelayed(() -> {

                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(calendar_view.getSelectedCalendar().getTimeInMillis());
                                        tv_select_time.setText(UtilDateTime.dateToString(calendar.getTimeInMillis(), "yyyy年MM月"));
                                        timePicker.setDate(calendar);

                                    }, 50);

                                    tv_finish = v.findViewById(R.id.tv_finish);
                                    tv_finish.setOnClickListener(v1 -> {

                                        timePicker.returnData();
                                    });
                                })
                                .setOutSideCancelable(true)
                                .build();

                        UtilLog.logE("init", calendarInit.get(Calendar.YEAR), calendarInit.get(Calendar.MONTH) + 1, calendarInit.get(Calendar.DAY_OF_MONTH));
                        // Opens on calendarInit's month, converted to the 1-based month the
                        // calendar view uses.
                        calendar_view.scrollToCalendar(calendarInit.get(Calendar.YEAR), calendarInit.get(Calendar.MONTH) + 1, calendarInit.get(Calendar.DAY_OF_MONTH));
                        tv_month.setText(UtilDateTime.dateToString(calendarInit.getTimeInMillis(), "yyyy年MM月"));

                        UtilView.viewOnClick(this,
                                tv_month,
                                tv_confirm
                        );

                        return view;
                    }

                    @Override
                    public void initDialogData() {

                    }

                    @Override
                    public void onDismissListener() {

                    }
                });
    }

    /**
     * 显示年月日选择弹窗弹窗
     *
     * @param view
     * @param startCalendar 开始时间
     * @param endCalendar   结束时间
     * @param runnable
     */
    public static void showYearMonthDayPicker(View view, Calendar startCalendar, Calendar endCalendar, InterRunnable.UtilTypeRunnable<List<ViewWheelViews.Bean<BeanYearMonthDay>>> runnable) {
        // Delegates with isOr false, so only rows with PreId 0 count as years.
        showYearMonthDayPicker(view, startCalendar, endCalendar, runnable, false);
    }

    /**
     * 显示年月日弹窗
     *
     * @param view
     * @param startCalendar 开始时间
     * @param endCalendar   结束时间
     * @param runnable
     * @param isOr          pre_id是否等于-1
     */
    public static void showYearMonthDayPicker(View view, Calendar startCalendar, Calendar endCalendar, InterRunnable.UtilTypeRunnable<List<ViewWheelViews.Bean<BeanYearMonthDay>>> runnable, boolean isOr) {
        // Session on the separate year_month_day.db file, whose BeanYearMonthDay rows form a year,
        // month, day tree linked through PreId.
        DaoSession session = MethodStatic.getOtherDaoSession("year_month_day.db");
        // An end before the start shows a message dialog and returns before any query runs; equal
        // values pass.
        if (endCalendar.compareTo(startCalendar) < 0) {

            FrameworkApp.getInstance().getDefaultDialogBuilder(view).setContentText("结束时间不能小于开始时间").showDialog();
            return;
        }
        List list = new ArrayList<>();
        UtilLog.logE("startCalendar", UtilDateTime.dateToString(startCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        UtilLog.logE("endCalendar", UtilDateTime.dateToString(endCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));

        BeanYearMonthDayDao dao = session.getBeanYearMonthDayDao();
        // Year rows are those with PreId 0, plus those with PreId -1 when isOr is true; addWhere
        // keeps only rows overlapping the span.
        List<BeanYearMonthDay> yearList = isOr ?
                addWhere(dao, startCalendar, endCalendar)
                        .whereOr(BeanYearMonthDayDao.Properties.PreId.eq(0), BeanYearMonthDayDao.Properties.PreId.eq(-1))
                        .list()
                : addWhere(dao, startCalendar, endCalendar)
                .where(BeanYearMonthDayDao.Properties.PreId.eq(0))
                .list();

        // The first month and day lists come from the first year and that year's first month.
        // get(0) throws IndexOutOfBoundsException if no year, or no month, falls in the span.
        List<BeanYearMonthDay> monthList = addWhere(dao, startCalendar, endCalendar)
                .where(BeanYearMonthDayDao.Properties.PreId.eq(yearList.get(0).getId()))
                .list();

        List<BeanYearMonthDay> dayList = addWhere(dao, startCalendar, endCalendar)
                .where(BeanYearMonthDayDao.Properties.PreId.eq(monthList.get(0).getId()))
                .list();

        // Year wheel: a new year refills monthList with that year's months and dayList with its
        // first month's days, then reloads wheels 1 and 2, the month and day wheels in list order.
        // The lists are refilled with clear and addAll because the lambda can only capture them,
        // not reassign them, and these are the objects passed to the adapters.
        list.add(new ViewWheelViews.Bean((index, views) -> {
            UtilLog.logE("listPicker1", System.currentTimeMillis());
            monthList.clear();
            monthList.addAll(addWhere(dao, startCalendar, endCalendar)
                    .where(BeanYearMonthDayDao.Properties.PreId.eq(yearList.get(index).getId()))
                    .list());
            UtilLog.logE("listPicker2", System.currentTimeMillis());
            dayList.clear();
            dayList.addAll(addWhere(dao, startCalendar, endCalendar)
                    .where(BeanYearMonthDayDao.Properties.PreId.eq(monthList.get(0).getId()))
                    .list());
            UtilLog.logE("listPicker3", System.currentTimeMillis());
            views.reLoad(1, 2);
            UtilLog.logE("listPicker4", System.currentTimeMillis());
        }, new AdapterWheelYear(yearList), 0));

        // Month wheel: refills dayList with the chosen month's days and reloads only wheel 2.
        list.add(new ViewWheelViews.Bean((index, views) -> {

            dayList.clear();
            dayList.addAll(addWhere(dao, startCalendar, endCalendar)
                    .where(BeanYearMonthDayDao.Properties.PreId.eq(monthList.get(index).getId()))
                    .list());
            views.reLoad(2);
        }, new AdapterWheelMonth(monthList), 0));

        // Day wheel: a change needs no reload.
        list.add(new ViewWheelViews.Bean(new ViewWheelViews.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int index, ViewWheelViews views) {

            }
        }, new AdapterWheelDay(dayList), 0));

        // Shows the three chained wheels and passes the confirmed beans straight on to the caller.
        MethodStatic.showWheelViewsPicker(view, list, new InterRunnable.UtilTypeRunnable<List<ViewWheelViews.Bean<BeanYearMonthDay>>>() {
            @Override
            public void run(List<ViewWheelViews.Bean<BeanYearMonthDay>> objects) {
                runnable.run(objects);
            }
        });
    }

    /**
     * Overlap test on stored spans: a row passes when it starts no later than endCalendar and ends
     * no earlier than startCalendar. For a span of 100..200 ms it keeps rows 150..300 and 50..100
     * but drops a row ending at 99.
     */
    private static QueryBuilder<BeanYearMonthDay> addWhere(BeanYearMonthDayDao dao, Calendar startCalendar, Calendar endCalendar) {

        return dao.queryBuilder()
                .where(BeanYearMonthDayDao.Properties.StartTimeStamp.le(endCalendar.getTimeInMillis()))
                .where(BeanYearMonthDayDao.Properties.EndTimeStamp.ge(startCalendar.getTimeInMillis()));
    }


    // 显示按月查询年月选择框
    public static void showTimePickerRangeSelectView(View v, Calendar startDate, Calendar endDate, BeanRangeCalendar rangeCalendar, InterRunnable.UtilTypeRunnable<BeanRangeCalendar> runnable) {
        // Month-span dialog on dialog_time_picker: ViewTimePicker reports a year with start and
        // end months, kept here as first-of-month Calendars.
        UtilDialog.dialogByAct(v, R.layout.dialog_time_picker, -1, true, true, false, new UtilDialog.ActDialog() {

            private ViewTimePicker v_time_picker;
            private TextView tv_month;
            private TextView tv_confirm;
            private View v_other;
            private UtilDialog.DialogContext dialogContext;
            // Working calendars owned by this dialog; the confirm callback receives these objects
            // themselves.
            private Calendar calendarStart = Calendar.getInstance();
            private Calendar calendarEnd = Calendar.getInstance();

            @Override
            public void onClick(View v) {
                if (v.getId() == v_other.getId()) {
                    dialogContext.dismiss();
                } else if (v.getId() == tv_confirm.getId()) {//点击确认按钮

                    // The callback runs before the dialog is dismissed.
                    runnable.run(new BeanRangeCalendar(calendarStart, calendarEnd));

                    dialogContext.dismiss();
                }
            }

            @Override
            public void initDialogData() {
                calendarStart.setTimeInMillis(rangeCalendar.getmCalendarStart().getTimeInMillis());
                calendarEnd.setTimeInMillis(rangeCalendar.getmCalendarStart().getTimeInMillis());
            }

            @Override
            public View initDialogView(UtilDialog.DialogContext dialogContext, View view) {
                this.dialogContext = dialogContext;
                tv_month = view.findViewById(R.id.tv_month);
                v_time_picker = view.findViewById(R.id.v_time_picker);
                tv_confirm = view.findViewById(R.id.tv_confirm);
                v_other = view.findViewById(R.id.v_other);

                // Restricts the picker to startDate..endDate.
                v_time_picker.setSelectRange(startDate, endDate);
                v_time_picker.setOnSelectChangeListener((year, startMonth, endMonth) -> {

                    // The listener gives 1-based months and Calendar.set takes 0-based ones, hence
                    // -1, with the day fixed at 1; startMonth 3 and endMonth 5 give MONTH 2 and 4
                    // and a header ending .03至….05.
                    calendarStart.set(year, startMonth - 1, 1);
                    calendarEnd.set(year, endMonth - 1, 1);

                    tv_month.setText(UtilDateTime.dateToString(calendarStart.getTimeInMillis(), "yyyy.MM") + "至" + UtilDateTime.dateToString(calendarEnd.getTimeInMillis(), "yyyy.MM"));
                });

                // Positions the picker on the range start's year and its 1-based month.
                v_time_picker.setSolar(rangeCalendar.getmCalendarStart().get(Calendar.YEAR), rangeCalendar.getmCalendarStart().get(Calendar.MONTH) + 1);

                // Here the blank area v_other is registered too, so tapping it dismisses without
                // running the callback.
                UtilView.viewOnClick(this,
                        tv_confirm,
                        v_other
                );
                return view;
            }

            @Override
            public void onDismissListener() {

            }
        });
    }
}
