/*
 * Holds one merchant as four text fields, each read and written only through its getter and setter
 * with no checks, so any field left unset stays null.
 */
package com.obnotor.golf.business.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A merchant (商家) of the merchant lists.
 */
public class BusinessBean extends BaseModel {
    private String userId;
    /**
     * Spelled nickname here, while DrivingRangeBean.MerchantIfunBean uses nickName, so the
     * accessor names of the two classes differ.
     */
    private String nickname;
    private String headPortraitUrl;
    private String settleItem;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getSettleItem() {
        return settleItem;
    }

    public void setSettleItem(String settleItem) {
        this.settleItem = settleItem;
    }
}
