/*
 * Serializable, so an item can travel in an Intent or Bundle. The getters return fields unchanged,
 * with no defaults.
 */
package com.obnotor.golf.home.bean;

import java.io.Serializable;

/**
 * 首页图片位的一项（轮播、Logo、广告位、专场……）：图片url和点击打开的链接
 */
public class HomeBaseBean implements Serializable {
    private String url;// 图片
    private String linkUrl;// 点击打开的链接
    private String title;
    private String picture;
    /**
     * In seconds, so multiply by 1000 before comparing with System.currentTimeMillis(); for
     * example, 60 s is 60000 ms.
     */
    private long activityEndTime;// 活动截止时间（秒）

    /**
     * 轮播点击时打开的地址（即linkUrl）
     */
    public Object getXBannerUrl() {
        return linkUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }
}
