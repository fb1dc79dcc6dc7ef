// Stand-in for EasySP (not served by any registry): only the members this app calls.
package com.white.easysp;

import android.content.Context;
import android.content.SharedPreferences;

/** Thin wrapper over one SharedPreferences file; the put* methods apply at once and chain. */
public class EasySP {

    private static final String SP_NAME = "EasySP";

    private final SharedPreferences sp;

    private EasySP(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }

    public EasySP putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return this;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public EasySP putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
