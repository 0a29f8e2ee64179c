/*
 * REPLY_INVITE notice holding admin, member, nickname and an int confirm, unchecked.
 */
package com.yuntongxun.ecsdk.im.group;

/**
 * Stand-in for the IM cloud SDK (no network): group notice of kind REPLY_INVITE.
 */
public class ECReplyInviteGroupMsg extends ECGroupNoticeMessage {
    private String admin;
    private String member;
    private String nickName;
    private int confirm;

    public ECReplyInviteGroupMsg() {
        super(ECGroupMessageType.REPLY_INVITE);
    }

    public String getAdmin() { return admin; }
    public void setAdmin(String admin) { this.admin = admin; }
    public String getMember() { return member; }
    public void setMember(String member) { this.member = member; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public int getConfirm() { return confirm; }
    public void setConfirm(int confirm) { this.confirm = confirm; }
}
