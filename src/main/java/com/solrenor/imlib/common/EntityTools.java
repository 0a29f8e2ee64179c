package com.solrenor.imlib.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Comparisons of lists of beans.
 */
public class EntityTools {

    /**
     * Whether both hold the same items as many times each, in any order (by equals); a null
     * list equals only a null list.
     */
    public static <T> boolean isEqualCollection(Collection<T> a, Collection<T> b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.size() != b.size()) {
            return false;
        }
        List<T> rest = new ArrayList<>(b);
        for (T item : a) {
            if (!rest.remove(item)) {
                return false;
            }
        }
        return rest.isEmpty();
    }
}
