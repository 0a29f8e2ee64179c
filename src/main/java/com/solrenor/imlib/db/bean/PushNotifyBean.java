package com.solrenor.imlib.db.bean;

import java.io.Serializable;

/**
 * One push notice (a comment or like on the user's post...) as the server lists it and
 * im_push_table keeps it.
 */
public class PushNotifyBean implements Serializable {
    private String content;
    private String headPortraitUrl;
    private String avatarMarkUrl;
    private String nickName;
    private String userType;
    private String vip;
    private String userId;
    private int workId;
    private long createTime;
    private int isRead;
    private String dynamicId;
    private String moduleType;
    private String workType;
    private String workTypeId;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getHeadPortraitUrl() { return headPortraitUrl; }
    public void setHeadPortraitUrl(String headPortraitUrl) { this.headPortraitUrl = headPortraitUrl; }
    public String getAvatarMarkUrl() { return avatarMarkUrl; }
    public void setAvatarMarkUrl(String avatarMarkUrl) { this.avatarMarkUrl = avatarMarkUrl; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public int getWorkId() { return workId; }
    /** DBManager hands over the column's text; the detail screen reads the id as an int */
    public void setWorkId(String workId) { this.workId = Integer.parseInt(workId); }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public int getIsRead() { return isRead; }
    public void setIsRead(int isRead) { this.isRead = isRead; }
    public String getDynamicId() { return dynamicId; }
    public void setDynamicId(String dynamicId) { this.dynamicId = dynamicId; }
    public String getModuleType() { return moduleType; }
    public void setModuleType(String moduleType) { this.moduleType = moduleType; }
    public String getWorkType() { return workType; }
    public void setWorkType(String workType) { this.workType = workType; }
    public String getWorkTypeId() { return workTypeId; }
    public void setWorkTypeId(String workTypeId) { this.workTypeId = workTypeId; }

    /** Equal when every column im_push_table keeps is the same. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushNotifyBean)) return false;
        PushNotifyBean t = (PushNotifyBean) o;
        return createTime == t.createTime && isRead == t.isRead
                && IMUserBean.same(content, t.content) && IMUserBean.same(headPortraitUrl, t.headPortraitUrl)
                && IMUserBean.same(nickName, t.nickName) && IMUserBean.same(userType, t.userType)
                && IMUserBean.same(vip, t.vip) && IMUserBean.same(userId, t.userId)
                && IMUserBean.same(workId, t.workId) && IMUserBean.same(dynamicId, t.dynamicId)
                && IMUserBean.same(moduleType, t.moduleType) && IMUserBean.same(workType, t.workType)
                && IMUserBean.same(workTypeId, t.workTypeId);
    }

    @Override
    public int hashCode() {
        return workTypeId == null ? 0 : workTypeId.hashCode();
    }
}
