// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server reply: {@code {"code":"0000","msg":"...","data":{...}}}. code "0000" means success; the fields
 * of data are read by name through {@link #b(String)}.
 */
public class ApiRespose {

    public static final String CODE_OK = "0000";

    private final String code;
    private final String msg;
    private final JSONObject data;

    public ApiRespose(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        code = json.optString("code", "");
        msg = json.optString("msg", "");
        JSONObject d = json.optJSONObject("data");
        data = d == null ? new JSONObject() : d;
    }

    /**
     * Field of data as text (arrays and objects as their JSON text); null when missing or null.
     */
    public String b(String key) {
        if (!data.has(key) || data.isNull(key)) {
            return null;
        }
        return data.optString(key);
    }

    public boolean isSuccess() {
        return CODE_OK.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JSONObject getData() {
        return data;
    }

    public String getJson() {
        return data.toString();
    }
}
