package com.jalsarex.rootlibs.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null, "" or only blanks count as empty; so does the text "null" that a server may send
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * null becomes ""
     */
    public static String getNotNullStr(String str) {
        return str == null ? "" : str;
    }
}
