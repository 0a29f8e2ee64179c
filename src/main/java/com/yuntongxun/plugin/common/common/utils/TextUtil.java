package com.yuntongxun.plugin.common.common.utils;

/**
 * Text helpers of the chat plugin.
 */
public class TextUtil {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /** The MD5 of the text, as 32 lowercase hex digits. */
    public static String MD5(String text) {
        return MD5Util.md5(text);
    }
}
