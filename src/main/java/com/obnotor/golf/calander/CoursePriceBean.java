/*
 * Holds the state of one day in a price calendar: its Gregorian year, month and day, selection and
 * today flags, prices kept as strings, list indices and tags, all set and read through plain
 * accessors. The date fields feed four formatters that zero-pad month and day and return "0" when
 * any of year, month or day is still zero. A static helper maps a millisecond timestamp to a
 * Chinese weekday name, independently of any instance.
 */
package com.obnotor.golf.calander;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.Calendar;
import java.util.Date;

public class CoursePriceBean extends BaseModel {

    /**
     * Only stored and returned through getChildIndex and setChildIndex. Nothing else in this class
     * reads or changes these indices.
     */
    private int childIndex;
    private int groupIndex;

    //公历年
    private int cYear;
    //公历月
    private int cMonth;
    //公历日
    private int cDay;

    //当前日期是否被选中了
    private boolean isCheck;

    //是否可选
    private boolean canSelect;

    //公历节日
    private String specialDayTag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;
    //星期几
    private int dayOfWeek;

    /**
     * The setter keeps the caller's Calendar object itself, not a copy, so later changes the
     * caller makes to it show up here.
     */
    private Calendar saverCalendar;

    /**
     * Prices are kept exactly as strings; this class never parses them or does arithmetic on them.
     */
    private String price;
    private String youngPrice;
    private String shownDay;
    private boolean isToday;
    private boolean isSelectedDay;
    private String includeCar;

    //是否法定节假日上班
    private boolean isGovHolidayWork;

    /**
     * A null discount comes back as "0", so callers always get a non-null string even if the
     * setter was never called.
     */
    public String getGuestDiscount() {
        return guestDiscount == null ? "0" : guestDiscount;
    }

    public void setGuestDiscount(String guestDiscount) {
        this.guestDiscount = guestDiscount;
    }

    private String guestDiscount;
    //是否有价格
    private boolean isPrices;

    /**
     * The boolean accessors drop the "is" prefix (setToday, setCheck, setPrices, and so on) while
     * the fields keep it.
     */
    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public int getcYear() {
        return cYear;
    }

    public void setcYear(int cYear) {
        this.cYear = cYear;
    }

    public int getcMonth() {
        return cMonth;
    }

    public void setcMonth(int cMonth) {
        this.cMonth = cMonth;
    }

    public int getcDay() {
        return cDay;
    }

    public void setcDay(int cDay) {
        this.cDay = cDay;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIncludeCar() {
        return includeCar;
    }

    public void setIncludeCar(String includeCar) {
        this.includeCar = includeCar;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getShownDay() {
        return shownDay;
    }

    public void setShownDay(String shownDay) {
        this.shownDay = shownDay;
    }

    public String getSpecialDayTag() {
        return specialDayTag;
    }

    public void setSpecialDayTag(String specialDayTag) {
        this.specialDayTag = specialDayTag;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public String getYoungPrice() {
        return youngPrice;
    }

    public void setYoungPrice(String youngPrice) {
        this.youngPrice = youngPrice;
    }

    public boolean isGovHolidayWork() {
        return isGovHolidayWork;
    }

    public void setGovHolidayWork(boolean govHolidayWork) {
        isGovHolidayWork = govHolidayWork;
    }

    public Calendar getSaverCalendar() {
        return saverCalendar;
    }

    public void setSaverCalendar(Calendar saverCalendar) {
        this.saverCalendar = saverCalendar;
    }

    public boolean isPrices() {
        return isPrices;
    }

    public void setPrices(boolean prices) {
        isPrices = prices;
    }

    public boolean isSelectedDay() {
        return isSelectedDay;
    }

    public void setSelectedDay(boolean selectedDay) {
        isSelectedDay = selectedDay;
    }

    /**
     * Builds year-month-day joined by hyphens, padding month and day below 10 with a leading zero:
     * month 3 and day 7 give "03" and "07". Zero in any of year, month or day means the date was
     * never set, so the method returns "0".
     */
    public String getFomartTag() {
        if (cYear == 0 || cMonth == 0 || cDay == 0) {
            return "0";
        }
        // Only month and day are padded. The year is printed as-is, so a year below 1000 gives
        // fewer than four digits.
        return String.valueOf(cYear) + "-" + (cMonth < 10 ? "0" + cMonth : String.valueOf(cMonth)) + "-" + (cDay < 10 ? "0" + cDay : String.valueOf(cDay));
    }

    /**
     * Month and day only, with 月 and 日 after each, padded the same way: month 3 and day 7 give
     * "03月07日".
     */
    public String getFomart() {
        if (cYear == 0 || cMonth == 0 || cDay == 0) {
            return "0";
        }
        return (cMonth < 10 ? "0" + cMonth : String.valueOf(cMonth)) + "月" + (cDay < 10 ? "0" + cDay : String.valueOf(cDay)) + "日";
    }

    /**
     * Same as getFomart but with the year and 年 in front.
     */
    public String getFomartYear() {
        if (cYear == 0 || cMonth == 0 || cDay == 0) {
            return "0";
        }
        return cYear + "年" + (cMonth < 10 ? "0" + cMonth : String.valueOf(cMonth)) + "月" + (cDay < 10 ? "0" + cDay : String.valueOf(cDay)) + "日";
    }

    /**
     * Returns the same string as getFomartTag for every input: same zero check, same padding, same
     * hyphens.
     */
    public String getFomartGang() {
        if (cYear == 0 || cMonth == 0 || cDay == 0) {
            return "0";
        }
        return cYear + "-" + (cMonth < 10 ? "0" + cMonth : String.valueOf(cMonth)) + "-" + (cDay < 10 ? "0" + cDay : String.valueOf(cDay));
    }

    /**
     * Reads the timestamp in the device's default time zone and locale through
     * Calendar.getInstance(), then picks the weekday name from DAY_OF_WEEK. Each value from 1 to 7
     * matches exactly one branch, so the result is a single name, never two joined together.
     */
    public static String getWeekDay(long sj) {
        Date date = new Date(sj);
        String week = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar numbers the week from Sunday as 1 to Saturday as 7, which is why 1 maps to 星期日.
        int str = cal.get(Calendar.DAY_OF_WEEK);
        if (str == 1) {
            week += "星期日";
        }
        if (str == 2) {
            week += "星期一";
        }
        if (str == 3) {
            week += "星期二";
        }
        if (str == 4) {
            week += "星期三";
        }
        if (str == 5) {
            week += "星期四";
        }
        if (str == 6) {
            week += "星期五";
        }
        if (str == 7) {
            week += "星期六";
        }
        return week;
    }


}
