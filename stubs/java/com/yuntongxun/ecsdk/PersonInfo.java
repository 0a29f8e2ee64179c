package com.yuntongxun.ecsdk;

/**
 * Stand-in for the IM cloud SDK (no network): a user's profile as the SDK keeps it.
 */
public class PersonInfo {

    public enum Sex {MALE, FEMALE}

    private String userId;
    private String nickName;
    private Sex sex = Sex.MALE;
    private String birth;
    private String sign;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public Sex getSex() { return sex; }
    public void setSex(Sex sex) { this.sex = sex; }
    public String getBirth() { return birth; }
    public void setBirth(String birth) { this.birth = birth; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
}
