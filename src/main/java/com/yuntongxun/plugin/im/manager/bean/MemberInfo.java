package com.yuntongxun.plugin.im.manager.bean;

/**
 * A group member as the app's server lists it: id and nickname.
 */
public class MemberInfo {
    private String id;
    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
