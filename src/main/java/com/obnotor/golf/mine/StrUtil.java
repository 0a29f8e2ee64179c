/*
 * Static builders of string lists made from consecutive integers. Each call creates a new
 * ArrayList, so a caller can modify its result without affecting later calls.
 */
package com.obnotor.golf.mine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StrUtil {

    /**
     * 获取年龄
     * @return
     */
    public static List<String> getAges() {
        // The loop adds i + 1, so the list runs from "1941" through the current calendar year
        // inclusive; it is empty if the clock's year is 1940 or earlier.
        int currentyear=Calendar.getInstance().get(Calendar.YEAR);

        List<String> list = new ArrayList<>();
        for (int i = 1940; i < currentyear; i++) {
            list.add(String.valueOf(i+1));
        }
        return list;
    }
    /**
     * 获取课时
     * @return
     */
    public static List<String> getCourseTimes() {

        List<String> list = new ArrayList<>();
        // Values run "1" to "100"; getGrades builds an identical list.
        for (int i = 0; i < 100; i++) {
            list.add(String.valueOf(i+1));
        }
        return list;
    }
    /**
     * 获取等级
     * @return
     */
    public static List<String> getGrades() {

        List<String> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            list.add(String.valueOf(i+1));
        }
        return list;
    }
    /**
     * 获取球龄
     * @return
     */
    public static List<String> getSchoolAges() {

        List<String> list = new ArrayList<>();
        // Values run "1" to "40".
        for (int i = 0; i < 40; i++) {
            list.add(String.valueOf(i+1));
        }
        return list;
    }

    /**
     * 获取差点
     * @return
     */
    public static List<String> getHandicapStrokes() {
        List<String> list = new ArrayList<>();
        // The upper bound is exclusive, which gives 51 entries, "-10" through "40", including "0".
        for (int i = -10; i < 41; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

}
