// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.util;

import android.content.SharedPreferences;

/**
 * SharedPreferences 读写（字符串和布尔值），init 之后才能用。
 */
public class SPUtil {

    private static SharedPreferences sp;

    public static void init(SharedPreferences sharedPreferences) {
        sp = sharedPreferences;
    }

    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            sp.edit().putString(key, value == null ? null : String.valueOf(value)).apply();
        }
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
