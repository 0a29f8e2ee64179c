/*
 * Untyped response in which data stays raw text, with public fields for the counters and update
 * info that some calls return.
 */
package com.obnotor.golf.common.net.bean;

/**
 * 不带类型的返回：外壳(status、message、data原文)，
 * 也用作公共信息的数据(各类未读数、积分、关注数、版本更新state/url、操作结果flag)
 */
public class RootResponseModel {

    public String status;

    public String message;

    public String data;

    public boolean flag;

    /**
     * 版本更新：0不更新，1可选更新，其它强制更新
     */
    public int state;

    public String url;

    public int quanziCount;

    public int friendApplicationUnread;

    public int chatMsgCount;

    public int msgCount;

    public int signCount;

    public int youhuiquanCount;

    public int totalScore;

    public int collectMineNum;

    public int collectPersionNum;

    /**
     * The only private field, so it is read and written through its getter and setter while the
     * others are accessed directly.
     */
    private int unreadVendorMsgNum;

    public int getUnreadVendorMsgNum() {
        return unreadVendorMsgNum;
    }

    public void setUnreadVendorMsgNum(int unreadVendorMsgNum) {
        this.unreadVendorMsgNum = unreadVendorMsgNum;
    }
}
