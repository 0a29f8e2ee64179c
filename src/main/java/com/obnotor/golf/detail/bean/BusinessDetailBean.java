/*
 * Holds one merchant's detail: name, address, coordinates, distance, phone, images, description,
 * hours, popularity, an overall score with per-aspect CourseScoreBean ratings, share and home page
 * links, status, comment count and whether it is collected. Every member is a getter and setter
 * pair with no checks. Most numbers, including the coordinates, score and comment count, are
 * strings that a caller must parse before use.
 */
package com.obnotor.golf.detail.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.course.bean.CourseScoreBean;

import java.util.List;

/**
 * A merchant detail.
 */
public class BusinessDetailBean extends BaseModel {
    private String name;
    private String address;
    /**
     * lat and lng are strings; parse them before use as coordinates, where a null or empty value
     * fails to parse.
     */
    private String lat;
    private String lng;
    private String distance;
    private String phone;
    /**
     * merchantImg is a single image address, while backgroundImg is a list that is null when
     * unset, so check it before indexing.
     */
    private String merchantImg;
    private List<String> backgroundImg;
    private String detail;
    private String openingHours;
    private String popularity;
    /**
     * Overall score as text, separate from the float ratings in scoreVoList; nothing here averages
     * or compares them.
     */
    private String score;
    private List<CourseScoreBean> scoreVoList;
    private String shareLink;
    private String shopHomePageUrl;
    private String status;
    /**
     * The accessors keep this spelling, getTotalCommnetNum and setTotalCommnetNum.
     */
    private String totalCommnetNum;
    /**
     * A primitive, so it reads false when never set; its accessors are isIsCollect and
     * setIsCollect.
     */
    private boolean isCollect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMerchantImg() {
        return merchantImg;
    }

    public void setMerchantImg(String merchantImg) {
        this.merchantImg = merchantImg;
    }

    public List<String> getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(List<String> backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<CourseScoreBean> getScoreVoList() {
        return scoreVoList;
    }

    public void setScoreVoList(List<CourseScoreBean> scoreVoList) {
        this.scoreVoList = scoreVoList;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShopHomePageUrl() {
        return shopHomePageUrl;
    }

    public void setShopHomePageUrl(String shopHomePageUrl) {
        this.shopHomePageUrl = shopHomePageUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalCommnetNum() {
        return totalCommnetNum;
    }

    public void setTotalCommnetNum(String totalCommnetNum) {
        this.totalCommnetNum = totalCommnetNum;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
