/*
 * Holds what sharing one product needs: the goods name, the store name, a share image address and
 * a share link, all as strings. It is a plain BaseModel subclass with getters and setters and no
 * logic, so any field never set stays null.
 */
package com.obnotor.golf.mallhome.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class ShareProductsBean extends BaseModel {
    private String goodsName;
    private String shareImage;
    private String shareLink;
    private String storeName;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
