package com.yuntongxun.ecsdk.im.group;

/**
 * Stand-in for the IM cloud SDK (no network): group notice of kind REMOVE_MEMBER.
 */
public class ECRemoveMemberMsg extends ECGroupNoticeMessage {
    private String member;
    private String nickName;

    public ECRemoveMemberMsg() {
        super(ECGroupMessageType.REMOVE_MEMBER);
    }

    public String getMember() { return member; }
    public void setMember(String member) { this.member = member; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
}
