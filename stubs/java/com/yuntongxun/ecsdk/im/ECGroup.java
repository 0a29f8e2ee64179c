package com.yuntongxun.ecsdk.im;

import java.io.Serializable;

/**
 * Stand-in for the IM cloud SDK (no network): a chat group as the plugin keeps it (ECGroupDao).
 */
public class ECGroup implements Serializable {

    public enum Scope {TEMP, NORMAL, NORMAL_SENIOR, VIP, VIP_SENIOR}

    /** Who may join: freely, after the owner's approval, or only when invited. */
    public enum Permission {AUTO_JOIN, NEED_AUTH, PRIVATE}

    private Long id;
    private String groupId;
    private String name;
    private String owner;
    private int count;
    private boolean isNotice = true;
    private boolean isJoin = true;
    private Scope scope = Scope.TEMP;
    private Permission permission = Permission.AUTO_JOIN;
    private String declare;
    private long dateCreated;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public boolean isNotice() { return isNotice; }
    public void setIsNotice(boolean isNotice) { this.isNotice = isNotice; }
    public boolean isJoin() { return isJoin; }
    public void setIsJoin(boolean isJoin) { this.isJoin = isJoin; }
    public Scope getScope() { return scope; }
    public void setScope(Scope scope) { this.scope = scope; }
    public Permission getPermission() { return permission; }
    public void setPermission(Permission permission) { this.permission = permission; }
    public String getDeclare() { return declare; }
    public void setDeclare(String declare) { this.declare = declare; }
    public long getDateCreated() { return dateCreated; }
    public void setDateCreated(long dateCreated) { this.dateCreated = dateCreated; }
}
