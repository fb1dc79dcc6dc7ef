/*
 * Keyboard and text-field helpers: hiding the soft keyboard for an activity, and a TextWatcher
 * that regroups an EditText's content with a separator character while keeping the cursor after
 * the same typed character.
 */
package com.selvinex.app_core.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入法与输入框
 */
public class UtilInput {

    /**
     * 隐藏软键盘
     */
    public static void hideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        // The keyboard is hidden through a window token, so when no view has focus the decor
        // view's token of the same window is used instead.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入时自动插入分隔符：每 interval 个字符中最后一个为分隔符，
     * 如 (' ', 5) 把 "6222021234567890" 显示为 "6222 0212 3456 7890"
     */
    public static class SeparatorTextWatcher implements TextWatcher {
        private final EditText editText;
        private final char separator;
        private final int interval;
        /**
         * Set only while this watcher rewrites the text, so the afterTextChanged call triggered by
         * its own replace returns at once instead of recursing.
         */
        private boolean isFormatting = false;

        public SeparatorTextWatcher(EditText editText, char separator, int interval) {
            this.editText = editText;
            this.separator = separator;
            this.interval = interval;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isFormatting) {
                return;
            }
            String text = s.toString();
            int selection = editText.getSelectionEnd();
            //光标前的有效字符数
            int charsBefore = 0;
            // Separators are skipped when counting, so the cursor can be put back after the same
            // real character once separators have moved.
            for (int i = 0; i < Math.min(selection, text.length()); i++) {
                if (text.charAt(i) != separator) {
                    charsBefore++;
                }
            }
            StringBuilder builder = new StringBuilder();
            // With interval 5 the group length is 4, so a separator goes before the 5th, 9th and
            // later real characters; an interval of 1 or less inserts none and only strips
            // existing ones.
            int groupLength = interval - 1;
            int count = 0;
            int newSelection = 0;
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c == separator) {
                    continue;
                }
                if (count > 0 && groupLength > 0 && count % groupLength == 0) {
                    builder.append(separator);
                }
                builder.append(c);
                count++;
                // Example with (' ', 5): typing "62220" with the cursor at the end gives
                // charsBefore 5; the fifth character is appended after a separator, so the text
                // becomes "6222 0" and the cursor moves to 6.
                if (count == charsBefore) {
                    newSelection = builder.length();
                }
            }
            String formatted = builder.toString();
            if (!formatted.equals(text)) {
                isFormatting = true;
                s.replace(0, s.length(), formatted);
                isFormatting = false;
                // s.replace 可能被 maxLength 截断，光标不能超过实际长度
                editText.setSelection(Math.min(newSelection, editText.length()));
            }
        }
    }
}
