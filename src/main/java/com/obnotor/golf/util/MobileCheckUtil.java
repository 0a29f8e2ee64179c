/*
 * Regex checks for an 11-digit mainland mobile number and for a name made only of Chinese
 * characters or Latin letters. A third helper masks the middle four digits of an 11-character
 * phone string for display.
 */
package com.obnotor.golf.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号和姓名的格式校验
 */
public class MobileCheckUtil {

    /**
     * 大陆手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 只有中文或英文字母
     */
    private static final Pattern HAN_ZI = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z]+$");

    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }

    /**
     * 姓名是否规范(只含中文或英文，不含数字和特殊字符)
     */
    public static boolean checkHanZi(String name) {
        return name != null && HAN_ZI.matcher(name).matches();
    }

    /**
     * 显示用的手机号：11位号码中间四位换成****，如 138****5678；其它原样返回
     */
    public static String settingphone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            // Null becomes "". Anything not exactly 11 characters long, such as "12345", is
            // returned unchanged.
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
