// Stand-in for AutoLayout 1.4.5 (not served by any registry): only the members this app calls.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.config.AutoLayoutConifg;

/** Scales design px to screen px (see AutoLayoutConifg). */
public class AutoUtils {

    /**
     * Applies the auto attributes queued on the view's AutoLayoutParams now. The stand-in layouts
     * give their sizes in dp, which already fit the screen, so their plain values are left as they are.
     */
    public static void auto(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof AutoLayoutHelper.AutoLayoutParams) {
            AutoLayoutInfo info = ((AutoLayoutHelper.AutoLayoutParams) lp).getAutoLayoutInfo();
            if (info != null) info.fillAttrs(view);
        }
    }

    /** val * screen width / design width, rounded up */
    public static int getPercentWidthSizeBigger(double val) {
        AutoLayoutConifg c = AutoLayoutConifg.getInstance();
        return (int) Math.ceil(val * c.getScreenWidth() / c.getDesignWidth());
    }

    public static int getPercentWidthSizeBigger(int val) {
        return getPercentWidthSizeBigger((double) val);
    }

    /** val * screen height / design height, rounded up */
    public static int getPercentHeightSizeBigger(int val) {
        AutoLayoutConifg c = AutoLayoutConifg.getInstance();
        return (int) Math.ceil((double) val * c.getScreenHeight() / c.getDesignHeight());
    }

    public static int getDesignWidth() {
        return AutoLayoutConifg.getInstance().getDesignWidth();
    }

    public static int getDesignHeight() {
        return AutoLayoutConifg.getInstance().getDesignHeight();
    }
}
