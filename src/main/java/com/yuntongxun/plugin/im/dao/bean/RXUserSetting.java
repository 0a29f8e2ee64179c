package com.yuntongxun.plugin.im.dao.bean;

/**
 * The settings of one chat session (RXUserSettingDao), named by the session id (username): new
 * message notices (on by default), sticky on top and since when, anonymous and burn-after-reading
 * modes, and the chat background (a #colour or a picture path).
 */
public class RXUserSetting {
    private Long id;
    private String username;
    private boolean newMsgNotification = true;
    private boolean stickyTop;
    private long updateTime;
    private boolean anonymousMode;
    private boolean burnAutoDeleteMode;
    private String background;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public boolean getNewMsgNotification() { return newMsgNotification; }
    public void setNewMsgNotification(boolean newMsgNotification) { this.newMsgNotification = newMsgNotification; }
    public boolean getStickyTop() { return stickyTop; }
    public void setStickyTop(boolean stickyTop) { this.stickyTop = stickyTop; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
    public boolean getAnonymousMode() { return anonymousMode; }
    public void setAnonymousMode(boolean anonymousMode) { this.anonymousMode = anonymousMode; }
    public boolean getBurnAutoDeleteMode() { return burnAutoDeleteMode; }
    public void setBurnAutoDeleteMode(boolean burnAutoDeleteMode) { this.burnAutoDeleteMode = burnAutoDeleteMode; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
}
