package com.yuntongxun.plugin.common.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the chat screens show them.
 */
public class DateUtil {

    /**
     * A time in milliseconds as a list shows it: the clock time (HH:mm) for today, 昨天 HH:mm for
     * yesterday, MM-dd HH:mm within this year and yyyy-MM-dd HH:mm before.
     */
    public static String getNormalTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + format(time, "HH:mm");
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return format(time, "HH:mm");
            }
            return format(time, "MM-dd HH:mm");
        }
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * A time in milliseconds in one of four forms: 1 yyyy-MM-dd HH:mm:ss, 2 yyyy-MM-dd,
     * 3 MM-dd HH:mm, otherwise HH:mm.
     */
    public static String getDateString2(long time, int type) {
        switch (type) {
            case 1:
                return format(time, "yyyy-MM-dd HH:mm:ss");
            case 2:
                return format(time, "yyyy-MM-dd");
            case 3:
                return format(time, "MM-dd HH:mm");
            default:
                return format(time, "HH:mm");
        }
    }

    public static String getDateFormat(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    /**
     * Whether now falls in the do-not-disturb period; the plugin keeps none, so never.
     */
    public static boolean checkIsInNoDisturbPeriod() {
        return false;
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
