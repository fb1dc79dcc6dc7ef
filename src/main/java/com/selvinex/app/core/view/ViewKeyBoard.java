/*
 * Renders a numeric keypad from an inflated layout and turns each key tap into a callback: digit
 * and point keys send a one-character string to the input callback, delete and long-press delete
 * call their own callbacks, hide sets the keypad to GONE and submit runs the submit callback. A
 * number view bound through setNumberView has its input type cleared, and tapping it shows the
 * keypad again. If that view is an EditText, its cursor is moved to the end after every handled
 * tap. Static helpers edit a TextView as an amount: dropping the last character, clearing it, or
 * appending a key with limits on integer and decimal digits.
 */
package com.selvinex.app.core.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvinex.app.main.methods.MethodStatic;
import com.selvinex.app_core.interfaces.InterRunnable;
import com.selvinex.app_core.utils.core.UtilToast;
import com.selvinex.app_core.utils.core.UtilView;
import com.selvinex.app_tongqi_onekey.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 自定义键盘
 */
public class ViewKeyBoard extends AutoRelativeLayout implements View.OnClickListener, View.OnLongClickListener {

    private View view;
    private TextView tv_kb0;
    private TextView tv_kb1;
    private TextView tv_kb2;
    private TextView tv_kb3;
    private TextView tv_kb4;
    private TextView tv_kb5;
    private TextView tv_kb6;
    private TextView tv_kb7;
    private TextView tv_kb8;
    private TextView tv_kb9;
    private TextView tv_kb_point;
    private LinearLayout ll_kb_hide;
    private LinearLayout ll_kb_del;
    private LinearLayout ll_kb_right;
    private TextView tv_submit;
    private ImageView iv_submit;
    private LinearLayout ll_submit;
    private InterRunnable.UtilNoneTypesRunnable runnable;
    /**
     * No-op default, so digit taps before setNumberView still have a target.
     */
    private InterRunnable.UtilTypeRunnable<String> inputRunnable = s -> {

    };
    /**
     * No-op default; setNumberView can replace it with null, which onClick checks for.
     */
    private InterRunnable.UtilNoneTypesRunnable deleteRunnable = () -> {

    };
    private InterRunnable.UtilNoneTypesRunnable deleteLongRunnable = () -> {

    };
    private View v_number;

    public ViewKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    public ViewKeyBoard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);

    }

    /**
     * 通过绑定view来控制键盘，(使用外部回调）
     * 如果是text，则使用系统键盘不弹出
     */
    public void setNumberView(View view, InterRunnable.UtilTypeRunnable<String> inputRunnable, InterRunnable.UtilNoneTypesRunnable deleteRunnable) {
        this.setNumberView(view, inputRunnable, deleteRunnable, null);
    }

    /**
     * deleteLongRunnable may be null because onLongClick checks it before calling. Setting
     * InputType.TYPE_NULL on a TextView keeps the system keyboard from being used for it, so this
     * keypad is its only input. The bound view is passed to UtilView.viewOnClick with this keypad
     * as the handler, so its taps reach onClick and make the keypad visible.
     */
    public void setNumberView(View view, InterRunnable.UtilTypeRunnable<String> inputRunnable, InterRunnable.UtilNoneTypesRunnable deleteRunnable, InterRunnable.UtilNoneTypesRunnable deleteLongRunnable) {
        this.inputRunnable = inputRunnable;
        this.deleteRunnable = deleteRunnable;
        this.deleteLongRunnable = deleteLongRunnable;
        this.v_number = view;
        if (view instanceof TextView) {
            TextView et_tx = (TextView) view;
            et_tx.setInputType(InputType.TYPE_NULL);
        }
        UtilView.viewOnClick(ViewKeyBoard.this, this.v_number);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the field holds the
        // layout root itself; onClick later takes the vibration context from it.
        view = LayoutInflater.from(context).inflate(R.layout.app_key_board_layout, this, false);
        addView(view);
        tv_kb0 = view.findViewById(R.id.tv_kb0);
        tv_kb1 = view.findViewById(R.id.tv_kb1);
        tv_kb2 = view.findViewById(R.id.tv_kb2);
        tv_kb3 = view.findViewById(R.id.tv_kb3);
        tv_kb4 = view.findViewById(R.id.tv_kb4);
        tv_kb5 = view.findViewById(R.id.tv_kb5);
        tv_kb6 = view.findViewById(R.id.tv_kb6);
        tv_kb7 = view.findViewById(R.id.tv_kb7);
        tv_kb8 = view.findViewById(R.id.tv_kb8);
        tv_kb9 = view.findViewById(R.id.tv_kb9);
        tv_kb_point = view.findViewById(R.id.tv_kb_point);
        ll_kb_del = view.findViewById(R.id.ll_kb_del);
        ll_kb_hide = view.findViewById(R.id.ll_kb_hide);
        ll_kb_right = view.findViewById(R.id.ll_kb_right);
        ll_submit = view.findViewById(R.id.ll_submit);
        tv_submit = view.findViewById(R.id.tv_submit);
        iv_submit = view.findViewById(R.id.iv_submit);
        // Digit and point keys share onClick, which tells them apart by view id.
        UtilView.viewOnClick(ViewKeyBoard.this, tv_kb1, tv_kb2, tv_kb3, tv_kb4, tv_kb5, tv_kb6, tv_kb7, tv_kb8, tv_kb9, tv_kb0, tv_kb_point);
        UtilView.viewOnClick(ViewKeyBoard.this, ll_kb_del, ll_submit, ll_kb_hide);
        // Only the delete key gets a long-press handler.
        UtilView.viewOnLongClick(ViewKeyBoard.this, ll_kb_del);
    }


    // 设置提交的事件
    public void setRunnable(InterRunnable.UtilNoneTypesRunnable runnable) {
        this.runnable = runnable;
    }

    public TextView getTv_kb_point() {
        return tv_kb_point;
    }

    public TextView getTv_submit() {
        return tv_submit;
    }

    public ImageView getIv_submit() {
        return iv_submit;
    }

    public LinearLayout getLl_kb_del() {
        return ll_kb_del;
    }

    public LinearLayout getLl_submit() {
        return ll_submit;
    }

    public LinearLayout getLl_kb_hide() {
        return ll_kb_hide;
    }

    public LinearLayout getLl_kb_right() {
        return ll_kb_right;
    }

    // 逐个字符输入内容
    public void inputStr(String str) {
        // Sends a string through the same callback as key taps, one character per call, so "12.5"
        // becomes four calls: "1", "2", ".", "5". An empty string makes no calls.
        for (int i = 0; i < str.length(); i++) {
            String s = String.valueOf(str.charAt(i));
            inputRunnable.run(s);
        }
    }

    @Override
    public void onClick(View v) {
        // Keys are matched by id, so every key in the layout needs a distinct id, and the bound
        // view's id must differ from all of them.
        if (v.getId() == tv_kb0.getId()) {
            inputRunnable.run("0");
        } else if (v.getId() == tv_kb1.getId()) {
            inputRunnable.run("1");

        } else if (v.getId() == tv_kb2.getId()) {
            inputRunnable.run("2");

        } else if (v.getId() == tv_kb3.getId()) {
            inputRunnable.run("3");

        } else if (v.getId() == tv_kb4.getId()) {
            inputRunnable.run("4");

        } else if (v.getId() == tv_kb5.getId()) {
            inputRunnable.run("5");

        } else if (v.getId() == tv_kb6.getId()) {
            inputRunnable.run("6");

        } else if (v.getId() == tv_kb7.getId()) {
            inputRunnable.run("7");

        } else if (v.getId() == tv_kb8.getId()) {
            inputRunnable.run("8");

        } else if (v.getId() == tv_kb9.getId()) {
            inputRunnable.run("9");

        } else if (v.getId() == tv_kb_point.getId()) {
            inputRunnable.run(".");

        } else if (v.getId() == ll_kb_del.getId()) {
            if (deleteRunnable != null)
                deleteRunnable.run();
        } else if (v.getId() == ll_kb_hide.getId()) {
            this.setVisibility(GONE);

        } else if (v.getId() == ll_submit.getId()) {
            if (runnable != null)
                runnable.run();
        }
        // Runs after every tap, not only taps on the bound view; moving the EditText cursor to the
        // end makes the next appended key land after the existing text.
        if (v_number != null) {
            if (v.getId() == v_number.getId()) {
                this.setVisibility(VISIBLE);
            }
            if (v_number instanceof EditText) {
                EditText edit = (EditText) v_number;
                edit.setSelection(edit.length());
            }
        }
        // Vibrates for every click handled here, including hide and submit.
        MethodStatic.setVibrate(view.getContext());
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == ll_kb_del.getId()) {
            if (deleteLongRunnable != null) {
                deleteLongRunnable.run();
            }
        }
        // Returning false leaves the long press unconsumed, so releasing the delete key afterwards
        // also runs the click path and the single-delete callback.
        return false;
    }


    /**
     * Drops the last character; empty text is left unchanged. For example, "12.5" becomes "12.".
     */
    public static void delMoney(TextView v_number) {
        String stringBu = "";
        String s = v_number.getText().toString();
        if (s.length() > 0) {
            stringBu = s.substring(0, s.length() - 1);
            v_number.setText(stringBu);
        }
    }

    public static void delAllMoney(TextView v_number) {
        // The length is read once before the loop, so each pass removes one character until the
        // text is empty; "123" takes three passes.
        int len = v_number.length();
        for (int i = 0; i < len; i++) {
            delMoney(v_number);
        }
    }

    // 添加数字，精度2位
    public static void appendNumByKeyboard(TextView v_number, String s) {
        // Uses at most two decimal places.
        appendNumByKeyboard(v_number, s, 2);
    }

    // 添加数字
    public static void appendNumByKeyboard(TextView v_number, String s, int posLenMax) {
        // A point on empty text becomes "0.", and a second point is ignored.
        if (TextUtils.equals(s, ".")) {
            if (v_number.getText().toString().length() == 0) {
                v_number.setText("0.");
                return;
            }
            if (v_number.getText().toString().contains(".")) {
                return;
            }
        }
        String ostr = v_number.getText().toString();
        String str = v_number.getText().toString().concat(s);
        // With a point present, the key is rejected with a toast if the integer part exceeds seven
        // digits or the fraction exceeds posLenMax. For example, "12.34" plus "5" with a limit of
        // 2 gives a three-digit fraction and is rejected. The nums.length check covers "12.",
        // which split returns as the single element "12".
        if (str.contains(".")) {
            String[] nums = str.split("\\.");
            int lenInt = nums[0].length();
            if (lenInt > 7) {
                UtilToast.toast("金额长度过长");
                return;
            } else if (nums.length > 1) {
                if (nums[1].length() > posLenMax) {
                    UtilToast.toast("小数位过多");
                    return;
                }
            }
        } else {
            // 没有点
            if (TextUtils.equals(ostr, "0") || ostr.length() == 0) {
                if (TextUtils.equals(s, "00") || TextUtils.equals(s, "0")) {
                    v_number.setText("0");
                } else {
                    v_number.setText(s);
                }
                return;
            }
            // Without a point, the whole string is the integer part and is capped at seven
            // characters, so "1234567" plus "8" is rejected.
            int lenInt = str.length();
            if (lenInt > 7) {
                UtilToast.toast("金额长度过长");
                return;
            }
        }
        v_number.setText(str);
    }

}
