// Stand-in for Android-PickerView (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * Date wheels (year/month/day/hour/minute/second as TimePickerBuilder.setType chose) kept inside
 * the range date, shown at the bottom of the screen by show(). The caller's layout (setLayoutRes)
 * is inflated on top; the wheels go into its view with id "timepicker" when it has one, else
 * below it. Every wheel move calls the change listener; returnData() hands the shown date to the
 * select listener.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder options;
    private final View rootView;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.options = builder;
        start = copy(builder.startDate, 1900, 0, 1, 0, 0, 0);
        end = copy(builder.endDate, 2100, 11, 31, 23, 59, 59);
        if (builder.date != null) current.setTimeInMillis(builder.date.getTimeInMillis());
        clamp();

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        View custom = null;
        if (builder.layoutRes != 0) {
            custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
        }
        LinearLayout wheelRow = new LinearLayout(builder.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            final int index = i;
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                        builder.context.getResources().getDisplayMetrics()));
            }
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (value < 10 && index > 0 ? "0" + value : String.valueOf(value)) + LABELS[index];
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(index, newVal);
                }
            });
            boolean shown = builder.type == null || (i < builder.type.length && builder.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        ViewGroup holder = null;
        if (custom != null) {
            int id = builder.context.getResources().getIdentifier("timepicker", "id", builder.context.getPackageName());
            View v = id != 0 ? custom.findViewById(id) : null;
            if (v instanceof ViewGroup) holder = (ViewGroup) v;
        }
        if (holder != null) holder.addView(wheelRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        else root.addView(wheelRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootView = root;
        updateWheels();
        if (builder.customListener != null && custom != null) builder.customListener.customLayout(custom);
    }

    private static Calendar copy(Calendar from, int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        if (from != null) c.setTimeInMillis(from.getTimeInMillis());
        else c.set(y, mo, d, h, mi, s);
        return c;
    }

    private void clamp() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    /** true when every field above index equals that of c */
    private boolean sameAbove(int index, Calendar c) {
        for (int i = 0; i < index; i++) {
            if (current.get(FIELDS[i]) != c.get(FIELDS[i])) return false;
        }
        return true;
    }

    private int minOf(int i) {
        if (sameAbove(i, start)) return value(start, i);
        return i == 2 ? 1 : (i == 1 ? 1 : 0);
    }

    private int maxOf(int i) {
        if (sameAbove(i, end)) return value(end, i);
        switch (i) {
            case 1:
                return 12;
            case 2:
                return current.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** wheel value: month shown 1-12 */
    private static int value(Calendar c, int i) {
        return i == 1 ? c.get(Calendar.MONTH) + 1 : c.get(FIELDS[i]);
    }

    private void updateWheels() {
        wheels[0].setMinValue(start.get(Calendar.YEAR));
        wheels[0].setMaxValue(end.get(Calendar.YEAR));
        wheels[0].setValue(current.get(Calendar.YEAR));
        for (int i = 1; i < 6; i++) {
            int min = minOf(i);
            int max = maxOf(i);
            NumberPicker w = wheels[i];
            // min/max order matters for NumberPicker: widen first, then narrow
            w.setMinValue(Math.min(min, w.getMinValue()));
            w.setMaxValue(max);
            w.setMinValue(min);
            int v = Math.max(min, Math.min(max, value(current, i)));
            setField(i, v);
            w.setValue(v);
        }
    }

    private void setField(int i, int v) {
        if (i == 1) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(Calendar.MONTH, v - 1);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (i == 0) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(Calendar.YEAR, v);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[i], v);
        }
    }

    private void onWheelChanged(int index, int value) {
        setField(index, value);
        clamp();
        updateWheels();
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
    }

    /** Moves the wheels to date (kept inside the range); the change listener is not called. */
    public void setDate(Calendar date) {
        if (date != null) current.setTimeInMillis(date.getTimeInMillis());
        clamp();
        updateWheels();
    }

    /** Hands the shown date to the select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(new Date(current.getTimeInMillis()), null);
    }

    public void show() {
        if (dialog == null) {
            // Unlike the library, this stub always shows the picker in a Dialog anchored to the
            // bottom of the screen. The library by default adds the picker to the activity's decor
            // view with a slide-in animation, and uses a dialog only when it is set to dialog
            // mode.
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (rootView.getParent() instanceof ViewGroup) ((ViewGroup) rootView.getParent()).removeView(rootView);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Here dismiss closes at once, the same as dismissImmediately. The library's dismiss first
        // plays an exit animation and only then removes the picker.
        dismissImmediately();
    }

    public void dismissImmediately() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
