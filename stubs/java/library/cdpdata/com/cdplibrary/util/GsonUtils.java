// Stand-in for the cdpdata data-service library (library.cdpdata, proprietary, not served by any registry): only the members its CDPDataApi in this app calls; calls go to the stand-in server under cdp/.
package library.cdpdata.com.cdplibrary.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import library.cdpdata.com.cdplibrary.bean.BaseModel;

/**
 * JSON 解析（fastjson）。fromJson 把返回解析成 BaseModel，data 按传入的类型解析。
 */
public class GsonUtils {

    private static final GsonUtils instance = new GsonUtils();

    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return instance;
    }

    private GsonUtils() {
    }

    public <T> BaseModel<T> fromJson(String json, Class<T> dataClass) {
        return JSON.parseObject(json, new TypeReference<BaseModel<T>>(dataClass) {
        });
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * 直接按类型解析整段 JSON
     */
    public static class Gson {

        public <T> T fromJson(String json, Class<T> classOfT) {
            return JSON.parseObject(json, classOfT);
        }
    }
}
