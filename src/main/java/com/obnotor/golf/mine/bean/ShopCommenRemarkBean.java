/*
 * Carries a remark's content, goods id and product scores as strings. Only content can be read
 * back here; goodsId and productScores have setters alone.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class ShopCommenRemarkBean extends BaseModel {
    private String content;
    private String goodsId;
    private String productScores;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductScores(String productScores) {
        this.productScores = productScores;
    }
}
