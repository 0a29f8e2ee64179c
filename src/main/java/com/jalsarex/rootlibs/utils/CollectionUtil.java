/*
 * Null-safe emptiness checks for collections, arrays and maps.
 */
package com.jalsarex.rootlibs.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 集合工具
 */
public class CollectionUtil {

    /**
     * null or no elements
     */
    public static boolean isEmpty(Collection<?> collection) {
        // Null counts as empty here and in both overloads.
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
