package com.yuntongxun.plugin.im.dao.bean;

/**
 * One chat session in the conversation list (RXConversationDao): its last message (sender, text,
 * kind, status, direction, time) and how many messages are unread. Whether it notifies, whether it
 * sticks on top and since when come from the session's settings when the list is read.
 */
public class RXConversation {
    private Long id;
    private String sessionId;
    private String username;
    private String contactId;
    private String content;
    private int msgType;
    private int sendStatus;
    private int boxType;
    private long dateTime;
    private int unreadCount;

    private boolean isNotice = true;
    private boolean stickyTop;
    private String topUpdateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getContactId() { return contactId; }
    public void setContactId(String contactId) { this.contactId = contactId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public int getSendStatus() { return sendStatus; }
    public void setSendStatus(int sendStatus) { this.sendStatus = sendStatus; }
    public int getBoxType() { return boxType; }
    public void setBoxType(int boxType) { this.boxType = boxType; }
    public long getDateTime() { return dateTime; }
    public void setDateTime(long dateTime) { this.dateTime = dateTime; }
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }
    public boolean getIsNotice() { return isNotice; }
    public void setIsNotice(boolean isNotice) { this.isNotice = isNotice; }
    public boolean getStickyTop() { return stickyTop; }
    public void setStickyTop(boolean stickyTop) { this.stickyTop = stickyTop; }
    public String getTopUpdateTime() { return topUpdateTime; }
    public void setTopUpdateTime(String topUpdateTime) { this.topUpdateTime = topUpdateTime; }
}
