/*
 * Thin wrappers over fastjson. They serialize objects, parse text into a class or a generic type,
 * read single fields, remove duplicates from lists, and flatten an object into a String map. Empty
 * text gives null from both jsonToObject overloads, which let parse errors propagate; the
 * single-field readers catch every failure.
 */
package com.jalsarex.rootlibs.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * JSON 工具(fastjson)
 */
public class JSONUtil {

    public static String objectToJSON(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Empty text gives null.
     */
    public static <T> T jsonToObject(String json, Class<T> clazz) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    /**
     * A Type target allows generic results, such as a TypeReference's getType() for a list of
     * beans.
     */
    public static <T> T jsonToObject(String json, Type type) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, type);
    }

    /**
     * 取json中一个字段的文本值，取不到为null
     */
    public static String getOneOfJsonValue(String json, String key) {
        try {
            // Invalid or null JSON fails inside the try and ends in null. A missing key also gives
            // null, and non-text values come back as text, so 12 becomes "12".
            return JSON.parseObject(json).getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 取json中一个布尔字段，取不到为false
     */
    public static boolean getOneOfJsBooleanValue(String json, String key) {
        try {
            // A missing key gives false, the same as a failure.
            return JSON.parseObject(json).getBooleanValue(key);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 去掉重复元素(按equals)，保持原顺序
     */
    public static <T> List<T> listUniqObj(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        // LinkedHashSet keeps the first occurrence of each element in list order, and the result
        // is always a new list.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * 对象的字段转成Map，值为文本；null字段不放入
     */
    public static Map<String, String> obj2Map(Object object) {
        Map<String, String> map = new HashMap<>();
        if (object == null) {
            return map;
        }
        // The object must serialize to a JSON object; a String or a list fails this cast with
        // ClassCastException.
        JSONObject json = (JSONObject) JSON.toJSON(object);
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            if (entry.getValue() != null) {
                // Nested values become their JSON text and numbers become digits, so 3 becomes
                // "3".
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return map;
    }
}
