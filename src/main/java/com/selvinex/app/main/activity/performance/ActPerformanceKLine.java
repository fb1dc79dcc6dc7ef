/*
 * Shows one line chart per enabled performance metric in a vertical list, over a day or month
 * range the user picks. onStart requests the range's transaction and profit-share statistics and
 * rebuilds the rows from the stored sort order. The response fills each row's points and axis
 * labels, and the adapter draws them. All rows share one selected point index, so dragging on one
 * chart moves the highlighted value on every chart. In landscape the title and bottom bar are
 * hidden, and Back returns to portrait before leaving.
 */
package com.selvinex.app.main.activity.performance;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvinex.app.core.abstracts.AbstractAct;
import com.selvinex.app.core.bean.BeanCommonLayout;
import com.selvinex.app.core.view.ScrollLinearLayoutManager;
import com.selvinex.app.main.bean.BeanPerformanceKLine;
import com.selvinex.app.main.bean.BeanPerformanceSort;
import com.selvinex.app.main.bean.BeanRangeCalendar;
import com.selvinex.app.main.bean.act.BeanActPerformanceKLine;
import com.selvinex.app.main.bean.performance.BeanPerformance;
import com.selvinex.app.main.bean.performance.BeanPerformanceCollection;
import com.selvinex.app.main.bean.performance.BeanPerformanceTotal;
import com.selvinex.app.main.enums.EnumPerformance;
import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app.main.methods.MethodStaticDataPicker;
import com.selvinex.app.main.methods.MethodStaticHttpZhangHH;
import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseAdapter;
import com.selvinex.app_core.view.adepter.normal.OneKeyBaseViewHolder;
import com.selvinex.app_tongqi_onekey.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

@Route(path = "/tq/act/ActPerformanceKLine")
public class ActPerformanceKLine extends AbstractAct {
    @Autowired(name = "bean")
    BeanActPerformanceKLine bean;
    /**
     * Rows of the list, one per shown metric. sortList creates them, getDate fills their points
     * and labels, and the adapter renders them.
     */
    private List<BeanPerformanceKLine> list;
    private TextView tv_self_defining_data;
    private View icd_title;
    private View tv_change_screen_landscape;
    private View tv_change_screen;
    private RecyclerView rv_list;
    private RecyclerView.Adapter rva_list;
    private ScrollLinearLayoutManager rv_list_manager;
    /**
     * Adapter position and top offset of the first visible row, kept by the scroll listener.
     * sortList uses them to restore the scroll, and dragging a chart uses position to choose which
     * row not to refresh.
     */
    private int position = 0, lastOffset = 0;
    /**
     * Date range being charted. Its start and end fields give the loop bounds in getDate and the
     * date shown in each row's subtitle.
     */
    private BeanRangeCalendar currentCalendar;
    private TextView tv_date;
    /**
     * One selection shared by every chart. firstIndex picks the line (always 0 here), and
     * secondIndex picks the point within the range.
     */
    private SelectedValue selectedLineValue;
    /**
     * 日历时间开始
     */
    private Calendar startDate;
    /**
     * 日历时间结束
     */
    private Calendar endDate;
    private View tv_select_time;
    private View ll_bottom;
    private List<BeanPerformanceSort> sortList;

    public ActPerformanceKLine() {
        list = new ArrayList<>();
        selectedLineValue = new SelectedValue(0, 0, SelectedValue.SelectedValueType.LINE);
    }

    @Override
    protected void onCreated(Bundle saved) {
        // The layout is only inflated when the verification check passes; otherwise the screen
        // closes at once.
        if (MethodStatic.readNameVerify(getActivity(), false, true)) {
            init(R.layout.act_performance_k_line, false);
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gives the charts the whole screen. The adapter refresh lets convert
        // re-evaluate orientation for the x-axis forced display.
        if ( this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
//            横屏
            ll_bottom.setVisibility(View.GONE);
            icd_title.setVisibility(View.GONE);
            tv_change_screen_landscape.setVisibility(View.VISIBLE);
            rva_list.notifyDataSetChanged();
        }else if ( this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ) {
//            竖屏
            ll_bottom.setVisibility(View.VISIBLE);
            icd_title.setVisibility(View.VISIBLE);
            tv_change_screen_landscape.setVisibility(View.GONE);
            rva_list.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        UtilLog.logE("initData");
        endDate = Calendar.getInstance();
        startDate = MethodStatic.getDefaultStartCalendar();
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        if (cal1.get(Calendar.DATE) <= 3) {
            //当前月份为上个月
            cal1.set(Calendar.MONTH, -1);
            //当前月份为上个月
            cal2.add(Calendar.MONTH, -1);
            //当前月份为上个月的最后一天
            cal2.set(Calendar.DATE, cal2.getActualMaximum(Calendar.DATE));
        }
        // This line sets cal1 to day 1 of cal2's year and month. That makes cal1's value on every
        // path independent of what was set above.
        cal1.set(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), 1);
        currentCalendar = new BeanRangeCalendar(cal1, cal2);
        UtilLog.logE("position", position);

    }

    @Override
    public void findView() {
        tv_change_screen_landscape = findViewById(R.id.tv_change_screen_landscape);
        tv_change_screen = findViewById(R.id.tv_change_screen);
        rv_list = findViewById(R.id.rv_list);
        tv_select_time = findViewById(R.id.tv_select_time);
        ll_bottom = findViewById(R.id.ll_bottom);
        icd_title = findViewById(R.id.icd_title);
        tv_date = findViewById(R.id.tv_date);
        // Right-hand title text; clicking it opens the metric sort screen.
        tv_self_defining_data = util_init.initTextView(R.id.icd_title, R.id.tv_titleRight, "管理", View.VISIBLE);
    }

    @Override
    public void initView() {
        MethodStatic.initTitleAndBack(getActivity(), util_init, "数据详情");
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the first visible child's adapter position and top pixel. With no
                // children, both fall back to 0.
                View view = rv_list_manager.getChildAt(0);
                if (view != null) {
                    lastOffset = view.getTop();
                    position = rv_list_manager.getPosition(view);
                } else {
                    lastOffset = 0;
                    position = 0;
                }
            }
        });
        rv_list.setLayoutManager(rv_list_manager = new ScrollLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(rva_list = new OneKeyBaseAdapter<BeanPerformanceKLine>(list) {
            // Nice tick tops for the first two digits of the maximum. The axis top is the first
            // entry above those digits, scaled back up by powers of ten.
            int yins[] = new int[]{10, 12, 15, 20, 25, 30, 40, 50, 75, 100};
            // Prints up to four decimals and drops trailing zeros, so 0.8 stays "0.8" and 4.0
            // prints as "4".
            DecimalFormat format = new DecimalFormat("##########.####");

            @Override
            public int getLayoutId(int position) {
                return R.layout.act_performance_k_line_item;
            }

            @Override
            public void convert(OneKeyBaseViewHolder holder1, List<BeanPerformanceKLine> list1, int position) {
                LineChartView line_chart1 = holder1.getView(R.id.line_chart1);
                TextView tv_phone = holder1.getView(R.id.tv_phone);
                TextView tv_subName = holder1.getView(R.id.tv_subName);
                TextView tv_money = holder1.getView(R.id.tv_money);
                BeanPerformanceKLine beanPerformanceKLine = list1.get(position);
                EnumPerformance enum_performance = beanPerformanceKLine.getEnum_performance();
                List<PointValue> listPointValue = beanPerformanceKLine.getListPointValue();
                List<AxisValue> listAxisValue = beanPerformanceKLine.getListAxisValue();
                // The range start plus the selected point index is printed as the month (month
                // mode) or the day (day mode).
                tv_subName.setText("当前日期:" + (bean.isMonth() ? UtilDateTime.dateToString(currentCalendar.getmCalendarStart().getTimeInMillis(), "yyyy.") : UtilDateTime.dateToString(currentCalendar.getmCalendarStart().getTimeInMillis(), "yyyy.MM.")) + String.format("%02d", (bean.isMonth() ? currentCalendar.getmCalendarStartMonth() + 1 : currentCalendar.getmCalendarStartDay()) + selectedLineValue.getSecondIndex()));

                Line line = new Line(listPointValue).setColor(getResources().getColor(R.color.color_line)).setPointColor(getResources().getColor(R.color.primaryColorOn)).setCubic(false).setStrokeWidth(1).setPointRadius(0)
                        .setHasPoints(true).setFilled(true).setAreaTransparency(254).setHasGradientToTransparent(true).setHollow(true);
                List<Line> lines = new ArrayList<Line>();
                lines.add(line);

                LineChartData data = new LineChartData();
                data.setLines(lines);
                // With a maximum of 10 or less the axis tops out at 10, so labels are 0, 2, 4, 6,
                // 8, 10.
                long axisYNo1 = yins[0];
                long power = 0;
                double maxYValue = 0;
                for (int j = 0; j < listPointValue.size(); j++) {
                    PointValue pointValue1 = listPointValue.get(j);
                    if (pointValue1.getY() > maxYValue) {
                        maxYValue = pointValue1.getY();
                    }
                }
                // Example: max 34567 gives first two digits 34 and power 3. The first tick above
                // 34 is 40, so the axis top is 40 × 10^3 = 40000. Two digits never exceed 99, so
                // the loop always finds a tick (99 gives 100).
                if (maxYValue > yins[0]) {
                    // 取最大值的前两位，向上取到最近的刻度
                    long firstTwoDigits = Long.parseLong(String.valueOf((long) maxYValue).substring(0, 2));
                    power = String.valueOf((long) maxYValue).length() - 2;
                    for (int j = 0; j < yins.length; j++) {
                        if (firstTwoDigits < yins[j]) {
                            axisYNo1 = yins[j];
                            break;
                        }
                    }
                }
                long axisYNoLong = (long) (axisYNo1 * Math.pow(10, power));
                double axisYNo = axisYNoLong;
                UtilLog.logE("axisYNo0", axisYNo);
                // 最大值的亿权
                long yi = String.valueOf(axisYNoLong).length() / 8;
                if (yi != 0) {
                    axisYNo = axisYNo / Math.pow(10, 8 * yi);
                }
                UtilLog.logE("axisYNo1", axisYNo);
                // 最大值的万权
                long wan = String.valueOf((long) axisYNo).length() / 4;
                if (wan != 0) {
                    axisYNo = (long) axisYNo / Math.pow(10, 4 * wan);
                }
                UtilLog.logE("axisYNo2", axisYNo);

                // These two steps scale the display top back to raw chart units, axisYNo ×
                // 10^(8·yi) × 10^(4·wan). Both examples return to 40000 and 150000000.
                double axis_y_no_b1 = (long) Math.pow(10, 8 * yi) * axisYNo;
                double axis_y_no_b2 = axis_y_no_b1 * (long) Math.pow(10, 4 * wan);

                List<AxisValue> yAxisValues = new ArrayList<AxisValue>();
                // Six evenly spaced ticks. Each is placed at its raw value but labelled in the
                // scaled unit, e.g. position 8000 with label "0.8" when the top is 40000.
                for (int j = 0; j <= 5; j++) {
                    UtilLog.logE("axisYNo / number * i", axisYNo / 5.0d * j);
                    yAxisValues.add(new AxisValue((float) (axis_y_no_b2 / 5.0d * j)).setLabel(format.format(axisYNo / 5.0d * j)));
                }

                Axis axisY = new Axis(yAxisValues).setMaxLabelChars(5).setHasLines(true);
                Axis axisX = new Axis(listAxisValue);
                // Forced display of the x labels only in landscape, where there is room for every
                // label.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    axisX.setForcedDisplay(true);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    axisX.setForcedDisplay(false);
                }
                data.setAxisXBottom(axisX);
                data.setAxisYLeft(axisY);
                line_chart1.getReader().setListeners(v -> {
                    return "";
                });
                // Applies the shared selection so each rebound row highlights the same point
                // index.
                line_chart1.selectLineValue(selectedLineValue);
                line_chart1.setLineChartData(data);
                line_chart1.setZoomEnabled(false);
                // The touch handler decides between a horizontal drag along the chart and a
                // vertical scroll of the list. Returning false lets the chart still handle the
                // event and move its own selection.
                line_chart1.setOnTouchListener(new View.OnTouchListener() {
                    boolean flag = false, isClick = false;
                    double tmpX = 0, tmpY = 0;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        UtilLog.logE("event", event.getY(), event.getX(), event.getAction());
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // List scrolling is blocked as soon as a finger lands, so the
                                // chart gets the gesture first.
                                rv_list_manager.setmCanVerticalScroll(false);
                                isClick = false;
                                flag = false;
                                tmpX = event.getX();
                                tmpY = event.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                if (!flag) {
                                    rv_list_manager.setmCanVerticalScroll(false);
                                    double diffX = event.getX() - tmpX;
                                    double diffY = event.getY() - tmpY;
                                    if (Math.abs(diffX) > ViewConfiguration.get(getActivity()).getScaledTouchSlop() || Math.abs(diffY) > ViewConfiguration.get(getActivity()).getScaledTouchSlop()) {
                                        // Past the touch slop, a mostly horizontal move is a chart
                                        // drag. A mostly vertical one re-enables list scrolling
                                        // and scrolls the list by the finger's vertical distance.
                                        if (Math.abs(diffX) > Math.abs(diffY)) {
                                            flag = true;
                                        } else {
                                            flag = false;
                                            rv_list_manager.setmCanVerticalScroll(true);
                                            rv_list.post(() -> rv_list.smoothScrollBy(0, -(int) diffY));
                                        }
                                    } else {
                                        flag = false;
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                rv_list_manager.setmCanVerticalScroll(true);
                                // A gesture that was never a drag and ended within the slop counts
                                // as a click on the chart.
                                if (!flag) {
                                    double diffX = event.getX() - tmpX;
                                    double diffY = event.getY() - tmpY;
                                    if (Math.abs(diffX) > ViewConfiguration.get(getActivity()).getScaledTouchSlop() || Math.abs(diffY) > ViewConfiguration.get(getActivity()).getScaledTouchSlop()) {
                                    } else {
                                        isClick = true;
                                        UtilLog.logE("event", "范围以内", diffY);
                                    }
                                }
                                flag = false;
                                break;
                            default:
                                flag = false;
                                rv_list_manager.setmCanVerticalScroll(true);
                                break;
                        }
                        // During a drag, the chart's new selection is copied to the shared value.
                        // Every row except the one at position is rebound, so all charts follow
                        // the drag.
                        if (flag) {
                            selectedLineValue = line_chart1.getSelectedLineValue();
                            rva_list.notifyItemRangeChanged(0, position);
                            rva_list.notifyItemRangeChanged(position + 1, list1.size() - position - 1);
                        }
                        // On a click every row is rebound with the new selection.
                        if (isClick) {
                            selectedLineValue = line_chart1.getSelectedLineValue();
                            rva_list.notifyDataSetChanged();
                        }
                        // Posted so the value is read after the chart has processed this event and
                        // updated its selection. It is divided by the same 亿/万 factors as the axis
                        // labels.
                        tv_money.post(() -> {
                            {
                                PointValue point = data.getLines().get(selectedLineValue.getFirstIndex()).getValues().get(selectedLineValue.getSecondIndex());
                                UtilLog.logE("point", point);

                                tv_money.setText(format.format(point.getY() / (int) Math.pow(10, yi * 8) / (int) Math.pow(10, wan * 4)));
                            }
                        });
                        return false;
                    }
                });


                // Initial value text for the selected point. The empty checks avoid indexing a row
                // whose points are not loaded yet.
                List<Line> lineList_ = data.getLines();
                if (lineList_ != null && lineList_.size() != 0) {
                    List<PointValue> values = lineList_.get(selectedLineValue.getFirstIndex()).getValues();
                    if (values != null && values.size() != 0) {
                        PointValue point = values.get(selectedLineValue.getSecondIndex());
                        tv_money.setText(format.format(point.getY() / (int) Math.pow(10, yi * 8) / (int) Math.pow(10, wan * 4)));
                        UtilLog.logE("point", point.getY());
                    }
                }

                // Unit prefix for the title, e.g. wan = 1 gives "(万" before the unit, and yi = 1
                // gives "亿".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < wan; i++) {
                    sb.append("万");
                }
                for (int i = 0; i < yi; i++) {
                    sb.append("亿");
                }
                tv_phone.setText(enum_performance.getKey().getName() + enum_performance.getValue().getSubName() + "(" + sb.toString() + enum_performance.getValue().getUnit() + ")");

                // The viewport runs from 0 to the axis top so the top tick sits at the chart's
                // edge. It is widened by one x unit on each side.
                Viewport maxVP = new Viewport(line_chart1.getMaximumViewport());
                maxVP.top = (float) axis_y_no_b2;
                maxVP.bottom = 0.0f;
                maxVP.right += 1.0f;
                maxVP.left -= 1.0f;
                line_chart1.setMaximumViewport(maxVP);
                line_chart1.setCurrentViewport(maxVP);

            }

            @Override
            public int getItemCount() {
                return list.size();
            }

        });
    }

    @Override
    public void initListener() {
        UtilView.viewOnClick(this, tv_change_screen, tv_change_screen_landscape, tv_select_time, tv_self_defining_data);
    }

    @Override
    public void onClicked(View v) {
        // Both rotate buttons toggle orientation. The time button offers day or month statistics,
        // and the title's right text opens the sort screen.
        if (v.getId() == tv_change_screen.getId() || v.getId() == tv_change_screen_landscape.getId()) {
            changeScreenOrientation();
        } else if (v.getId() == tv_select_time.getId()) {
            UtilLog.logE("Bean_Province_City_District", bean.toString());
            List<BeanCommonLayout> list = new ArrayList<>();
            // Day mode: a calendar range picker. Picking a range stores it, switches to day mode
            // and reloads.
            list.add(BeanCommonLayout.builder().name("日统计").runnable(view -> {
                MethodStaticDataPicker.showCalendarRangeSelectView(tv_select_time, startDate, endDate, currentCalendar, beanRangeCalendar -> {
                    this.currentCalendar = beanRangeCalendar;
                    bean.setMonth(false);
                    getDate();
                });
            }).build());
            // Month mode: a month range picker. Picking a range stores it, switches to month mode
            // and reloads.
            list.add(BeanCommonLayout.builder().name("月统计").runnable(view -> {
                MethodStaticDataPicker.showTimePickerRangeSelectView(tv_select_time, startDate, endDate, currentCalendar, beanRangeCalendar -> {
                    this.currentCalendar = beanRangeCalendar;
                    bean.setMonth(true);
                    getDate();
                });
            }).build());
            MethodStatic.showSelectionDialog(getActivity(), list);
        } else if (v.getId() == tv_self_defining_data.getId()) {
            ARouter.getInstance().build("/tq/act/ActPerformanceKLineSort").navigation();
        }
    }

    private void changeScreenOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//转竖屏
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 转横屏
        }
    }

    /**
     * Rebuilds the rows from the stored sort list and keeps only shown items. On the first build,
     * position is set to the row of the item this screen was opened for.
     */
    private void sortList() {
        // Only sorts marked shown become rows, in stored order. Each row starts with value "0" and
        // empty points until a response fills it.
        sortList = MethodStatic.getPerformanceSortList();
        boolean firstBuild = list.isEmpty();
        list.clear();
        for (int i = 0; i < sortList.size(); i++) {
            BeanPerformanceSort sort = sortList.get(i);
            if (sort.isShow()) {
                // On the first build only, position points at the metric the screen was opened
                // for. Later rebuilds keep the position recorded by the scroll listener.
                if (firstBuild && sort.getEnum_performance() == bean.getBean()) {
                    position = list.size();
                }
                list.add(new BeanPerformanceKLine(sort.getEnum_performance(), "0"));
            }
        }
        if (rva_list != null) {
            rva_list.notifyDataSetChanged();
        }
        // Restores the saved row and pixel offset, so coming back from the sort screen keeps the
        // scroll.
        rv_list_manager.scrollToPositionWithOffset(position, lastOffset);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // getDate only starts requests. The response callback walks whatever rows list holds when
        // it runs, which includes the rows sortList builds here.
        getDate();
        sortList();
    }

    private void getDate() {
        // Called with the merged statistics. It rebuilds every row's points and labels for the
        // current range.
        InterRunnable.UtilTypeRunnable<List<BeanPerformance>> runnable = list -> {
            for (int i = 0; i < this.list.size(); i++) {
                BeanPerformanceKLine beanPerformanceKLine = this.list.get(i);
                List<PointValue> listPointValue = beanPerformanceKLine.getListPointValue();
                List<AxisValue> listAxisValue = beanPerformanceKLine.getListAxisValue();
                listPointValue.clear();
                listAxisValue.clear();
                // Keyed by the date string so each slot in the range can be looked up in the
                // format used below.
                Map<String, BeanPerformance> map = new HashMap<>();
                for (int j = 0; j < list.size(); j++) {
                    BeanPerformance beanPerformance = list.get(j);
                    map.put(beanPerformance.getDate(), beanPerformance);
                }
                int startInt = 0, length = 0, timeDivision = 0;
                Calendar startCalendar = Calendar.getInstance();
                // Month mode loops over month indices from start to end month. Day mode loops over
                // day-of-month numbers. startCalendar steps by the matching Calendar field.
                if (bean.isMonth()) {
                    startInt = currentCalendar.getmCalendarStartMonth();
                    length = currentCalendar.getmCalendarEndMonth();
                    startCalendar.set(currentCalendar.getmCalendarStartYear(), currentCalendar.getmCalendarStartMonth(), currentCalendar.getmCalendarStartDay());
                    timeDivision = Calendar.MONTH;
                } else {
                    startInt = currentCalendar.getmCalendarStartDay();
                    length = currentCalendar.getmCalendarEndDay();
                    startCalendar.set(currentCalendar.getmCalendarStartYear(), currentCalendar.getmCalendarStartMonth(), currentCalendar.getmCalendarStartDay());
                    timeDivision = Calendar.DATE;
                }
                // Selects the last point of the range. Example: days 1 to 15 give 15 points, and
                // secondIndex becomes 14.
                selectedLineValue = new SelectedValue(0, length - startInt, SelectedValue.SelectedValueType.LINE);
                for (int j = startInt; j <= length; j++) {
                    String timeStr = UtilDateTime.dateToString(startCalendar.getTimeInMillis(), bean.isMonth() ? "yyyy-MM" : "yyyy-MM-dd");
                    UtilLog.logE("time", timeStr);
                    BeanPerformance beanPerformance = map.get(timeStr);
                    // A date with no data still gets a point, taken from an empty record, so every
                    // slot in the range is plotted.
                    if (beanPerformance == null) {
                        beanPerformance = new BeanPerformance();
                        beanPerformance.setDate(timeStr);
                    }
                    listPointValue.add(new PointValue(j, beanPerformance.getDateFromEnum(beanPerformanceKLine.getEnum_performance(), false).floatValue()));
                    // Month labels add 1 because Calendar months are zero-based; day labels are
                    // the day numbers.
                    listAxisValue.add(new AxisValue(j).setLabel(bean.isMonth() ? String.valueOf((j + 1)) : String.valueOf(j)));

                    startCalendar.add(timeDivision, 1);
                }
            }
            rva_list.notifyDataSetChanged();
        };
        // Pending requests tied to this activity are cancelled before new ones are issued for the
        // current range.
        FrameworkApp.getInstance().getUtil_http().cancelAllTag(getActivity());
        if (bean.isMonth()) {
            String timeStart = UtilDateTime.dateToString(currentCalendar.getmCalendarStart().getTimeInMillis(), "yyyy-MM");
            String timeEnd = UtilDateTime.dateToString(currentCalendar.getmCalendarEnd().getTimeInMillis(), "yyyy-MM");
            // The profit-share request is only sent after the transaction request answers. Both
            // results are merged into one list before the rows are filled and the range text is
            // set.
            MethodStaticHttpZhangHH.yifuYipayStatisTxnMonthMacroGetMthsByUserIdApp(getActivity(), bean.getUser().getUid(), timeStart, timeEnd, response -> {
                MethodStaticHttpZhangHH.yifuYipayStatisShareMonthGetMthsByUserIdApp(getActivity(), bean.getUser().getUid(), timeStart, timeEnd, response2 -> {//分润
                    List<BeanPerformanceCollection> respData1 = response.getRespData();
                    List<BeanPerformanceTotal> respData2 = response2.getRespData();
                    runnable.run(BeanPerformance.Companion.mergeList(respData2, respData1));
                    tv_date.setText(timeStart + "～" + timeEnd);
                });
            });
        } else {
            String timeStart = UtilDateTime.dateToString(currentCalendar.getmCalendarStart().getTimeInMillis(), "yyyy-MM-dd");
            String timeEnd = UtilDateTime.dateToString(currentCalendar.getmCalendarEnd().getTimeInMillis(), "yyyy-MM-dd");
            MethodStaticHttpZhangHH.yifuYipayStatisTxnDailyMacroGetDaysByUseridApp(getActivity(), bean.getUser().getUid(), timeStart, timeEnd, response -> {
                MethodStaticHttpZhangHH.yifuYipayStatisShareDailyGetDaysByUserIdApp(getActivity(), bean.getUser().getUid(), timeStart, timeEnd, response2 -> {//分润
                    List<BeanPerformance> list = BeanPerformance.Companion.mergeList(response2.getRespData(), response.getRespData());
                    runnable.run(list);
                    tv_date.setText(timeStart + "～" + timeEnd);
                });
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, Back rotates to portrait and is consumed instead of closing the
            // screen.
            if ( this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeScreenOrientation();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
