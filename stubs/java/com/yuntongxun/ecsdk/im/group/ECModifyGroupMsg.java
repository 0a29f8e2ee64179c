package com.yuntongxun.ecsdk.im.group;

/**
 * Stand-in for the IM cloud SDK (no network): group notice of kind MODIFY_GROUP.
 */
public class ECModifyGroupMsg extends ECGroupNoticeMessage {
    private String member;
    private String modifyDoc;

    public ECModifyGroupMsg() {
        super(ECGroupMessageType.MODIFY_GROUP);
    }

    public String getMember() { return member; }
    public void setMember(String member) { this.member = member; }
    public String getModifyDoc() { return modifyDoc; }
    public void setModifyDoc(String modifyDoc) { this.modifyDoc = modifyDoc; }
}
