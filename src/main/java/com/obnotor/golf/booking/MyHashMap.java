/*
 * Keeps every value for a repeated key by joining them: putting "a" then "b" under one key stores
 * "a---b".
 */
package com.obnotor.golf.booking;

import java.util.HashMap;

/**
 * 重复的键不覆盖，而是用"---"拼接旧值与新值
 */
public class MyHashMap<K> extends HashMap<K,String> {


    @Override
    public String put(K key, String value) {
        return super.put(key, containsKey(key) ? get(key)+"---"+value : value);
    }
}
