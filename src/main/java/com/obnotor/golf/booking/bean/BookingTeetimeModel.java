/*
 * Describes a tee-time window as start and end clock strings, defaulting to 5:00 through 17:00,
 * plus a deadline date string, and picks which of two such windows applies on a given date. The
 * static teetime method first normalises its inputs through isNull1 and isNull2, putting a fresh
 * default model in place of a missing or blank one. It then parses each deadline with the pattern
 * yyyy-MM-dd and compares the results with each other and with the date. The chosen model's
 * BeginOne and EndOne values are copied into the teetimeBegin and teetimeEnd of a new model, which
 * is what the caller receives.
 */
package com.obnotor.golf.booking.bean;

import android.text.TextUtils;

import com.jalsarex.rootlibs.utils.DateUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BookingTeetimeModel implements Serializable{
  private String teetimeBegin = "5:00";
  private String teetimeEnd = "17:00";
  private String teetimeBeginOne = "5:00";
  private String teetimeEndOne = "17:00";
  private String teetimeHolidayBeginOne = "5:00";
  private String teetimeHolidayEndOne = "17:00";
  //截止时间
  private String teatimeDeadlinOne = DateUtil.date2Str(new Date());

  public String getTeetimeEndOne() {
    return teetimeEndOne;
  }

  public void setTeetimeEndOne(String teetimeEndOne) {
    this.teetimeEndOne = teetimeEndOne;
  }

  public String getTeetimeHolidayBeginOne() {
    return teetimeHolidayBeginOne;
  }

  public void setTeetimeHolidayBeginOne(String teetimeHolidayBeginOne) {
    this.teetimeHolidayBeginOne = teetimeHolidayBeginOne;
  }

  public String getTeetimeHolidayEndOne() {
    return teetimeHolidayEndOne;
  }

  public void setTeetimeHolidayEndOne(String teetimeHolidayEndOne) {
    this.teetimeHolidayEndOne = teetimeHolidayEndOne;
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

  public void setTeetimeBegin(String teetimeBegin) {
    this.teetimeBegin = teetimeBegin;
  }

  public void setTeetimeEnd(String teetimeEnd) {
    this.teetimeEnd = teetimeEnd;
  }

  public String getTeetimeBegin() {
    return teetimeBegin;
  }

  public String getTeetimeEnd() {
    return teetimeEnd;
  }

  /**
   * 班次时间
   */
  public static BookingTeetimeModel teetime(Date date, BookingTeetimeModel bookingTeetimeModel1, BookingTeetimeModel bookingTeetimeModel2) {
    // A null model, or one whose BeginOne and EndOne are both empty, is replaced with a new
    // default (5:00 to 17:00). With only one of the two empty, the model is kept as it is.
    bookingTeetimeModel1 = isNull1(bookingTeetimeModel1) ? new BookingTeetimeModel() : bookingTeetimeModel1;
    bookingTeetimeModel2 = isNull2(bookingTeetimeModel2) ? new BookingTeetimeModel() : bookingTeetimeModel2;
    // A null date means the current moment.
    date = date == null ? new Date():date;
    Date now = date;
    Date firstTeetimeDeadline = DateUtil.str2Date(bookingTeetimeModel1.getTeatimeDeadlinOne(), "yyyy-MM-dd");
    Date secondTeetimeDeadline = DateUtil.str2Date(bookingTeetimeModel2.getTeatimeDeadlinOne(), "yyyy-MM-dd");

    BookingTeetimeModel teetimeModel = new BookingTeetimeModel();
    boolean firstNow = firstTeetimeDeadline.after(now);
    // after is strict, so equal deadlines leave both flags false and fall through to the same-day
    // test below.
    boolean secondFirst = secondTeetimeDeadline.after(firstTeetimeDeadline);
    boolean firstSecond = firstTeetimeDeadline.after(secondTeetimeDeadline);

    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    // The first deadline is still ahead of the date and the second deadline is later still, so the
    // first model's window is the one copied.
    if (firstNow && secondFirst) {
      if (firstSecond) {
        teetimeModel.setTeetimeBegin(bookingTeetimeModel2.getTeetimeBeginOne());
        teetimeModel.setTeetimeEnd(bookingTeetimeModel2.getTeetimeEndOne());
      } else {
        teetimeModel.setTeetimeEnd(bookingTeetimeModel1.getTeetimeEndOne());
        teetimeModel.setTeetimeBegin(bookingTeetimeModel1.getTeetimeBeginOne());
      }
    } else if (firstSecond) {
      teetimeModel.setTeetimeEnd(bookingTeetimeModel1.getTeetimeEndOne());
      teetimeModel.setTeetimeBegin(bookingTeetimeModel1.getTeetimeBeginOne());
    } else if (sf.format(now).equals(sf.format(firstTeetimeDeadline))){
      teetimeModel.setTeetimeEnd(bookingTeetimeModel1.getTeetimeEndOne());
      teetimeModel.setTeetimeBegin(bookingTeetimeModel1.getTeetimeBeginOne());
    } else {
      teetimeModel.setTeetimeBegin(bookingTeetimeModel2.getTeetimeBeginOne());
      teetimeModel.setTeetimeEnd(bookingTeetimeModel2.getTeetimeEndOne());
    }
    // Only teetimeBegin and teetimeEnd are set on the result. Its other fields keep their
    // constructor defaults.
    return teetimeModel;
  }

  public static boolean isNull1(BookingTeetimeModel bookingTeetimeModel){
    return bookingTeetimeModel == null || (TextUtils.isEmpty(bookingTeetimeModel.getTeetimeBeginOne()) && TextUtils.isEmpty(bookingTeetimeModel.getTeetimeEndOne()));
  }

  public static boolean isNull2(BookingTeetimeModel bookingTeetimeModel){
    return bookingTeetimeModel == null || (TextUtils.isEmpty(bookingTeetimeModel.getTeetimeBeginOne()) && TextUtils.isEmpty(bookingTeetimeModel.getTeetimeEndOne()));
  }
}
