package com.yuntongxun.ecsdk.im.group;

/**
 * Stand-in for the IM cloud SDK (no network): group notice of kind DISMISS.
 */
public class ECDismissGroupMsg extends ECGroupNoticeMessage {
    private String admin;
    private String nickname;

    public ECDismissGroupMsg() {
        super(ECGroupMessageType.DISMISS);
    }

    public String getAdmin() { return admin; }
    public void setAdmin(String admin) { this.admin = admin; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
}
