// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access to one of the SDK's SharedPreferences files (names in {@link com.yjpal.sdk.utils.SPName}).
 */
public class AppService {

    private final String name;

    private AppService(String name) {
        this.name = name;
    }

    public static AppService a(String name) {
        return new AppService(name);
    }

    public SharedPreferences b() {
        return PaySDK.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
