/*
 * INVITE notice holding admin, nickname, an int confirm and declared text, unchecked.
 */
package com.yuntongxun.ecsdk.im.group;

/**
 * Stand-in for the IM cloud SDK (no network): group notice of kind INVITE.
 */
public class ECInviterMsg extends ECGroupNoticeMessage {
    private String admin;
    private String nickName;
    private int confirm;
    private String declared;

    public ECInviterMsg() {
        super(ECGroupMessageType.INVITE);
    }

    public String getAdmin() { return admin; }
    public void setAdmin(String admin) { this.admin = admin; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public int getConfirm() { return confirm; }
    public void setConfirm(int confirm) { this.confirm = confirm; }
    public String getDeclared() { return declared; }
    public void setDeclared(String declared) { this.declared = declared; }
}
