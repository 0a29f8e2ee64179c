/*
 * Holds one merchant returned for a category as a BaseModel. It has identity, address and location
 * fields, display figures and a list of discount descriptions, each with a getter and setter. The
 * discount entries reuse TransferConfirmBean's nested DiscountDescriptionVOListBean type, so a
 * change to that type changes this bean's shape too.
 */
package com.obnotor.golf.store.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.mine.bean.TransferConfirmBean;

import java.util.List;

/**
 * A merchant of a store category.
 */
public class FindMerchantListByCategoryIdBean extends BaseModel {
    /**
     * userId is a String, so it is passed through without conversion.
     */
    private String userId;
    private String nickName;
    private String headPortraitUrl;
    private String address;
    /**
     * distance, popularity and score are strings, so this class does no parsing or formatting of
     * them.
     */
    private String distance;
    /**
     * lat and lng are strings and must be parsed before any map or distance use.
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on an empty
     * or malformed value.
     */
    private String lat;
    private String lng;
    private String popularity;
    private String score;
    private String shopHomePageUrl;
    /**
     * The discount list is null until it is set.
     */
    private List<TransferConfirmBean.DiscountDescriptionVOListBean> discountDescriptionVOList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getShopHomePageUrl() {
        return shopHomePageUrl;
    }

    public void setShopHomePageUrl(String shopHomePageUrl) {
        this.shopHomePageUrl = shopHomePageUrl;
    }

    public List<TransferConfirmBean.DiscountDescriptionVOListBean> getDiscountDescriptionVOList() {
        // The stored list itself is returned, so changes a caller makes to it show up in this
        // bean.
        return discountDescriptionVOList;
    }

    public void setDiscountDescriptionVOList(List<TransferConfirmBean.DiscountDescriptionVOListBean> discountDescriptionVOList) {
        this.discountDescriptionVOList = discountDescriptionVOList;
    }
}
