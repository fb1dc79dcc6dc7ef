/*
 * Builds dialogs on FrameworkDialog.Default: a caller-supplied layout driven by an ActDialog, a
 * code-built prompt with title, content, tips and two buttons reported to a DialogListener, and a
 * non-cancellable progress dialog that closes after background work. Both dialog builders first
 * pass the given context through getShowContext so the window attaches to an Activity when one can
 * be found. For ActDialog the order is fixed: dialogContext is assigned, initDialogView receives
 * the inflated layout, the dialog is shown, initDialogData runs, and onDismissListener runs on
 * each dismissal.
 */
package com.selvinex.app_core.utils.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvinex.app_core.framework.FrameworkActivity;
import com.selvinex.app_core.framework.FrameworkDialog;
import com.selvinex.app_core.interfaces.InterRunnable;

import java.util.List;

/**
 * Dialog帮助类：默认提示框、自定义布局弹窗、加载框
 */
public class UtilDialog {

    /**
     * 默认提示框按钮的监听，默认点击后关闭
     */
    public abstract static class DialogListener {
        /**
         * Each default dismisses, so an override that skips super keeps the dialog open, for
         * example to show a validation message in tv_content; the last argument is the dialog's
         * root layout.
         */
        public void onLeftButtonClick(FrameworkDialog dialog, TextView tv_content, TextView tv_right, TextView tv_left, View view) {
            dialog.dismiss();
        }

        public void onRightButtonClick(FrameworkDialog dialog, TextView tv_content, TextView tv_right, TextView tv_left, View view) {
            dialog.dismiss();
        }
    }

    /**
     * 自定义布局弹窗：initDialogView 初始化布局，initDialogData 在显示后调用，onDismissListener 在关闭后调用
     */
    public abstract static class ActDialog implements View.OnClickListener {
        /**
         * Set by dialogByAct before initDialogView is called, so it is usable there and in
         * onClick; it stays null until the dialog is built.
         */
        public DialogContext dialogContext;

        /**
         * Receives the layout inflated without a parent and returns the view actually used as
         * content. Subclasses must still implement onClick, so they can pass this object as the
         * click listener of views in the layout.
         */
        public abstract View initDialogView(DialogContext dialogContext, View view);

        public void initDialogData() {
        }

        public void onDismissListener() {
        }
    }

    /**
     * 弹窗的上下文
     */
    public static class DialogContext {
        private final FrameworkDialog.Default dialog;
        private final Activity activity;

        /**
         * Package-private, so only this package creates instances, each bound to one dialog.
         */
        DialogContext(FrameworkDialog.Default dialog, Activity activity) {
            this.dialog = dialog;
            this.activity = activity;
        }

        public void dismiss() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /**
         * 弹窗所在的Activity（用作选择器等的Context）
         */
        public Activity getDialog() {
            // Returns the Activity, not the dialog, and is null when getShowContext found no
            // Activity.
            return activity;
        }
    }

    /**
     * Context为Activity时使用它，否则使用最上层的Activity
     */
    private static Context getShowContext(Context context) {
        Context c = context;
        // Unwraps wrappers, such as a theme wrapper from a view inside another dialog, until an
        // Activity appears; the loop ends when the base context is not a ContextWrapper, including
        // null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        List<Activity> actList = FrameworkActivity.getActList();
        // The list is scanned from its end for an activity that is not finishing; if none exists
        // the original context is returned unchanged.
        for (int i = actList.size() - 1; i >= 0; i--) {
            if (!actList.get(i).isFinishing()) {
                return actList.get(i);
            }
        }
        return context;
    }

    /**
     * 自定义布局弹窗
     *
     * @param width                  窗口宽度，-1(MATCH_PARENT)铺满，其它值为默认宽度
     * @param cancelable             是否可返回关闭
     * @param canceledOnTouchOutside 点击外部是否关闭
     * @param showSoftInput          是否弹出键盘
     */
    public static void dialogByAct(View view, int layoutId, int width, boolean cancelable, boolean canceledOnTouchOutside, boolean showSoftInput, ActDialog actDialog) {
        dialogByAct(view.getContext(), layoutId, width, cancelable, canceledOnTouchOutside, showSoftInput, actDialog);
    }

    public static void dialogByAct(Context context, int layoutId, int width, boolean cancelable, boolean canceledOnTouchOutside, boolean showSoftInput, final ActDialog actDialog) {
        Context showContext = getShowContext(context);
        FrameworkDialog.Default dialog = new FrameworkDialog.Default(showContext);
        DialogContext dialogContext = new DialogContext(dialog, showContext instanceof Activity ? (Activity) showContext : null);
        actDialog.dialogContext = dialogContext;
        // Inflating with a null parent means the layout root's own width and height attributes are
        // not applied; size comes from the window settings below.
        View view = LayoutInflater.from(showContext).inflate(layoutId, null);
        dialog.setContentView(actDialog.initDialogView(dialogContext, view));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnDismissListener(d -> actDialog.onDismissListener());
        Window window = dialog.getWindow();
        if (window != null) {
            // Only MATCH_PARENT changes the window; any other width, such as 500, keeps the dialog
            // theme's default width.
            if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (showSoftInput) {
                // ALWAYS_VISIBLE opens the keyboard when the window gains focus, and ADJUST_RESIZE
                // shrinks the window so inputs stay above the keyboard.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        dialog.show();
        actDialog.initDialogData();
    }

    /**
     * 显示加载框，在子线程执行work，执行完后关闭
     */
    public static void asynWorkDialog(final Activity activity, String message, final InterRunnable.UtilNoneTypesRunnable work) {
        final ProgressDialog progressDialog = createProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // A plain thread runs work, so work must not touch views; the dialog cannot be cancelled,
        // so it stays up until work returns or throws.
        new Thread(() -> {
            try {
                work.run();
            } finally {
                // The finally block closes the dialog even when work throws, while the exception
                // still propagates on the worker thread; the check skips a dialog already
                // dismissed.
                activity.runOnUiThread(() -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                });
            }
        }).start();
    }

    public static ProgressDialog createProgressDialog(Context context) {
        return new ProgressDialog(context);
    }

    public static void showDefaultDialog(View view, boolean isCanBack, CharSequence titleText, CharSequence contentText, CharSequence rightText, CharSequence leftText,
                                         CharSequence tipsText, int contentGravity, int rightTextBackgroundColor, int leftTextBackgroundColor,
                                         boolean isStandDialog, DialogListener dialogListener) {
        showDefaultDialog(view.getContext(), isCanBack, titleText, contentText, rightText, leftText, tipsText, contentGravity,
                rightTextBackgroundColor, leftTextBackgroundColor, isStandDialog, dialogListener);
    }

    /**
     * 默认提示框：标题、内容、附加信息（非标准框时显示）、左右按钮（文字为空则隐藏）
     */
    public static void showDefaultDialog(Context context, boolean isCanBack, CharSequence titleText, CharSequence contentText, CharSequence rightText, CharSequence leftText,
                                         CharSequence tipsText, int contentGravity, int rightTextBackgroundColor, int leftTextBackgroundColor,
                                         boolean isStandDialog, final DialogListener dialogListener) {
        Context showContext = getShowContext(context);
        final FrameworkDialog.Default dialog = new FrameworkDialog.Default(showContext);
        // 16dp becomes pixels through dp, e.g. 48 px at density 3; the tips row uses half of it as
        // bottom padding.
        int padding = dp(showContext, 16);

        final LinearLayout root = new LinearLayout(showContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView tv_title = newText(showContext, titleText, 17, Color.parseColor("#333333"), Gravity.CENTER);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setPadding(padding, padding, padding, 0);
        // The title and each button are hidden when their text is null or empty; tips are also
        // hidden whenever isStandDialog is true.
        tv_title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        root.addView(tv_title);

        final TextView tv_content = newText(showContext, contentText, 15, Color.parseColor("#333333"), contentGravity);
        tv_content.setPadding(padding, padding, padding, padding);
        root.addView(tv_content);

        TextView tv_tips = newText(showContext, tipsText, 11, Color.parseColor("#999999"), Gravity.CENTER);
        tv_tips.setPadding(padding, 0, padding, padding / 2);
        tv_tips.setVisibility(isStandDialog || TextUtils.isEmpty(tipsText) ? View.GONE : View.VISIBLE);
        root.addView(tv_tips);

        View line = new View(showContext);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout ll_buttons = new LinearLayout(showContext);
        ll_buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(ll_buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(showContext, 48)));

        final TextView tv_left = newText(showContext, leftText, 16, Color.parseColor("#666666"), Gravity.CENTER);
        final TextView tv_right = newText(showContext, rightText, 16, Color.parseColor("#1E88E5"), Gravity.CENTER);
        // 0 means keep the default background, so a fully transparent color, which is also 0,
        // cannot be requested through these parameters.
        if (leftTextBackgroundColor != 0) {
            tv_left.setBackgroundColor(leftTextBackgroundColor);
        }
        if (rightTextBackgroundColor != 0) {
            tv_right.setBackgroundColor(rightTextBackgroundColor);
        }
        tv_left.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        tv_right.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        // Both buttons have width 0 and weight 1, so two visible buttons share the row equally and
        // a single one fills it; the middle divider shows only when both are visible.
        ll_buttons.addView(tv_left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View buttonLine = new View(showContext);
        buttonLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttonLine.setVisibility(tv_left.getVisibility() == View.VISIBLE && tv_right.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        ll_buttons.addView(buttonLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        ll_buttons.addView(tv_right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        tv_left.setOnClickListener(v -> dialogListener.onLeftButtonClick(dialog, tv_content, tv_right, tv_left, root));
        tv_right.setOnClickListener(v -> dialogListener.onRightButtonClick(dialog, tv_content, tv_right, tv_left, root));

        dialog.setContentView(root);
        dialog.setCancelable(isCanBack);
        // Outside touches never close this dialog; only isCanBack decides whether the back key
        // does.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The width is 80% of the screen width, e.g. 864 px on a 1080 px display, with the
            // height wrapping the content.
            window.setLayout((int) (showContext.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static TextView newText(Context context, CharSequence text, int sp, int color, int gravity) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(gravity);
        return textView;
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels with the display density, truncating the result; e.g. 48dp at
        // density 2.75 is 132 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
