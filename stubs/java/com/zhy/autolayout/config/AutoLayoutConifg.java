// Stand-in for AutoLayout 1.4.5 (not served by any registry): only the members this app calls.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Design size (manifest meta-data "design_width"/"design_height", 750 x 1334 when absent) and
 * screen size; sizes in the app's code are design px, scaled by screen / design.
 */
public class AutoLayoutConifg {

    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private int mDesignWidth = 750;
    private int mDesignHeight = 1334;
    private boolean initialized;
    private Context context;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Reads the design size from the manifest once; later calls do nothing. */
    public void init(Context ctx) {
        if (initialized || ctx == null) return;
        initialized = true;
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                mDesignWidth = meta.getInt(KEY_DESIGN_WIDTH, mDesignWidth);
                mDesignHeight = meta.getInt(KEY_DESIGN_HEIGHT, mDesignHeight);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    private DisplayMetrics metrics() {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public int getDesignWidth() {
        return mDesignWidth;
    }

    public int getDesignHeight() {
        return mDesignHeight;
    }
}
