package com.yuntongxun.ecsdk.im;

import java.io.Serializable;

/**
 * Stand-in for the IM cloud SDK (no network): one member of a group (ECGroupMemberDao).
 */
public class ECGroupMember implements Serializable {

    public enum Role {OWNER, MANAGER, MEMBER}

    private Long id;
    private String belong;
    private String voipAccount;
    private String displayName;
    private String tel;
    private Role role = Role.MEMBER;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    /** The id of the group this member belongs to. */
    public String getBelong() { return belong; }
    public void setBelong(String belong) { this.belong = belong; }
    public String getVoipAccount() { return voipAccount; }
    public void setVoipAccount(String voipAccount) { this.voipAccount = voipAccount; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public Role getRole() { return role; }
    public void setRole(Role role) { this.role = role; }

    @Override
    public String toString() {
        return "ECGroupMember{belong=" + belong + ", voipAccount=" + voipAccount + ", displayName=" + displayName + "}";
    }
}
