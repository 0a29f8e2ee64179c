/*
 * Holds one tee-time slot's display strings, guest price and two booking flags. isSelected and
 * isValidate are plain booleans that default to false.
 */
package com.obnotor.golf.course.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class TeetimeBean extends BaseModel {

    private String timeStr;
    private String dateStr;
    private String timeDate;
    private String dateTime;
    private String guestPrice;
    private boolean isValidate;

    /**
     * Accessor named isSelected, so bean tools see a property called selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected;

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getTimeDate() {
        return timeDate;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {  this.dateTime = dateTime;
    }

    public String getGuestPrice() {
        // Returns "" rather than null, so callers can show or concatenate the price without a null
        // check.
        return guestPrice == null ? "" : guestPrice;
    }

    public void setGuestPrice(String guestPrice) {   this.guestPrice = guestPrice;
    }
    /**
     * Accessor named isValidate, so bean tools see a property called validate.
     */
    public boolean isValidate() {
        return isValidate;
    }

    public void setValidate(boolean validate) {
        isValidate = validate;
    }
}
