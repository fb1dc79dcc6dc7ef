/*
 * Empty checks for strings and text views, trimming view text so whitespace-only input counts as
 * empty, plus a form check that toasts the hint of the first empty field.
 */
package com.selvinex.app_core.utils.core;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 判空
 */
public class UtilEmpty {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(EditText editText) {
        // A null EditText is treated as empty.
        return editText == null || TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * 为空时返回 replace
     */
    public static CharSequence isEmptyToReplace(CharSequence text, String replace) {
        // Only null or zero length triggers the replacement; whitespace-only text is returned as
        // is.
        return TextUtils.isEmpty(text) ? replace : text;
    }

    /**
     * 依次检查控件的文字，遇到第一个为空的控件时以它的提示文字 toast 并返回 true；都不为空返回 false
     */
    public static boolean isTextViewEmptyToToast(TextView... textViews) {
        for (TextView textView : textViews) {
            // Null entries are skipped, so optional fields can be passed; if the empty field has
            // no hint, a generic message is shown.
            if (textView == null) {
                continue;
            }
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                CharSequence hint = textView.getHint();
                UtilToast.toast(TextUtils.isEmpty(hint) ? "请填写完整信息" : hint.toString());
                return true;
            }
        }
        return false;
    }
}
