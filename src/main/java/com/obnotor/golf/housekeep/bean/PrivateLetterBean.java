/*
 * Holds the five string fields of a private-letter chat target. Each field is read and written
 * through a plain getter and setter with no checks or defaults, so an unset field stays null.
 */
package com.obnotor.golf.housekeep.bean;

public class PrivateLetterBean {
    /**
     * The fields are package-private, so code in the same package can read or change them without
     * the accessors.
     */
    String source;
    String anotherUserId;//	聊天对象id
    String nickName;
    String chatType;
    String vid;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAnotherUserId() {
        return anotherUserId;
    }

    public void setAnotherUserId(String anotherUserId) {
        this.anotherUserId = anotherUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
