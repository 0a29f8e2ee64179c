package com.yuntongxun.plugin.im.dao.bean;

/**
 * The local copies of a picture sent (RXImgInfoDao): the full picture and its thumbnail, both
 * named inside the chat's image folder, and the message they belong to.
 */
public class RXImgInfo {
    private Long id;
    private String msgLocalId;
    private String bigImgPath;
    private String thumbImgPath;
    private boolean isGif;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getMsgLocalId() { return msgLocalId; }
    public void setMsgLocalId(String msgLocalId) { this.msgLocalId = msgLocalId; }
    public String getBigImgPath() { return bigImgPath; }
    public void setBigImgPath(String bigImgPath) { this.bigImgPath = bigImgPath; }
    public String getThumbImgPath() { return thumbImgPath; }
    public void setThumbImgPath(String thumbImgPath) { this.thumbImgPath = thumbImgPath; }
    public boolean getIsGif() { return isGif; }
    public void setIsGif(boolean isGif) { this.isGif = isGif; }
}
