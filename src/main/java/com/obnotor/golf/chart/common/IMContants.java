/*
 * Gathers shared string keys for the default SharedPreferences and for broadcasts, plus two
 * lookups that read stored customer-service info. Both lookups go through one helper, which
 * returns the stored phone for type 1 and otherwise joins the stored start and end working times.
 */
package com.obnotor.golf.chart.common;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * 聊天、推送和平台客服用到的键（默认SharedPreferences的键、广播action）。
 * 平台客服的电话和工作时间由首页数据写入（PLATFORM_*）
 */
public class IMContants {
    /** 登录页正在显示（boolean）：为true时不再重复打开登录页 */
    public static final String Login_Activity = "Login_Activity";
    /** 有未读的推送消息（boolean） */
    public static final String PUSH_TO_MINE_INFO = "PUSH_TO_MINE_INFO";
    /** 收到新推送消息的广播 */
    public static final String PUSH_NEW_MESSAGE = "com.obnotor.golf.PUSH_NEW_MESSAGE";
    /** 平台客服上班时间 */
    public static final String PLATFORM_STIME = "PLATFORM_STIME";
    /** 平台客服下班时间 */
    public static final String PLATFORM_XTIME = "PLATFORM_XTIME";
    /** 平台客服电话 */
    public static final String PLATFORM_PHONE = "PLATFORM_PHONE";
    /** 在线订单客服电话 */
    public static final String PLATFORM_SUPPORT = "PLATFORM_SUPPORT";

    /**
     * 平台客服：type为1时返回电话，否则返回工作时间（上班-下班）
     */
    public static String Phone_Service(Context context, int type) {
        return service(context, PLATFORM_PHONE, type);
    }

    /**
     * 在线订单客服：type为1时返回电话，否则返回工作时间（上班-下班）
     */
    public static String Online_Order_Service(Context context, int type) {
        return service(context, PLATFORM_SUPPORT, type);
    }

    private static String service(Context context, String phoneKey, int type) {
        android.content.SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Any type other than 1, including 0 or a negative, falls through to the working-time
        // branch.
        if (type == 1) {
            // Returns an empty string, not null, when no phone has been stored.
            return sp.getString(phoneKey, "");
        }
        // Both services share the same PLATFORM_STIME and PLATFORM_XTIME values; only the phone
        // key differs between them.
        String start = sp.getString(PLATFORM_STIME, "");
        String end = sp.getString(PLATFORM_XTIME, "");
        // Returns empty only when both times are missing; with just a start of "09:00" and no end,
        // the result is "09:00-".
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            return "";
        }
        return start + "-" + end;
    }
}
