/*
 * Converts JSON text to objects and back through one shared Gson instance. Gson is thread-safe, so
 * all three static methods reuse it from any thread.
 */
package com.bn.ddcx.android.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonUtil {
    private static final Gson gson = new Gson();

    /**
     * json转实体，解析失败返回null
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            LogUtils.e("jsonToBean: " + e.getMessage());
            return null;
        }
    }

    /**
     * json对象转Map，数字和布尔值以字符串形式取出
     */
    public static Map<String, String> jsonToMap(String json) {
        // Unlike jsonToBean, a parse failure here is not caught and reaches the caller as an
        // exception.
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static String objectToJson(Object obj) {
        return gson.toJson(obj);
    }
}
