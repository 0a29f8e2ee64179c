/*
 * Holds one group notice as plain nullable fields, filled either one by one through the setters or
 * all at once through the thirteen-argument constructor.
 */
package com.yuntongxun.plugin.im.dao.bean;

/**
 * A group notice kept for the notice list (RXGroupNoticeDao): who applied, was invited, left or
 * was removed, and the owner's answer (confirm: 1 waiting, 2 agreed, 3 refused).
 */
public class RXGroupNotice {
    /**
     * The key is a String here, not a Long row id as in the other entities of this package.
     */
    private String id;
    private Integer auditType;
    private String groupId;
    private String groupName;
    private String member;
    private String nickName;
    private String declared;
    private String admin;
    private String sender;
    private String content;
    /**
     * Boxed, like every number in this class, so it can be null as well as one of the three
     * states.
     */
    private Integer confirm;
    private Long dateCreate;
    /**
     * Kept as an Integer rather than a boolean; nothing in this class limits it to 0 and 1.
     */
    private Integer isRead;

    /**
     * Leaves every field null.
     */
    public RXGroupNotice() {
    }

    /**
     * Arguments follow the field order, and each one is stored as given, with no checks or
     * defaults.
     */
    public RXGroupNotice(String id, Integer auditType, String groupId, String groupName, String member,
                         String nickName, String declared, String admin, String sender, String content,
                         Integer confirm, Long dateCreate, Integer isRead) {
        this.id = id;
        this.auditType = auditType;
        this.groupId = groupId;
        this.groupName = groupName;
        this.member = member;
        this.nickName = nickName;
        this.declared = declared;
        this.admin = admin;
        this.sender = sender;
        this.content = content;
        this.confirm = confirm;
        this.dateCreate = dateCreate;
        this.isRead = isRead;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public Integer getAuditType() { return auditType; }
    public void setAuditType(Integer auditType) { this.auditType = auditType; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getMember() { return member; }
    public void setMember(String member) { this.member = member; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getDeclared() { return declared; }
    public void setDeclared(String declared) { this.declared = declared; }
    public String getAdmin() { return admin; }
    public void setAdmin(String admin) { this.admin = admin; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public Integer getConfirm() { return confirm; }
    public void setConfirm(Integer confirm) { this.confirm = confirm; }
    public Long getDateCreate() { return dateCreate; }
    public void setDateCreate(Long dateCreate) { this.dateCreate = dateCreate; }
    public Integer getIsRead() { return isRead; }
    public void setIsRead(Integer isRead) { this.isRead = isRead; }
}
