/*
 * Plain data holder for the tour consultant's picture address, remark and the two time strings
 * sTime and xTime; the getters and setters store and return each value unchanged.
 */
package com.obnotor.golf.tourism.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * The tour consultant: picture, note and service hours.
 */
public class TourismConsultBean extends BaseModel {
    private String picUrl;
    private String remark;
    /**
     * Both time fields stay raw strings, and no time parsing happens here.
     */
    private String sTime;
    private String xTime;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSTime() {
        return sTime;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }

    public String getXTime() {
        return xTime;
    }

    public void setXTime(String xTime) {
        this.xTime = xTime;
    }
}
