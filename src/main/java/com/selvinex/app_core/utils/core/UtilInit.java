/*
 * Looks up child views either in an Activity or under a given root View, optionally inside a
 * parent found by parentId. It fills in text, colour, image, input settings and visibility, then
 * returns the view so callers can keep configuring it. Each constructor sets only one of the two
 * sources, and findById uses whichever one is set.
 */
package com.selvinex.app_core.utils.core;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 页面控件初始化：在父控件（parentId，0表示整个页面）中查找控件并设置内容和可见性
 */
public class UtilInit {
    private Activity activity;
    private View rootView;

    public UtilInit(Activity activity) {
        this.activity = activity;
    }

    public UtilInit(View rootView) {
        this.rootView = rootView;
    }

    private View findById(int id) {
        return rootView != null ? rootView.findViewById(id) : activity.findViewById(id);
    }

    private View findView(int parentId, int id) {
        // parentId 0 searches the whole page; a parentId that is not found also falls back to the
        // whole page instead of failing.
        View parent = parentId == 0 ? null : findById(parentId);
        return parent != null ? parent.findViewById(id) : findById(id);
    }

    /**
     * 设置可见性并返回控件
     */
    public View initView(int id, int visibility) {
        View view = findById(id);
        view.setVisibility(visibility);
        return view;
    }

    public TextView initTextView(int parentId, int id, String text, int visibility) {
        // The id must resolve to a TextView or a subclass such as Button or EditText. A missing id
        // leads to a NullPointerException, and another view type to a ClassCastException.
        TextView textView = (TextView) findView(parentId, id);
        textView.setText(text);
        textView.setVisibility(visibility);
        return textView;
    }

    public TextView initTextView(int parentId, int id, String text, int textColor, int visibility) {
        TextView textView = initTextView(parentId, id, text, visibility);
        textView.setTextColor(textColor);
        return textView;
    }

    public ImageView initImageView(int parentId, int id, int resId, int visibility) {
        ImageView imageView = (ImageView) findView(parentId, id);
        imageView.setImageResource(resId);
        imageView.setVisibility(visibility);
        return imageView;
    }

    /**
     * @param text      为null时不设置
     * @param inputType 键盘类型（只改键盘，不过滤输入，格式化用的分隔符仍可插入）
     * @param maxLength 最大长度
     */
    public EditText initEditText(int parentId, int id, String hint, String text, int inputType, int maxLength, int visibility) {
        EditText editText = (EditText) findView(parentId, id);
        // The hint is always replaced, so null clears it.
        editText.setHint(hint);
        if (text != null) {
            editText.setText(text);
        }
        editText.setRawInputType(inputType);
        // Replaces every filter set earlier, including ones from XML; maxLength 11, for example,
        // stops input after 11 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setVisibility(visibility);
        return editText;
    }
}
