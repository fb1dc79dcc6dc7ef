/*
 * An edit field that removes every character of the Unicode Other category from its text after
 * each change. When something was removed, it sets the text again and puts the cursor at the end.
 */
package com.selvinex.app_core.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewFilterExceptionCharactersEditText extends ViewFixScrollViewSlideEditText {

    public ViewFilterExceptionCharactersEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewFilterExceptionCharactersEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 去除不可见的控制字符
                String phoneStr = editable.toString();
                // \p{C} covers control, format, private-use, surrogate and unassigned characters;
                // for example "a\nb" becomes "ab".
                String reg = "(\\p{C})";
                Matcher matcher = Pattern.compile(reg).matcher(phoneStr);
                while (matcher.find()) {
                    // replace removes every copy of the matched character. Later matches of the
                    // same character in the original text then change nothing.
                    phoneStr = phoneStr.replace(matcher.group(1), "");
                }
                // setText fires afterTextChanged again. This check stops the loop, because the
                // second pass finds nothing to remove.
                if (!TextUtils.equals(phoneStr, editable.toString())) {
                    setText(phoneStr);
                    // setText moves the cursor, so the cursor is put back after the last
                    // character.
                    setSelection(ViewFilterExceptionCharactersEditText.this.length());
                }
            }
        });
    }
}
