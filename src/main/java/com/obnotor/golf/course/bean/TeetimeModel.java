/*
 * Holds tee-time windows for a course and picks which window applies on a given day. Each instance
 * carries two weekday begin/end pairs, two holiday begin/end pairs, two deadline strings and one
 * result pair. The static teetime method reads the One fields and One deadline only from its first
 * argument, and the Two fields and Two deadline only from its second. It returns a new instance
 * with just the result pair set, while isNull1 and isNull2 test whether the One or Two weekday
 * pair is absent.
 */
package com.obnotor.golf.course.bean;

import android.text.TextUtils;

import com.jalsarex.rootlibs.utils.DateUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 球场开球时间对象
 */
public class TeetimeModel implements Serializable {
    private String teetimeEndOne;//平日结束时间
    /**
     * Deadline for the One pairs, parsed as yyyy-MM-dd by teetime; when it is empty, teetime falls
     * back to the second model.
     */
    private String teatimeDeadlinOne;
    private String teetimeBeginOne;//平日开始时间

    public void setTeatimeDeadlinTwo(String teatimeDeadlinTwo) {
        this.teatimeDeadlinTwo = teatimeDeadlinTwo;
    }

    /**
     * Deadline for the Two pairs, parsed the same way; it competes with the first model's One
     * deadline.
     */
    private String teatimeDeadlinTwo;
    private String teetimeBeginTwo;
    private String teetimeEndTwo;

    /**
     * Result pair: the only fields teetime sets on the model it returns; other instances may leave
     * them null.
     */
    private String teetimeBegin;
    private String teetimeEnd;

    public String getTeetimeHolidayEndOne() {
        return teetimeHolidayEndOne;
    }

    public void setTeetimeHolidayEndOne(String teetimeHolidayEndOne) {
        this.teetimeHolidayEndOne = teetimeHolidayEndOne;
    }

    public String getTeetimeHolidayBeginOne() {
        return teetimeHolidayBeginOne;
    }

    public void setTeetimeHolidayBeginOne(String teetimeHolidayBeginOne) {
        this.teetimeHolidayBeginOne = teetimeHolidayBeginOne;
    }

    public String getTeetimeHolidayEndTwo() {
        return teetimeHolidayEndTwo;
    }

    public void setTeetimeHolidayEndTwo(String teetimeHolidayEndTwo) {
        this.teetimeHolidayEndTwo = teetimeHolidayEndTwo;
    }

    public String getTeetimeHolidayBeginTwo() {
        return teetimeHolidayBeginTwo;
    }

    public void setTeetimeHolidayBeginTwo(String teetimeHolidayBeginTwo) {
        this.teetimeHolidayBeginTwo = teetimeHolidayBeginTwo;
    }

    private String teetimeHolidayEndOne;//节假日结束时间
    private String teetimeHolidayBeginOne;//节假日开始时间
    private String teetimeHolidayEndTwo;//节假日结束时间
    private String teetimeHolidayBeginTwo;//节假日开始时间

    public String getTeetimeEnd() {
        return teetimeEnd;
    }

    public String getTeetimeBegin() {
        return teetimeBegin;
    }


    public void setTeetimeBegin(String teetimeBegin) {
        this.teetimeBegin = teetimeBegin;
    }

    public void setTeetimeEnd(String teetimeEnd) {
        this.teetimeEnd = teetimeEnd;
    }


    public String getTeetimeEndOne() {
        return teetimeEndOne;
    }

    public void setTeetimeEndOne(String teetimeEndOne) {
        this.teetimeEndOne = teetimeEndOne;
    }

    public String getTeatimeDeadlinOne() {
        return teatimeDeadlinOne;
    }

    public void setTeatimeDeadlinOne(String teatimeDeadlinOne) {
        this.teatimeDeadlinOne = teatimeDeadlinOne;
    }

    public String getTeetimeBeginOne() {
        return teetimeBeginOne;
    }

    public void setTeetimeBeginOne(String teetimeBeginOne) {
        this.teetimeBeginOne = teetimeBeginOne;
    }

    public String getTeatimeDeadlinTwo() {
        return teatimeDeadlinTwo;
    }

    public String getTeetimeBeginTwo() {
        return teetimeBeginTwo;
    }

    public void setTeetimeBeginTwo(String teetimeBeginTwo) {
        this.teetimeBeginTwo = teetimeBeginTwo;
    }

    public String getTeetimeEndTwo() {
        return teetimeEndTwo;
    }

    public void setTeetimeEndTwo(String teetimeEndTwo) {
        this.teetimeEndTwo = teetimeEndTwo;
    }


    /**
     * Returns a new model whose begin/end come from exactly one of the two inputs. isHoliday equal
     * to "0" or "3" selects the weekday pair and any other value the holiday pair; it must not be
     * null once a pair is chosen, because equals is called on it. A null input, or one with an
     * empty deadline, is skipped in favour of the other before any dates are compared.
     */
    public static TeetimeModel teetime(Date date, TeetimeModel teetime1, TeetimeModel teetime2, String isHoliday) {
        // A null date means the current moment.
        if (date == null) {
            date = new Date();
        }
        TeetimeModel model = new TeetimeModel();
        // With both inputs null, default models are built with 8:00 to 14:00 weekday pairs and the
        // current date as both deadlines; holiday fields stay unset. Control then continues to the
        // deadline checks rather than returning.
        if (teetime1 == null && teetime2 == null) {
            teetime1 = new TeetimeModel();
            teetime1.teetimeBegin = "8:00";
            teetime1.teetimeEnd = "14:00";
            teetime1.teetimeBeginOne = "8:00";
            teetime1.teetimeEndOne = "14:00";
            teetime1.teetimeBeginTwo = "8:00";
            teetime1.teetimeEndTwo = "14:00";
            teetime1.teatimeDeadlinOne = DateUtil.date2Str(new Date());
            teetime1.teatimeDeadlinTwo = DateUtil.date2Str(new Date());

            teetime2 = new TeetimeModel();
            teetime2.teetimeBegin = "8:00";
            teetime2.teetimeEnd = "14:00";
            teetime2.teetimeBeginOne = "8:00";
            teetime2.teetimeEndOne = "14:00";
            teetime2.teetimeBeginTwo = "8:00";
            teetime2.teetimeEndTwo = "14:00";
            teetime2.teatimeDeadlinOne = DateUtil.date2Str(new Date());
            teetime2.teatimeDeadlinTwo = DateUtil.date2Str(new Date());

        } else if (teetime1 == null) {
            if (isHoliday.equals("0") || isHoliday.equals("3")) {
                model.setTeetimeBegin(teetime2.getTeetimeBeginTwo());
                model.setTeetimeEnd(teetime2.getTeetimeEndTwo());
            } else {
                model.setTeetimeBegin(teetime2.getTeetimeHolidayBeginTwo());
                model.setTeetimeEnd(teetime2.getTeetimeHolidayEndTwo());
            }
            return model;
        } else if (teetime2 == null) {
            if (isHoliday.equals("0") || isHoliday.equals("3")) {
                model.setTeetimeBegin(teetime1.getTeetimeBeginOne());
                model.setTeetimeEnd(teetime1.getTeetimeEndOne());
            } else {
                model.setTeetimeBegin(teetime1.getTeetimeHolidayBeginOne());
                model.setTeetimeEnd(teetime1.getTeetimeHolidayEndOne());
            }
            return model;
        }
        // Both deadlines empty is handled like both models null; after this block control always
        // reaches the date comparison, whatever deadlines the defaults hold.
        if (TextUtils.isEmpty(teetime1.getTeatimeDeadlinOne()) && TextUtils.isEmpty(teetime2.getTeatimeDeadlinTwo())) {
            teetime1 = new TeetimeModel();
            teetime1.teetimeBegin = "8:00";
            teetime1.teetimeEnd = "14:00";
            teetime1.teetimeBeginOne = "8:00";
            teetime1.teetimeEndOne = "14:00";
            teetime1.teetimeBeginTwo = "8:00";
            teetime1.teetimeEndTwo = "14:00";
            teetime1.teatimeDeadlinOne = DateUtil.date2Str(new Date());
            teetime1.teatimeDeadlinTwo = DateUtil.date2Str(new Date());

            teetime2 = new TeetimeModel();
            teetime2.teetimeBegin = "8:00";
            teetime2.teetimeEnd = "14:00";
            teetime2.teetimeBeginOne = "8:00";
            teetime2.teetimeEndOne = "14:00";
            teetime2.teetimeBeginTwo = "8:00";
            teetime2.teetimeEndTwo = "14:00";
            teetime2.teatimeDeadlinOne = DateUtil.date2Str(new Date());
            teetime2.teatimeDeadlinTwo = DateUtil.date2Str(new Date());
        } else if (TextUtils.isEmpty(teetime1.getTeatimeDeadlinOne())) {
            if (isHoliday.equals("0") || isHoliday.equals("3")) {
                model.setTeetimeBegin(teetime2.getTeetimeBeginTwo());
                model.setTeetimeEnd(teetime2.getTeetimeEndTwo());
            } else {
                model.setTeetimeBegin(teetime2.getTeetimeHolidayBeginTwo());
                model.setTeetimeEnd(teetime2.getTeetimeHolidayEndTwo());
            }
            return model;
        } else if (TextUtils.isEmpty(teetime2.getTeatimeDeadlinTwo())) {
            if (isHoliday.equals("0") || isHoliday.equals("3")) {
                model.setTeetimeBegin(teetime1.getTeetimeBeginOne());
                model.setTeetimeEnd(teetime1.getTeetimeEndOne());
            } else {
                model.setTeetimeBegin(teetime1.getTeetimeHolidayBeginOne());
                model.setTeetimeEnd(teetime1.getTeetimeHolidayEndOne());
            }
            return model;
        }
        // Deadline strings must parse with yyyy-MM-dd, and each result is compared with date, so
        // the chosen pair depends on which deadlines still lie ahead.
        Date date1 = DateUtil.str2Date(teetime1.getTeatimeDeadlinOne(), "yyyy-MM-dd");
        Date date2 = DateUtil.str2Date(teetime2.getTeatimeDeadlinTwo(), "yyyy-MM-dd");
        boolean is_after = date1.after(date2);
        boolean is_after_one = date1.after(date);
        boolean is_after_two = date2.after(date);
        // When both deadlines are still ahead of date, the earlier one wins: with deadlines 5 and
        // 3 days ahead, is_after is true and the second model's Two pair is used; equal deadlines
        // make is_after false and pick the first model.
        if (is_after_one && is_after_two) {
            if (is_after) {
                if (isHoliday.equals("0") || isHoliday.equals("3")) {
                    model.setTeetimeBegin(teetime2.getTeetimeBeginTwo());
                    model.setTeetimeEnd(teetime2.getTeetimeEndTwo());
                } else {
                    model.setTeetimeBegin(teetime2.getTeetimeHolidayBeginTwo());
                    model.setTeetimeEnd(teetime2.getTeetimeHolidayEndTwo());
                }
            } else {
                if (isHoliday.equals("0") || isHoliday.equals("3")) {
                    model.setTeetimeBegin(teetime1.getTeetimeBeginOne());
                    model.setTeetimeEnd(teetime1.getTeetimeEndOne());
                } else {
                    model.setTeetimeBegin(teetime1.getTeetimeHolidayBeginOne());
                    model.setTeetimeEnd(teetime1.getTeetimeHolidayEndOne());
                }
            }
        } else if (is_after_one && (!is_after_two)) {
            if (isHoliday.equals("0") || isHoliday.equals("3")) {
                model.setTeetimeBegin(teetime1.getTeetimeBeginOne());
                model.setTeetimeEnd(teetime1.getTeetimeEndOne());
            } else {
                model.setTeetimeBegin(teetime1.getTeetimeHolidayBeginOne());
                model.setTeetimeEnd(teetime1.getTeetimeHolidayEndOne());
            }
        } else if ((!is_after_one) && (is_after_two)) {
            if (isHoliday.equals("0") || isHoliday.equals("3")) {
                model.setTeetimeBegin(teetime2.getTeetimeBeginTwo());
                model.setTeetimeEnd(teetime2.getTeetimeEndTwo());
            } else {
                model.setTeetimeBegin(teetime2.getTeetimeHolidayBeginTwo());
                model.setTeetimeEnd(teetime2.getTeetimeHolidayEndTwo());
            }
        } else if ((!is_after_one) && (!is_after_two)) {
            if (is_after) {
                if (isHoliday.equals("0") || isHoliday.equals("3")) {
                    model.setTeetimeBegin(teetime1.getTeetimeBeginOne());
                    model.setTeetimeEnd(teetime1.getTeetimeEndOne());
                } else {
                    model.setTeetimeBegin(teetime1.getTeetimeHolidayBeginOne());
                    model.setTeetimeEnd(teetime1.getTeetimeHolidayEndOne());
                }
            } else {
                if (isHoliday.equals("0") || isHoliday.equals("3")) {
                    model.setTeetimeBegin(teetime2.getTeetimeBeginTwo());
                    model.setTeetimeEnd(teetime2.getTeetimeEndTwo());
                } else {
                    model.setTeetimeBegin(teetime2.getTeetimeHolidayBeginTwo());
                    model.setTeetimeEnd(teetime2.getTeetimeHolidayEndTwo());
                }
            }
        }
        return model;
    }

    @Override
    public String toString() {
        // Omits the four holiday fields.
        return "TeetimeModel{" +
                "teetimeEndOne='" + teetimeEndOne + '\'' +
                ", teatimeDeadlinOne='" + teatimeDeadlinOne + '\'' +
                ", teetimeBeginOne='" + teetimeBeginOne + '\'' +
                ", teatimeDeadlinTwo='" + teatimeDeadlinTwo + '\'' +
                ", teetimeBeginTwo='" + teetimeBeginTwo + '\'' +
                ", teetimeEndTwo='" + teetimeEndTwo + '\'' +
                ", teetimeBegin='" + teetimeBegin + '\'' +
                ", teetimeEnd='" + teetimeEnd + '\'' +
                '}';
    }

    /**
     * True for a null model or when both BeginOne and EndOne are empty; one empty value alone
     * still returns false.
     */
    public static boolean isNull1(TeetimeModel model) {
        if (model == null) {
            return true;
        }
        if (TextUtils.isEmpty(model.getTeetimeBeginOne()) && TextUtils.isEmpty(model.getTeetimeEndOne())) {
            return true;
        }
        return false;
    }

    /**
     * Same test as isNull1, applied to the Two weekday pair.
     */
    public static boolean isNull2(TeetimeModel model) {
        if (model == null) {
            return true;
        }
        if (TextUtils.isEmpty(model.getTeetimeBeginTwo()) && TextUtils.isEmpty(model.getTeetimeEndTwo())) {
            return true;
        }
        return false;
    }
}
