/*
 * Static date helpers built on SimpleDateFormat with Locale.CHINA and the device's default time
 * zone. They format dates, parse text, compute range bounds from the current Calendar, and
 * describe elapsed time. Failures differ by method: str2Date returns null, dateToStamp and
 * timeToTimeMillis throw ParseException, and null Date arguments give "" or false where checked.
 */
package com.jalsarex.rootlibs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。时间戳单位为毫秒(timedateHour 除外，见其说明)
 */
public class DateUtil {

    /**
     * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(Date date, String pattern) {
        // Each call builds its own formatter because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Date → "yyyy-MM-dd"
     */
    public static String date2Str(Date date) {
        return date2Str(date, "yyyy-MM-dd");
    }

    public static String date2Str(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return format(date, pattern);
    }

    /**
     * Unparseable text gives null.
     */
    public static Date str2Date(String str, String pattern) {
        try {
            // The formatter is lenient by default, so an out-of-range day rolls into the next
            // month instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (Exception e) {
            // Null input also lands here, because parse throws on null.
            return null;
        }
    }

    /**
     * 文本日期转时间戳(毫秒)
     */
    public static long dateToStamp(String str, String pattern) throws ParseException {
        // Unparseable text throws ParseException, and null text throws NullPointerException.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(str).getTime();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转时间戳(毫秒)
     */
    public static long timeToTimeMillis(String time) throws ParseException {
        return dateToStamp(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时间戳(毫秒) 转 Date
     */
    public static Date transForDate(long time) {
        return new Date(time);
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm"
     */
    public static String getCurrentDefaultDate() {
        return format(new Date(), "yyyy-MM-dd HH:mm");
    }

    /**
     * 当前日期 "yyyy-MM-dd"
     */
    public static String getCurrentDate() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /**
     * 当前年份 "yyyy"
     */
    public static String getCurrentDateYYYY() {
        return format(new Date(), "yyyy");
    }

    public static String getCurrentYear() {
        return getCurrentDateYYYY();
    }

    /**
     * 当前月日 "MM-dd"(与 getCurrentDateYYYY 拼成完整日期)
     */
    public static String getCurrentDateYYYYMMDD() {
        return format(new Date(), "MM-dd");
    }

    /**
     * 当前年月 "yyyy-MM"
     */
    public static String getYyyyMmDate() {
        return format(new Date(), "yyyy-MM");
    }

    /**
     * 时间戳(毫秒) → "yyyy-MM-dd"
     */
    public static String timedate(long time) {
        return format(new Date(time), "yyyy-MM-dd");
    }

    /**
     * 时间戳(毫秒) → "yyyy-MM-dd HH:mm"
     */
    public static String timedates(long time) {
        return format(new Date(time), "yyyy-MM-dd HH:mm");
    }

    /**
     * 时间戳(毫秒) → "yyyy-MM-dd HH:mm:ss"
     */
    public static String timedateSeconds(long time) {
        return format(new Date(time), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时长(秒) → 整小时数
     */
    public static String timedateHour(long seconds) {
        // Integer division truncates: 7199 seconds gives "1".
        return String.valueOf(seconds / 3600);
    }

    /**
     * 时间戳(毫秒) → "yyyy-MM-dd"
     */
    public static String timeToTime(long time) {
        return timedate(time);
    }

    /**
     * time 之后 hours 小时的时间戳(毫秒)；hours 为空时即 time
     */
    public static long timeAfterTime(long time, String hours) {
        if (StringUtil.isEmpty(hours)) {
            return time;
        }
        // Hours may be fractional: "1.5" adds 1.5 × 3,600,000 = 5,400,000 ms. Non-numeric text
        // throws NumberFormatException.
        return time + (long) (Double.parseDouble(hours) * 60L * 60L * 1000L);
    }

    /**
     * "yyyy-MM-dd" → 星期几("周一")
     */
    public static String changeWeekday(String date) {
        Date d = str2Date(date, "yyyy-MM-dd");
        if (d == null) {
            // Text that is not a "yyyy-MM-dd" date gives "".
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the index is always 0 to 6.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * nowTime 是否在 beginTime 与 endTime 之间(不含两端);有一个为 null(未知)时不在
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        if (nowTime == null || beginTime == null || endTime == null) {
            return false;
        }
        // Strict comparison: a time equal to either end is outside.
        return nowTime.after(beginTime) && nowTime.before(endTime);
    }

    /**
     * date 是否在现在的24小时之后
     */
    public static boolean compare1day(Date date) {
        if (date == null) {
            return false;
        }
        // Must be more than 86,400,000 ms ahead; past dates give a negative difference and so
        // false.
        return date.getTime() - System.currentTimeMillis() > 24L * 60L * 60L * 1000L;
    }

    /**
     * 明天(date 之后一天)
     */
    public static Date getSpecifiedDayAfter(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding a day rolls over month and year ends. A null date throws at setTime.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * 上个月第一天 "yyyy-MM-dd"
     */
    public static String getCalendarUpperFirst() {
        Calendar calendar = Calendar.getInstance();
        // Moving back a month first clamps the 31st to the previous month's last day; setting day
        // 1 then gives its first day.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 上个月最后一天 "yyyy-MM-dd"
     */
    public static String getCalendarUpperLast() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 of this month minus one day is last month's final day, whatever that month's
        // length.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 半年前的今天 "yyyy-MM-dd"
     */
    public static String getCalendarUpperHalf() {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day to the target month's length, so the 31st can become the 30th.
        calendar.add(Calendar.MONTH, -6);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 一年前的今天 "yyyy-MM-dd"
     */
    public static String getCalendarUpperOne() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * 相对现在的时间描述：刚刚、n分钟前、n小时前、昨天、n天前，更早为日期
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long minute = 60L * 1000L;
        long hour = 60L * minute;
        long day = 24L * hour;
        // A future date gives a negative difference and so falls into "刚刚".
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < minute) {
            return "刚刚";
        }
        if (diff < hour) {
            // 150,000 ms gives 150,000 / 60,000 = 2, so "2分钟前".
            return diff / minute + "分钟前";
        }
        if (diff < day) {
            return diff / hour + "小时前";
        }
        if (diff < 2 * day) {
            // Means 24 to 48 hours ago, not the previous calendar day.
            return "昨天";
        }
        if (diff < 30 * day) {
            return diff / day + "天前";
        }
        // From 30 days back on, the plain date is shown.
        return format(date, "yyyy-MM-dd");
    }
}
