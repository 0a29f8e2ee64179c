/*
 * Debounces clicks: returns true within 500 ms of the last accepted click, with timing shared by
 * all callers.
 */
package com.obnotor.golf.home;

public class ZTextViewClickUtil {
    private static long lastClickTime;
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
