/*
 * Holds one limited-sale good as six camelCase string fields, each with a getter and setter. The
 * ids and both prices are strings too, so no numeric parsing or checking happens in this class.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class ShopLimitSaleNewBean extends BaseModel {
    /**
     * goodsId and productId are strings here, while ShopGoodMarket holds both ids as ints.
     */
    private String goodsId;
    private String goodsName;
    private String goodsPrice;
    private String mainImage;
    private String marketPrice;
    private String productId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
