/*
 * One course from a course search, with its id, name, distance and picture URL all kept as text
 * behind plain accessors, so a reader that sorts or compares by distance must parse it first.
 */
package com.obnotor.golf.scoring.bean;

import java.io.Serializable;

/**
 * A course as the course search lists it.
 */
public class CourtBean implements Serializable {
    private String siteID;
    private String siteName;
    private String distance;
    private String picUrl;

    public String getSiteID() {
        return siteID;
    }

    public void setSiteID(String siteID) {
        this.siteID = siteID;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
