package com.yuntongxun.ecsdk.im.group;

/**
 * Stand-in for the IM cloud SDK (no network): group notice of kind JOIN.
 */
public class ECJoinGroupMsg extends ECGroupNoticeMessage {
    private String member;
    private String nickName;
    private String declared;

    public ECJoinGroupMsg() {
        super(ECGroupMessageType.JOIN);
    }

    public String getMember() { return member; }
    public void setMember(String member) { this.member = member; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getDeclared() { return declared; }
    public void setDeclared(String declared) { this.declared = declared; }
}
