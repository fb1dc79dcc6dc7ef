// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.greendao.dao;

import android.content.SharedPreferences;

import com.yjpal.sdk.AppService;
import com.yjpal.sdk.bean.User;
import com.yjpal.sdk.utils.SPName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The local user store: the user query's reply data, kept in the UserInfo preferences.
 */
public class UserDaoOpt {

    private static final String KEY_USER = "USER_JSON";
    private static final String KEY_CUSTOMER_ID = "USER_CUSTOMERID_FLAG";

    private static SharedPreferences sp() {
        return AppService.a(SPName.UserInfo).b();
    }

    public static synchronized void deleteAllData() {
        sp().edit().clear().apply();
    }

    public static synchronized void save(JSONObject data) {
        sp().edit()
                .putString(KEY_USER, data.toString())
                .putString(KEY_CUSTOMER_ID, data.isNull("customerId") ? "" : data.optString("customerId"))
                .apply();
    }

    /** The stored user, or null. */
    public static synchronized User query() {
        String json = sp().getString(KEY_USER, null);
        if (json == null) {
            return null;
        }
        try {
            return new User(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }
}
