/*
 * Stores and reads strings and booleans in the app's default SharedPreferences, fetched from the
 * FrameworkApp instance on every call.
 */
package com.selvinex.app_core.utils.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selvinex.app_core.framework.FrameworkApp;

/**
 * 本地存储(应用默认的 SharedPreferences)
 */
public class UtilSharePreference {

    private static SharedPreferences getSp() {
        return PreferenceManager.getDefaultSharedPreferences(FrameworkApp.getInstance());
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, but a read right after it in the same process
        // already sees the new value.
        getSp().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static String getString(String key) {
        // A missing key gives "" here and false from getBoolean(key).
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }
}
