/*
 * Carries one moment: author, text, city and distance, media and share links, integer counters,
 * and lists of comments, gifts, praises, shares and wishes. The nested lists reuse
 * DynamicCommentBean, GiftBean, DynamicPraisesBean and HopesBean, and every list starts null until
 * set. Unlike in MomentLastDetailBean, ids and counters here are ints, so they read as 0 when
 * absent.
 */
package com.obnotor.golf.moments.bean;

import java.util.List;

public class MomentsBean {
    private String cityName;
    private String content;
    /**
     * A long that reads as 0 when absent. This class does not fix the unit.
     */
    private long createTime;
    /**
     * Kept as a string; nothing here parses or formats it.
     */
    private String distance;
    /**
     * Comments are flat DynamicCommentBean entries, with replies as separate entries that name
     * whom they answer. They are not nested lists as in MomentLastDetailBean.
     */
    private List<DynamicCommentBean> dynamicComments;
    private List<GiftBean> dynamicGift;
    private int dynamicId;
    /**
     * Praises and shares both use DynamicPraisesBean, so each entry is only an avatar URL.
     */
    private List<DynamicPraisesBean> dynamicPraises;
    private List<DynamicPraisesBean> dynamicShares;
    /**
     * Counters are ints here, while MomentLastDetailBean holds the same counters as strings.
     */
    private int fabulousNum;
    private int forwardNum;
    private int giftNum;
    private String headPortraitUrl;
    private List<HopesBean> hopes;
    private String imgUrl;
    /**
     * A string whose format is not parsed here.
     */
    private String mediaSize;
    private int shareNum;
    /**
     * shareUrl, shareUrlImg and shareUrlTitle are independent strings, and any of them may be
     * null.
     */
    private String shareUrl;
    private String shareUrlImg;
    private String shareUrlTitle;
    private String suoluetu;
    private int userId;
    private String userName;
    private String userType;
    private String videoUrl;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this moment.
     */
    public List<DynamicCommentBean> getDynamicComments() {
        return dynamicComments;
    }

    public void setDynamicComments(List<DynamicCommentBean> dynamicComments) {
        this.dynamicComments = dynamicComments;
    }

    public List<GiftBean> getDynamicGift() {
        return dynamicGift;
    }

    public void setDynamicGift(List<GiftBean> dynamicGift) {
        this.dynamicGift = dynamicGift;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    /**
     * getDynamicPraises and getDynamicShares return the same element type, so mixing them up still
     * compiles.
     */
    public List<DynamicPraisesBean> getDynamicPraises() {
        return dynamicPraises;
    }

    public void setDynamicPraises(List<DynamicPraisesBean> dynamicPraises) {
        this.dynamicPraises = dynamicPraises;
    }

    public List<DynamicPraisesBean> getDynamicShares() {
        return dynamicShares;
    }

    public void setDynamicShares(List<DynamicPraisesBean> dynamicShares) {
        this.dynamicShares = dynamicShares;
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

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public List<HopesBean> getHopes() {
        return hopes;
    }

    public void setHopes(List<HopesBean> hopes) {
        this.hopes = hopes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMediaSize() {
        return mediaSize;
    }

    public void setMediaSize(String mediaSize) {
        this.mediaSize = mediaSize;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrlImg() {
        return shareUrlImg;
    }

    public void setShareUrlImg(String shareUrlImg) {
        this.shareUrlImg = shareUrlImg;
    }

    public String getShareUrlTitle() {
        return shareUrlTitle;
    }

    public void setShareUrlTitle(String shareUrlTitle) {
        this.shareUrlTitle = shareUrlTitle;
    }

    public String getSuoluetu() {
        return suoluetu;
    }

    public void setSuoluetu(String suoluetu) {
        this.suoluetu = suoluetu;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
