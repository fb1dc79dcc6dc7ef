/*
 * Colors this line according to the focus of another view named by the bindLineId attribute: the
 * select color while that view has focus, the unselect color otherwise. The lookup is posted so it
 * runs after the view is attached, when getParent returns the container. It searches only within
 * that direct parent, and nothing happens if the id is unset or not found there.
 */
package com.selvinex.app.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_tongqi_onekey.R;

public class ViewLineWithEditText extends View {

    public ViewLineWithEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ViewLineWithEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Missing colors default to 0, which is transparent as an Android color int.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditBindLine);
        int bindId = a.getResourceId(R.styleable.EditBindLine_bindLineId, 0);
        int selectColor = a.getColor(R.styleable.EditBindLine_bindLineSelectColor, 0);
        int unColor = a.getColor(R.styleable.EditBindLine_bindLineUnSelectColor, 0);
        if (bindId != 0) {
            UtilLog.logE("initAttrs");
            // 通过findViewById来绑定EditText
            post(() -> {
                ViewGroup group = (ViewGroup) getParent();
                View view = group.findViewById(bindId);
                if (view != null) {
                    // 设置初始颜色
                    if (view.isFocused()) {
                        setBackgroundColor(selectColor);
                    } else {
                        setBackgroundColor(unColor);
                    }
                    // 设置EditText的焦点变化
                    view.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            setBackgroundColor(selectColor);
                        } else {
                            setBackgroundColor(unColor);
                        }
                    });
                }
            });
        }
        // Recycling here is safe for the posted lambda because the id and colors were already
        // copied into locals.
        a.recycle();
    }
}
