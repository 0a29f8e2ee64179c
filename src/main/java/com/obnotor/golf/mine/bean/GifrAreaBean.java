/*
 * Holds one entry's fields as strings with plain getters and setters. Nothing is checked or
 * converted, so any field may be null.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class GifrAreaBean extends BaseModel {
    private String coverImgUrl;
    private String giftCardTemplateId;
    private String id;
    private String serialNumber;
    /**
     * Stored as text, so callers must parse it before any arithmetic or numeric comparison; as
     * strings, "10" sorts before "9".
     */
    private String shareNum;
    /**
     * Compared by callers as text, since no set of values is fixed here.
     */
    private String status;

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getGiftCardTemplateId() {
        return giftCardTemplateId;
    }

    public void setGiftCardTemplateId(String giftCardTemplateId) {
        this.giftCardTemplateId = giftCardTemplateId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
