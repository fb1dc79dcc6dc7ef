/*
 * Thin wrappers over fastjson for parsing and serializing, plus deleteNullValue. deleteNullValue
 * parses text keeping key order, lets deleteNull strip null-valued fields in place through nested
 * objects and arrays, then serializes the result again.
 */
package com.selvinex.app_core.utils.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON 转换(fastjson)
 */
public class UtilJSON {

    public static <T> T parseObject(String text, Type type) {
        return JSON.parseObject(text, type);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * 删除值为 null 或 "null" 的字段(含嵌套对象、数组里的对象)，type 为之后要解析成的类型；
     * 不是 JSON 的文字原样返回
     */
    public static String deleteNullValue(String text, Type type) {
        Object json;
        try {
            // OrderedField keeps keys in input order; text that is not valid JSON comes back
            // unchanged.
            json = JSON.parse(text, Feature.OrderedField);
        } catch (Exception e) {
            return text;
        }
        // A top-level scalar such as 123 or "abc" is returned unchanged.
        if (!(json instanceof JSONObject) && !(json instanceof JSONArray)) {
            return text;
        }
        deleteNull(json);
        return JSON.toJSONString(json);
    }

    private static void deleteNull(Object json) {
        if (json instanceof JSONObject) {
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the map.
            Iterator<Map.Entry<String, Object>> iterator = ((JSONObject) json).entrySet().iterator();
            while (iterator.hasNext()) {
                Object value = iterator.next().getValue();
                // Both JSON null and the string "null" are removed, so
                // {"a":null,"b":"null","c":{"d":1}} becomes {"c":{"d":1}}; array items are only
                // descended into, never removed.
                if (value == null || "null".equals(value)) {
                    iterator.remove();
                } else {
                    deleteNull(value);
                }
            }
        } else if (json instanceof JSONArray) {
            for (Object item : (JSONArray) json) {
                deleteNull(item);
            }
        }
    }
}
