package com.obsavia.icash.util;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 用于json串转换
 */
public class JsonUtil {

    private static Gson GSON = new Gson();

    /**
     * 将JsonElement转换成对象
     */
    public static <T> T fromJsonElement(com.google.gson.JsonElement jsonObject, Class<T> classOfT) {
        try {
            return GSON.fromJson(jsonObject, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将json串转换成对象
     */
    public static <T> T fromJson(String jsonString, Class<T> classOfT) {
        try {
            return GSON.fromJson(jsonString, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将json串转换成指定类型的对象
     */
    public static <T> T fromJsonType(String value, Type type) {
        T result = null;
        try {
            result = GSON.fromJson(value, type);
        } catch (Exception e) {
            Log.i("JsonUtil", "解析json数据时出现异常\n" + "" + "json = " + value, e);
        }
        return result;
    }

    /**
     * 将对象转换成json串
     */
    public static String toJson(Object obj) {
        try {
            return GSON.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
