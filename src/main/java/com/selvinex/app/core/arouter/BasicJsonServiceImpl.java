/*
 * Plugs the project's JSON helper into ARouter as its serialization service, which ARouter calls
 * to turn object extras into JSON and back; each call is logged, then delegated to UtilJSON.
 */
package com.selvinex.app.core.arouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.selvinex.app_core.utils.UtilLog;
import com.selvinex.app_core.utils.core.UtilJSON;

import java.lang.reflect.Type;

/**
 * Must equal ARouterPath.BASIC_SERIALIZATION.
 */
@Route(path = "/tq/act/Serialization")
public class BasicJsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        UtilLog.logE("json2Object", input, clazz);
        // TextUtils.isEmpty is true for both null and "", and either is replaced by "{}", so the
        // parser always receives a JSON object.
        return UtilJSON.parseObject(TextUtils.isEmpty(input) ? "{}" : input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        UtilLog.logE("object2Json", instance);
        return UtilJSON.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        UtilLog.logE("parseObject", input, clazz);
        return UtilJSON.parseObject(TextUtils.isEmpty(input) ? "{}" : input, clazz);
    }
}
