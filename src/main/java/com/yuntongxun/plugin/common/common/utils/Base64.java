package com.yuntongxun.plugin.common.common.utils;

/**
 * Base64 decoding of the history server's fields (standard alphabet).
 */
public class Base64 {

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
