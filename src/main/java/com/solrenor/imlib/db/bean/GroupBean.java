package com.solrenor.imlib.db.bean;

import java.io.Serializable;

/**
 * A chat group as the server lists it and im_group_table keeps it (id, name, avatar); the member
 * count and whether the user is in it come with the server's list only.
 */
public class GroupBean implements Serializable {
    private String groupId;
    private String name;
    private String headPortraitUrl;
    private int count;
    private boolean hasIn;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isHasIn() {
        return hasIn;
    }

    public void setHasIn(boolean hasIn) {
        this.hasIn = hasIn;
    }

    /** Equal when what the group table keeps (id, name, avatar) is the same. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupBean)) return false;
        GroupBean that = (GroupBean) o;
        return IMUserBean.same(groupId, that.groupId) && IMUserBean.same(name, that.name)
                && IMUserBean.same(headPortraitUrl, that.headPortraitUrl);
    }

    @Override
    public int hashCode() {
        return groupId == null ? 0 : groupId.hashCode();
    }
}
