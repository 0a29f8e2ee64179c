/*
 * Holds one moment for display: who posted it, its text, place, media and counters. Ids and
 * counters are primitive ints and createTime is a long, so they read 0 when unset rather than
 * null, while text fields and dynamicImgs stay null. No method checks or derives a value.
 */
package com.obnotor.golf.caddie.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * A moment (动态) of a person.
 */
public class DynamicListBean extends BaseModel {
    /**
     * An int id, while most other beans here keep ids as strings, so matching them needs
     * conversion; an id above Integer.MAX_VALUE cannot be held.
     */
    private int dynamicId;
    private int userId;
    private String userName;
    private String userType;
    private String headPortraitUrl;
    private String content;
    private String cityName;
    /**
     * Distance stays text, so sorting by it needs parsing.
     */
    private String distance;
    /**
     * A long, unlike the String createTime of CaddieBottomBean; it reads 0 when unset, so check
     * for 0 before formatting it as a time.
     */
    private long createTime;
    /**
     * Image addresses in order; null, not empty, when unset.
     */
    private List<String> dynamicImgs;
    /**
     * mediaSize is text, so any size in it must be parsed.
     */
    private String mediaSize;
    private String suoluetu;
    /**
     * Nothing here keeps a video and images from both being set.
     */
    private String videoUrl;
    /**
     * Counters start at 0, and the setters take any int, negatives included, with no upper bound
     * beyond the int range.
     */
    private int fabulousNum;
    private int forwardNum;
    private int giftNum;
    private int shareNum;

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<String> getDynamicImgs() {
        return dynamicImgs;
    }

    public void setDynamicImgs(List<String> dynamicImgs) {
        this.dynamicImgs = dynamicImgs;
    }

    public String getMediaSize() {
        return mediaSize;
    }

    public void setMediaSize(String mediaSize) {
        this.mediaSize = mediaSize;
    }

    public String getSuoluetu() {
        return suoluetu;
    }

    public void setSuoluetu(String suoluetu) {
        this.suoluetu = suoluetu;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(int fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }
}
