package com.yuntongxun.ecsdk;

/**
 * Stand-in for the IM cloud SDK (no network): the name and number shown to a callee.
 */
public class VoIPCallUserInfo {
    private String nickName;
    private String phoneNumber;

    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
}
