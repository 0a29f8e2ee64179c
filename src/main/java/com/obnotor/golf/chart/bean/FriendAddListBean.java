/*
 * Holds one friend request as strings: the request id, the requester's id, name and avatar, when
 * it was sent, and its state code.
 */
package com.obnotor.golf.chart.bean;

/**
 * 一条好友申请
 */
public class FriendAddListBean {
    /**
     * FriendFragment passes this id, not userId, as the "dynamicId" extra when a row is opened.
     */
    private String id;// 申请id
    private String userId;// 申请人
    private String nickName;
    private String headPortraitUrl;
    private String createTime;// 申请时间（秒）
    /**
     * FriendFragment.stateText turns these codes into row text; any other value shows as blank.
     */
    private String state;// 1待处理，2已同意，3已拒绝，4已过期

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
