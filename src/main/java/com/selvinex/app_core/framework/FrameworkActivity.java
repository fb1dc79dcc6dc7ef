/*
 * Keeps one static, process-wide list of live activities that extend this class, in creation
 * order. Each adds itself right after super.onCreate and removes itself before super.onDestroy, so
 * every activity is in the list from creation until it is destroyed. Permission results are also
 * forwarded to UtilPermission after the normal handling.
 */
package com.selvinex.app_core.framework;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.selvinex.app_core.utils.core.UtilPermission;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 框架的Activity：维护打开的Activity栈
 */
public class FrameworkActivity extends AppCompatActivity {

    // Copy-on-write, so callers may finish activities while iterating it.
    private static final List<Activity> actList = new CopyOnWriteArrayList<>();

    /**
     * 打开中的Activity，按打开顺序
     */
    public static List<Activity> getActList() {
        // Returns the list itself, not a copy, so any change a caller makes alters what is
        // tracked.
        return actList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actList.add(this);
    }

    @Override
    protected void onDestroy() {
        actList.remove(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after the Activity's own handling so UtilPermission sees every result delivered to
        // these activities.
        UtilPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
