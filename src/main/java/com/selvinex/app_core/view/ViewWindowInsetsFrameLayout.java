/*
 * Hands the window insets it receives, unchanged, to every child and returns them as they came. It
 * also asks for a new insets pass each time a child is added, so children added later receive
 * insets too.
 */
package com.selvinex.app_core.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import com.selvinex.app_core.utils.UtilLog;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * 自定义 WindowInsetsFrameLayout
 */
@SuppressWarnings("all")
public class ViewWindowInsetsFrameLayout extends AutoFrameLayout {

    public ViewWindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public ViewWindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewWindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UtilLog.logE("View_WindowInsetsFrameLayout");
        // Setting this replaces any hierarchy listener set earlier. requestApplyInsets exists only
        // from API 20, hence the version check.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (Build.VERSION.SDK_INT >= 20) {
                    UtilLog.logE("View_WindowInsetsFrameLayout2");
                    requestApplyInsets();
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                UtilLog.logE("View_WindowInsetsFrameLayout4");
            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        UtilLog.logE("View_WindowInsetsFrameLayout3");
        int childCount = getChildCount();
        // dispatchApplyWindowInsets exists only from API 20 (KITKAT_WATCH). The result of each
        // dispatch is ignored, so every child starts from the same insets, whatever an earlier
        // child consumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).dispatchApplyWindowInsets(windowInsets);
            }
        }
        return windowInsets;
    }

}
