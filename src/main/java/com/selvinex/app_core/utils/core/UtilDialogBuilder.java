/*
 * Collects the settings for a simple prompt dialog through chained setters, then hands them all to
 * UtilDialog in one call from showDialog. The builder targets either a Context or a View,
 * depending on which constructor made it. showDialog fills in a default tips line and a default
 * right button just before showing, then dispatches on whichever target is set. Any fields left
 * untouched keep their defaults, such as the title "温馨提示", centred content and an empty listener.
 */
package com.selvinex.app_core.utils.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_core.utils.UtilDateTime;
import com.selvinex.app_core.utils.UtilLog;

/**
 * UtilDialog构建类
 */
public class UtilDialogBuilder {
    private UtilDialogBuilder builder;
    private Context context;
    private View view;
    //是否允许返回
    private boolean isCanBack = true;
    //dialog标题
    private CharSequence titleText = "温馨提示";
    //dialog内容
    private CharSequence contentText;
    //右边文字
    private CharSequence rightText;
    //左边文字
    private CharSequence leftText;
    //标示文本
    private CharSequence tipsText;
    //文字对齐方式
    private int contentGravity = Gravity.CENTER;

    /**
     * 获取mobile信息
     */
    public CharSequence tipsString() {
        // Built fresh on each call, so the timestamp is the current time: version name, "MMdd
        // HHmmss" time, brand and model, joined by two spaces.
        return new StringBuffer().append(FrameworkApp.getVersionName())
                .append("  ")
                .append(UtilDateTime.dateToString(System.currentTimeMillis(), "MMdd HHmmss"))
                .append("  ")
                .append(Build.BRAND)
                .append("  ")
                .append(Build.MODEL);
    }

    //右边文字背景颜色
    private int rightTextBackgroundColor;
    //左边文字背景颜色
    private int leftTextBackgroundColor;
    //默认的dialog监听
    private UtilDialog.DialogListener dialogListener = new UtilDialog.DialogListener() {
    };
    //内容是否需要该为标准显示
    private boolean isStandDialog = false;

    /**
     * Leaves view null, so showDialog goes down the Context path only.
     */
    protected UtilDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null, so showDialog goes down the View path only.
     */
    protected UtilDialogBuilder(View view) {
        this.view = view;
    }

    /**
     * 设置是否允许返回
     */
    public UtilDialogBuilder setCanBack(boolean isCanBack) {
        // Every setter returns this so calls can be chained before showDialog.
        this.isCanBack = isCanBack;
        return this;
    }

    /**
     * 设置dialog标题
     *
     * @param titleText 标题
     */
    public UtilDialogBuilder setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * 设置右边文字背景颜色
     *
     * @param rightTextBackgroundColor 背景色
     */
    public UtilDialogBuilder setRightTextBackgroundColor(int rightTextBackgroundColor) {
        this.rightTextBackgroundColor = rightTextBackgroundColor;
        return this;
    }

    /**
     * 设置左边文字背景颜色
     *
     * @param leftTextBackgroundColor 背景色
     */
    public UtilDialogBuilder setLeftTextBackgroundColor(int leftTextBackgroundColor) {
        this.leftTextBackgroundColor = leftTextBackgroundColor;
        return this;
    }

    /**
     * 设置显示内容
     *
     * @param contentText 内容
     */
    public UtilDialogBuilder setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    /**
     * @param rightText 右边文字
     */
    public UtilDialogBuilder setRightText(CharSequence rightText) {
        this.rightText = rightText;
        return this;
    }

    /**
     * @param leftText 左边文字
     */
    public UtilDialogBuilder setLeftText(CharSequence leftText) {
        this.leftText = leftText;
        return this;
    }

    /**
     * 设置监听
     */
    public UtilDialogBuilder setDialogListener(UtilDialog.DialogListener dialogListener) {
        // Replaces the default empty listener; a null argument is passed on to UtilDialog as null.
        this.dialogListener = dialogListener;
        return this;
    }

    /**
     * @param contentGravity 内容对齐方式
     */
    public UtilDialogBuilder setContentGravity(int contentGravity) {
        // Expects a Gravity constant; it is passed unchanged to UtilDialog.
        this.contentGravity = contentGravity;
        return this;
    }

    /**
     * @param standDialog 标准dialog
     */
    public UtilDialogBuilder setStandDialog(boolean standDialog) {
        isStandDialog = standDialog;
        return this;
    }

    /**
     * 创建并显示dialog
     */
    public void showDialog() {
        // Only reachable as null when the constructor argument itself was null.
        if (context == null && view == null) {
            throw new RuntimeException("context和view不皆为为空");
        }
        // Logged before the defaults below are filled in, so tipsText and rightText may still
        // appear as null here.
        UtilLog.logE("showDialog", toString());
        // tipsText has no setter, so it is filled on the first show; calling showDialog again on
        // the same builder reuses that first timestamp.
        if (tipsText == null) {
            tipsText = tipsString();
        }
        // Applies only when both are null or empty, so at least one button shows. If just leftText
        // is set, rightText stays empty.
        if (TextUtils.isEmpty(rightText) && TextUtils.isEmpty(leftText)) {
            rightText = "确定";
        }
        // Both checks are separate ifs, but each constructor sets only one target, so exactly one
        // showDialog call runs.
        if (context != null) {
            UtilDialog.showDefaultDialog(context,
                    isCanBack,
                    titleText,
                    contentText,
                    rightText,
                    leftText,
                    tipsText,
                    contentGravity,
                    rightTextBackgroundColor,
                    leftTextBackgroundColor,
                    isStandDialog,
                    dialogListener);
        }
        if (view != null) {
            UtilDialog.showDefaultDialog(view,
                    isCanBack,
                    titleText,
                    contentText,
                    rightText,
                    leftText,
                    tipsText,
                    contentGravity,
                    rightTextBackgroundColor,
                    leftTextBackgroundColor,
                    isStandDialog,
                    dialogListener);
        }
    }

    /**
     * Prints each setting except context and view; the listener appears through its own toString.
     */
    @Override
    public String toString() {
        return "UtilDialogBuilder{" +
                "isCanBack=" + isCanBack +
                ", titleText=" + titleText +
                ", contentText=" + contentText +
                ", rightText=" + rightText +
                ", leftText=" + leftText +
                ", tipsText=" + tipsText +
                ", contentGravity=" + contentGravity +
                ", rightTextBackgroundColor=" + rightTextBackgroundColor +
                ", leftTextBackgroundColor=" + leftTextBackgroundColor +
                ", dialogListener=" + dialogListener +
                ", isStandDialog=" + isStandDialog +
                '}';
    }
}
