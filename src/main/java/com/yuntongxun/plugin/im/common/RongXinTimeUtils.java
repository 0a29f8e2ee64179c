package com.yuntongxun.plugin.im.common;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The time of a message as the chat lists show it.
 */
public class RongXinTimeUtils {

    /**
     * Today: the clock time (HH:mm); yesterday: 昨天 (with the clock time when detail); this
     * year: MM-dd; before: yyyy-MM-dd (each with the clock time when detail).
     */
    public static String getChattingItemTime(Context context, long time, boolean detail) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String clock = format(time, "HH:mm");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return detail ? "昨天 " + clock : "昨天";
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return clock;
            }
            return detail ? format(time, "MM-dd HH:mm") : format(time, "MM-dd");
        }
        return detail ? format(time, "yyyy-MM-dd HH:mm") : format(time, "yyyy-MM-dd");
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
