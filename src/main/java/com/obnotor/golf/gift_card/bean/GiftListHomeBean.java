/*
 * Holds one gift card template entry for a list, as two strings: its template id and an image url.
 */
package com.obnotor.golf.gift_card.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class GiftListHomeBean extends BaseModel {
    private String giftCardTemplateId;
    private String imgUrl;

    public String getGiftCardTemplateId() {
        return giftCardTemplateId;
    }

    public void setGiftCardTemplateId(String giftCardTemplateId) {
        this.giftCardTemplateId = giftCardTemplateId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
