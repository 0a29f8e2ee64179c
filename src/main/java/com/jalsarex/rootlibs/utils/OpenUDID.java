/*
 * Builds a 22-character lowercase device id once and reuses it, reading first from a static field
 * and then from the ACache entry under _DES_OPEN_UDID. A new id concatenates, in order, the IMEI,
 * the secure Android id, the Wi-Fi MAC address and an MD5 hex of a random UUID, stopping once 22
 * characters are collected, then truncates or pads with zeros. The first run of zeros is then
 * overwritten with digits taken from the screen resolution, and the result is written back to the
 * cache. The device getters swallow exceptions and return an empty string or null rather than
 * throwing.
 */
package com.jalsarex.rootlibs.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 生成唯一UDID(也可以不用UDID，或用其他id的方式)<br>
 * 该工具类只在第一次调用时才真正生成新的UDID，之后都直接取已生成的UDID<br>
 */

public class OpenUDID {

    /**
     * Process-wide copy; once it is non-empty, later calls return it without touching the cache or
     * the device.
     */
    private static String mOpenUDID = null;
    public static OpenUDID UID = new OpenUDID();

    private OpenUDID() {
    }

    /**
     * 判断字符串是否为空
     * 
     * @param org
     * @return
     */
    private static boolean isEmpty(String org) {
        return (org == null || org.length() == 0);
    }

    /**
     * 获取唯一标识
     * 
     * @param context
     * @return
     */
    public static String getOpenUDID(Context context) {

        if (!OpenUDID.isEmpty(mOpenUDID)) {
            return mOpenUDID;
        }

        // A cached value is reused only when it is non-empty and at most 22 characters; a longer
        // one is ignored, and a fresh id is built and stored over it.
        mOpenUDID = ACache.get(context).get("_DES_OPEN_UDID");
        if (!OpenUDID.isEmpty(mOpenUDID) && mOpenUDID.length() <= 22) {
            return mOpenUDID;
        }

        String openid = "";
        int len = 0;

        // Each later source is consulted only while fewer than 22 characters are collected. For
        // example, a 15-character IMEI plus a 16-character Android id gives 31, so the MAC and
        // random parts are skipped.
        String imei = getDeviceImei(context);
        if (!isEmpty(imei)) {
            openid = imei.trim();
            len = openid.length();
        }

        if (len < 22) {
            String androidId = getSecureAndroidId(context);
            if (!isEmpty(androidId)) {
                openid += androidId.trim();
                len = openid.length();
            }
        }

        if (len < 22) {
            String macAddress = getMacAddress(context);
            if (!isEmpty(macAddress)) {
                openid += macAddress.trim();
                len = openid.length();
            }
        }
        // When MD5 succeeds, getGenerateId yields 32 hex characters, so this step always pushes
        // the length past 22 unless it returns an empty string.
        if (len < 22) {
            String generateId = getGenerateId();
            if (!isEmpty(generateId)) {
                openid += generateId.trim();
                len = openid.length();
            }
        }

        if (len == 22) {
            mOpenUDID = openid.toLowerCase(Locale.ENGLISH);
            mOpenUDID = replaceMaxZeroWithResolution(context, mOpenUDID);
            ACache.get(context).put("_DES_OPEN_UDID", mOpenUDID);
            return mOpenUDID;
        } else if (len > 22) {
            // Keeps the first 22 characters, so the earliest sources fill the result and later
            // ones only supply the tail.
            mOpenUDID = openid.toLowerCase(Locale.ENGLISH).substring(0, 22);
            mOpenUDID = replaceMaxZeroWithResolution(context, mOpenUDID);
            ACache.get(context).put("_DES_OPEN_UDID", mOpenUDID);
            return mOpenUDID;
        } else {
            // 小于 22位
            mOpenUDID = openid.toLowerCase(Locale.ENGLISH);
            // Padding case: for example, 18 collected characters get 4 zeros appended before the
            // resolution replacement.
            int difLen = 22 - len;

            for (int i = 0; i < difLen; i++) {
                mOpenUDID += "0";
            }

            mOpenUDID = replaceMaxZeroWithResolution(context, mOpenUDID);
            ACache.get(context).put("_DES_OPEN_UDID", mOpenUDID);

            return mOpenUDID;
        }
    }

    /**
     * 用分辨率中的数字替换字符串里的一段连续0。<br>
     * 
     * @param context
     * @param data
     * @return
     */
    private static String replaceMaxZeroWithResolution(Context context, String data) {
        // The replaced run is the first run of zeros in data, which may lie inside the collected
        // ids rather than in the padding.
        String resolution = getResolution(context);
        String maxZero = getMaxZero(data);

        if (maxZero == null || resolution == null) {
            return data;
        }

        int maxZeroLength = maxZero.length();

        // 只保留数字和"x"
        resolution = resolution.replaceAll("[^\\d|x]", "");

        // The parts are joined in reverse order, so 1080x1920 becomes 19201080.
        if (resolution.contains("x")) {
            String[] species = resolution.split("x");
            resolution = "";
            for (int i = species.length - 1; i >= 0; i--) {
                resolution += species[i];
            }
        }

        // With 19201080 and a 4-zero run, 1920 replaces it and the length stays 22. With a 10-zero
        // run, all eight digits replace it, so the id shrinks to 20 characters.
        if (resolution.length() < maxZeroLength) {
            // 若0值数量还大于Resolution真实有效位数，则直接用Resolution有效位数全部替换0值数量
            return data.replaceFirst(maxZero, resolution);
        } else {
            // 若0值数量小于Resolution真实有效位数，则截取Resolution从前向后以0值数量为准
            return data.replaceFirst(maxZero, resolution.substring(0, maxZeroLength));
        }
    }

    /**
     * 获取分辨率
     * 
     * @param context
     * @return
     */
    public static String getResolution(Context context) {
        // Returns widthPixels and heightPixels of the default display joined by x, e.g. 1080x1920.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /**
     * 找出字符串里第一段连续0的字符串
     * 
     * @param data
     * @return
     */
    private static String getMaxZero(String data) {
        // Because len stays 0, the first match always wins: the result is the first run of zeros,
        // not the longest, and null when data has no 0 or matching throws.
        String maxZero = null;
        byte len = 0;
        try {
            Pattern p = Pattern.compile("0+");
            Matcher m = p.matcher(data);
            if (m.find()) {
                if (len < m.group().length()) {
                    maxZero = m.group();
                }
            }
        } catch (Exception e) {
        }
        return maxZero;
    }

    public static String getDeviceImei(Context context) {
        String imei = "";
        try {
            TelephonyManager tlm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tlm.getDeviceId();
        } catch (Exception ex) {
        }
        return imei;
    }

    public static String getDeviceImsi(Context context) {
        String imsi = "";
        try {
            TelephonyManager tlm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = tlm.getSubscriberId();
        } catch (Exception ex) {
        }
        return imsi;
    }

    @TargetApi(3)
    public static String getSecureAndroidId(Context context) {
        String androidid = "";
        try {
            androidid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            // A null value, the id flagged in the existing comment, or any value shorter than 15
            // characters all give an empty string, so the caller moves on to the next source.
            if (androidid != null) {
                if (androidid.equals("9774d56d682e549c")) {// 已知的错误id
                    return "";
                } else if (androidid.length() < 15) {// 错误的androidId
                    return "";
                }
            } else {
                return "";
            }

        } catch (Exception e) {
        }
        return androidid;
    }
    
    public static String getMacAddress(Context context) {
        String macAdress = "";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Gives null when the Wi-Fi service is unavailable and an empty string when the lookup
            // throws; isEmpty treats both as missing.
            macAdress = wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
        }
        return macAdress;
    }

    /**
     * 生成的id
     * 
     * @return
     */
    public static String getGenerateId() {

        String genId = "";

        try {
            genId = getMD5(UUID.randomUUID().toString());

        } catch (Exception e) {
        }

        return genId;
    }

    public static String getMD5(String val) {
        try {
            // An MD5 digest is 16 bytes, so the hex string has 32 characters; any exception makes
            // the method return an empty string.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes());
            byte[] m = md5.digest();
            return getString(m);
        } catch (NoSuchAlgorithmException e) {

        } catch (Exception ex) {
        }
        return "";
    }

    private static String getString(byte[] b) {
        String ret = "";
        try {
            StringBuffer sb = new StringBuffer("");
            int v = 0;
            for (int i = 0; i < b.length; i++) {
                // Bytes are signed, so negatives are shifted into 0..255 and values under 16 get a
                // leading 0. For example, -1 becomes ff and 10 becomes 0a, always two lowercase
                // hex characters per byte.
                v = b[i];
                if (v < 0) {
                    v = 256 + v;
                }

                if (v < 16) {
                    sb.append("0");
                }

                sb.append(Integer.toHexString(v));
            }

            ret = sb.toString();
        } catch (Exception e) {
        }
        return ret;
    }
}
