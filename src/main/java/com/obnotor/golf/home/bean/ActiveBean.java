/*
 * Plain holder for one coupon activity's display data, with a getter and setter per field and no
 * checks of its own. state is an int and beginTime a long in milliseconds, so a countdown can
 * subtract the current time directly. The title, images, colour and content are strings passed on
 * as received.
 */
package com.obnotor.golf.home.bean;

/**
 * 优惠活动详情（领券页）
 */
public class ActiveBean {
    private String activityTitle;
    private String backdropImageUrl;// 背景图
    private String buttonImageUrl;// 按钮图
    private String color;// 按钮和倒计时的文字颜色，如#FFFFFF
    /**
     * Values outside 1 to 3 are stored unchanged, and callers decide how to treat them.
     */
    private int state;// 1未开始，2已开始未领取，3已领取
    private long beginTime;// 开始时间（毫秒）
    private String content;// 提示内容

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getBackdropImageUrl() {
        return backdropImageUrl;
    }

    public void setBackdropImageUrl(String backdropImageUrl) {
        this.backdropImageUrl = backdropImageUrl;
    }

    public String getButtonImageUrl() {
        return buttonImageUrl;
    }

    public void setButtonImageUrl(String buttonImageUrl) {
        this.buttonImageUrl = buttonImageUrl;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
