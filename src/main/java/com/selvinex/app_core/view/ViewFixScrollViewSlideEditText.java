/*
 * Lets a multi-line input scroll its own text inside a scrolling parent. While the text can still
 * scroll up or down, it asks the parent not to intercept touches on down and move, and releases
 * that on up or cancel. Normal EditText handling always follows.
 */
package com.selvinex.app_core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 解决放在 ScrollView 里的多行输入框无法滑动：输入框自己还能上下滚动时，不让父控件拦截触摸
 */
@SuppressLint("AppCompatCustomView")
public class ViewFixScrollViewSlideEditText extends EditText {

    public ViewFixScrollViewSlideEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewFixScrollViewSlideEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the text fits and cannot scroll either way, the parent keeps intercepting, so
        // dragging over the field scrolls the page.
        if (canScrollVertically(-1) || canScrollVertically(1)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
