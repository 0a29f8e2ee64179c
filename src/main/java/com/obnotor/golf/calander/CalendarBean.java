/*
 * Holds one month of a price calendar: the year and month numbers, a display title and the list of
 * course price entries for that month. Plain accessors set and read them with no checks.
 */
package com.obnotor.golf.calander;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * One month of the price calendar.
 */
public class CalendarBean extends BaseModel {
    private int year;
    /**
     * Not range-checked; any value the caller sets is returned unchanged.
     */
    private int month;
    private String shownTitle;
    /**
     * Null until set; the getter returns the same list object the setter received.
     */
    private List<CoursePriceBean> coursePriceBeans;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getShownTitle() {
        return shownTitle;
    }

    public void setShownTitle(String shownTitle) {
        this.shownTitle = shownTitle;
    }

    public List<CoursePriceBean> getCoursePriceBeans() {
        return coursePriceBeans;
    }

    public void setCoursePriceBeans(List<CoursePriceBean> coursePriceBeans) {
        this.coursePriceBeans = coursePriceBeans;
    }
}
