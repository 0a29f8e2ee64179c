/*
 * Helpers for the course screens: tab titles for the course home page, the earliest bookable tee
 * time for a date, and a formatted distance label. The two getLatestValidateTeetime methods run
 * identical steps and differ only in the tee-time model type, so a change to one must be mirrored
 * in the other. They turn every boundary into a string through DateUtil.timeToTime on today's date
 * and compare those strings. This orders correctly only if that format is fixed-width, with the
 * most significant field first.
 */
package com.obnotor.golf.course;

import android.content.Context;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.BookingTeetimeModel;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.bean.CourseWorkingtimeBean;
import com.obnotor.golf.course.bean.TeetimeModel;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 球场模块公用方法
 */
public class CourseUtils {

    /** 获取球场一级页面的tab名称和tab类型 */
    public static Map<String, Integer> getCourseHomeTabTitle(Context context) {
        // A LinkedHashMap keeps tabs in insertion order. A null context yields an empty map.
        Map<String, Integer> tabMap = new LinkedHashMap<>();
        if (context != null) {
            tabMap.put(context.getString(R.string.course_home_tab_local_course), CourseConfig.TAB_COURSE_HOME_LOCAL);
        }
        return tabMap;
    }

    /** 将小时只有一位的时间补齐为两位 */
    private static String getFullTime(String time) {
        try {
            // Pads a one-digit hour, so "9:30" becomes "09:30" and "10:30" is unchanged. A time
            // with no colon makes substring(0, -1) throw, and it is returned unchanged.
            if (!StringUtil.isEmpty(time) && time.substring(0, time.indexOf(":")).length() == 1)
                return "0" + time;
        } catch (Exception e){

        }

        return time;
    }

    /**
     * 获取当前指定时间最近可预约的发球时间
     *
     * @param date              指定的发球日期
     * @param courseWorkingtime 球场配置信息
     * @param model             发球时间配置信息
     * @return 可预约的最近的发球时间
     */
    public static String getLatestValidateTeetime(Date date, CourseWorkingtimeBean courseWorkingtime, TeetimeModel model) {

        // Null inputs are replaced by empty beans and today. If those beans hold no time strings,
        // the parsing below throws and the method returns null.
        if (courseWorkingtime == null) courseWorkingtime = new CourseWorkingtimeBean();
        if (date == null) date = new Date();
        if (model == null) model = new TeetimeModel();

        // One calendar, starting at now, is reused for every boundary, so each keeps today's date
        // with only hour and minute replaced. The seconds zeroed next carry over to every later
        // boundary.
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();

        try {
            // 全天最早可预约的时间
            String dayStartTime = courseWorkingtime.getStartTime();
            String[] time = dayStartTime.split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
            calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));
            calendar.set(Calendar.SECOND, 0);
            // Opening time today, shifted by getFrozenHour() through DateUtil.timeAfterTime.
            Long startTime = DateUtil.timeAfterTime(calendar.getTimeInMillis(), courseWorkingtime.getFrozenHour());

            // 当前可预约时间
            long nowTime = DateUtil.timeAfterTime(now.getTime(), courseWorkingtime.getFrozenHour());

            // today is now, t1 is shifted now, and t2 is the shifted opening time. t3, t4 and t5
            // below are tee start, tee end and closing.
            String today = DateUtil.timeToTime(now.getTime());
            String t1 = DateUtil.timeToTime(nowTime);
            String t2 = DateUtil.timeToTime(startTime);

            // 发球起始时间
            String teetimeStartTime = model.getTeetimeBegin();
            // Time strings must be "H:mm" or "HH:mm". Anything else makes Integer.valueOf or the
            // index throw.
            time = teetimeStartTime.split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
            calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));
            String t3 = DateUtil.timeToTime(calendar.getTimeInMillis());

            // 发球结束时间
            String teetimeEndTime = model.getTeetimeEnd();
            time = teetimeEndTime.split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
            calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));
            String t4 = DateUtil.timeToTime(calendar.getTimeInMillis());

            // 营业结束时间
            dayStartTime = courseWorkingtime.getEndTime();
            time = dayStartTime.split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
            calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));
            String t5 = DateUtil.timeToTime(calendar.getTimeInMillis());

            // A diff below -1 or above 0 returns the plain tee start. The time part is what
            // follows the first space of the formatted string.
            if (ObnoTorUtils.getDiffDays(date) < -1 || ObnoTorUtils.getDiffDays(date) > 0) return t3.split(" ")[1];

            String compareT = "";
            // 请求日期与今天相差为 -1 天的情况
            if (ObnoTorUtils.getDiffDays(date) == -1) {
                // For a diff of -1, the shifted opening is used only when now is past closing and
                // that opening is not before tee start; otherwise tee start is used.
                if (today.compareTo(t5) > 0 && t2.compareTo(t3) >= 0) {
                    compareT = t2;
                } else {
                    compareT = t3;
                }
                return compareT.split(" ")[1];
            }

            // 当前可预约时间已经过了发球结束时间 或 当前时间已经过了营业结束时间
            if (t1.compareTo(t4) > 0 || today.compareTo(t5) > 0) return null;

            // The result is the latest of t2, t3 and t1. Example: if t2 formats to 08:00, t3 to
            // 07:00 and t1 to 10:15, compareT is t2, and t1's 10:15 is returned.
            if (t2.compareTo(t3) < 0) {
                compareT = t3;
            } else {
                compareT = t2;
            }

            if (compareT.compareTo(t1) >= 0) {
                return compareT.split(" ")[1];
            } else {
                return t1.split(" ")[1];
            }

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取当前指定时间最近可预约的发球时间
     *
     * @param date              指定的发球日期
     * @param courseWorkingtime 球场配置信息
     * @param model             发球时间配置信息
     * @return 可预约的最近的发球时间
     */
    public static String getLatestValidateTeetime1(Date date, CourseWorkingtimeBean courseWorkingtime, BookingTeetimeModel model) {

        if (courseWorkingtime == null) courseWorkingtime = new CourseWorkingtimeBean();
        if (date == null) date = new Date();
        if (model == null) model = new BookingTeetimeModel();

        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();

        try {
            // 全天最早可预约的时间
            String dayStartTime = courseWorkingtime.getStartTime();
            String[] time = dayStartTime.split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
            calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));
            // Same calculation as getLatestValidateTeetime, reading tee start and end from a
            // BookingTeetimeModel.
            calendar.set(Calendar.SECOND, 0);
            Long startTime = DateUtil.timeAfterTime(calendar.getTimeInMillis(), courseWorkingtime.getFrozenHour());

            // 当前可预约时间
            long nowTime = DateUtil.timeAfterTime(now.getTime(), courseWorkingtime.getFrozenHour());

            String today = DateUtil.timeToTime(now.getTime());
            String t1 = DateUtil.timeToTime(nowTime);
            String t2 = DateUtil.timeToTime(startTime);

            // 发球起始时间
            String teetimeStartTime = model.getTeetimeBegin();
            time = teetimeStartTime.split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
            calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));
            String t3 = DateUtil.timeToTime(calendar.getTimeInMillis());

            // 发球结束时间
            String teetimeEndTime = model.getTeetimeEnd();
            time = teetimeEndTime.split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
            calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));
            String t4 = DateUtil.timeToTime(calendar.getTimeInMillis());

            // 营业结束时间
            dayStartTime = courseWorkingtime.getEndTime();
            time = dayStartTime.split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
            calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));
            String t5 = DateUtil.timeToTime(calendar.getTimeInMillis());

            if (ObnoTorUtils.getDiffDays(date) < -1 || ObnoTorUtils.getDiffDays(date) > 0) return t3.split(" ")[1];

            String compareT = "";
            // 请求日期与今天相差为 -1 天的情况
            if (ObnoTorUtils.getDiffDays(date) == -1) {
                if (today.compareTo(t5) > 0 && t2.compareTo(t3) >= 0) {
                    compareT = t2;
                } else {
                    compareT = t3;
                }
                return compareT.split(" ")[1];
            }

            // 当前可预约时间已经过了发球结束时间 或 当前时间已经过了营业结束时间
            if (t1.compareTo(t4) > 0 || today.compareTo(t5) > 0) return null;

            if (t2.compareTo(t3) < 0) {
                compareT = t3;
            } else {
                compareT = t2;
            }

            if (compareT.compareTo(t1) >= 0) {
                return compareT.split(" ")[1];
            } else {
                return t1.split(" ")[1];
            }

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses distance as a double and formats it into R.string.course_list_distance through
     * getFormatDouble. Non-numeric input, or null, which makes parseDouble throw
     * NullPointerException, is returned unchanged after the stack trace is printed.
     */
    public static String getDistance(String distance) {
        try {
            double distanceValue = Double.parseDouble(distance);
            distance = MApplication.getInstance().getString(R.string.course_list_distance, ObnoTorUtils.getFormatDouble(distanceValue));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return distance;
    }
}
