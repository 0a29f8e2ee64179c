/*
 * Carries one course for list rows: its ids, name, addresses, picture, price, rating, distance,
 * comment count, coordinates, a keyword and a group of luxuryFriends price fields. Every member is
 * a plain getter and setter with no validation or derived value. Numbers other than siteId and
 * stars are held as strings, so a caller must parse them before any arithmetic or comparison.
 */
package com.obnotor.golf.course.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A course (球场) as the lists show it.
 */
public class CourseListBean extends BaseModel {
    /**
     * siteID (a String) and siteId (an int, 0 when unset) are separate fields that differ only in
     * case; setting one never updates the other, so a reader must know which one was filled.
     */
    private String siteID;
    private int siteId;
    private String siteName;
    /**
     * siteAddr and siteAddress are likewise two independent strings; either may be null while the
     * other is set.
     */
    private String siteAddr;
    private String siteAddress;
    private String siteParam;
    private String siteModel;
    private String picUrl;
    /**
     * Kept as text, so parse it before comparing prices: as strings "100" sorts before "99".
     */
    private String minPrice;
    /**
     * A boxed Float, so it is null when unset; unboxing it into a float then throws
     * NullPointerException.
     */
    private Float stars;
    private String distance;
    private String commentNum;
    /**
     * Latitude and longitude as strings; they must be parsed, for example with Double.parseDouble,
     * before use as coordinates, and a null or empty value makes that parse fail.
     */
    private String lat;
    private String lon;
    private String keyWord;
    /**
     * luxuryFriendsMinPrice, its name, its show style and the link are four independent strings;
     * nothing here ties them together or checks that one is set when another is.
     */
    private String luxuryFriendsMinPrice;
    private String luxuryFriendsMinPriceName;
    private String luxuryPriceShowStyle;
    private String buyLuxuryFriendsLinkUrl;

    public String getSiteID() {
        return siteID;
    }

    public void setSiteID(String siteID) {
        this.siteID = siteID;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteAddr() {
        return siteAddr;
    }

    public void setSiteAddr(String siteAddr) {
        this.siteAddr = siteAddr;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public String getSiteParam() {
        return siteParam;
    }

    public void setSiteParam(String siteParam) {
        this.siteParam = siteParam;
    }

    public String getSiteModel() {
        return siteModel;
    }

    public void setSiteModel(String siteModel) {
        this.siteModel = siteModel;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public Float getStars() {
        return stars;
    }

    public void setStars(Float stars) {
        this.stars = stars;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getLuxuryFriendsMinPrice() {
        return luxuryFriendsMinPrice;
    }

    public void setLuxuryFriendsMinPrice(String luxuryFriendsMinPrice) {
        this.luxuryFriendsMinPrice = luxuryFriendsMinPrice;
    }

    public String getLuxuryFriendsMinPriceName() {
        return luxuryFriendsMinPriceName;
    }

    public void setLuxuryFriendsMinPriceName(String luxuryFriendsMinPriceName) {
        this.luxuryFriendsMinPriceName = luxuryFriendsMinPriceName;
    }

    public String getLuxuryPriceShowStyle() {
        return luxuryPriceShowStyle;
    }

    public void setLuxuryPriceShowStyle(String luxuryPriceShowStyle) {
        this.luxuryPriceShowStyle = luxuryPriceShowStyle;
    }

    public String getBuyLuxuryFriendsLinkUrl() {
        return buyLuxuryFriendsLinkUrl;
    }

    public void setBuyLuxuryFriendsLinkUrl(String buyLuxuryFriendsLinkUrl) {
        this.buyLuxuryFriendsLinkUrl = buyLuxuryFriendsLinkUrl;
    }
}
