/*
 * PROPOSE notice holding proposer, nickname and declared text, unchecked.
 */
package com.yuntongxun.ecsdk.im.group;

/**
 * Stand-in for the IM cloud SDK (no network): group notice of kind PROPOSE.
 */
public class ECProposerMsg extends ECGroupNoticeMessage {
    private String proposer;
    private String nickName;
    private String declared;

    public ECProposerMsg() {
        super(ECGroupMessageType.PROPOSE);
    }

    public String getProposer() { return proposer; }
    public void setProposer(String proposer) { this.proposer = proposer; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getDeclared() { return declared; }
    public void setDeclared(String declared) { this.declared = declared; }
}
