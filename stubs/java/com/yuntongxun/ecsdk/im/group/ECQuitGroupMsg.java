package com.yuntongxun.ecsdk.im.group;

/**
 * Stand-in for the IM cloud SDK (no network): group notice of kind QUIT.
 */
public class ECQuitGroupMsg extends ECGroupNoticeMessage {
    private String member;
    private String nickName;

    public ECQuitGroupMsg() {
        super(ECGroupMessageType.QUIT);
    }

    public String getMember() { return member; }
    public void setMember(String member) { this.member = member; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
}
