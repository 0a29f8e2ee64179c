/*
 * Holds the detail of one shop good as a BaseModel with a getter and setter for each field. Money
 * fields are kept as strings, while the store count, category id and weight are numbers. Nothing
 * here validates or derives any value.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class ShopGoodDetail extends BaseModel {
    /**
     * carriage, cost, mktprice and price are all strings, so no parsing or rounding happens here.
     * A caller that compares or adds them has to parse them first.
     */
    private String carriage;
    private String cost;
    /**
     * This is an int and reads 0 until it is set, so an unset value cannot be told apart from a
     * real 0.
     */
    private int enableStore;
    /**
     * goodsId is a String here, while ShopGoodMarket and ShopLimitSaleBean hold the goods id as an
     * int.
     */
    private String goodsId;
    private String intro;
    private String mktprice;
    private String name;
    private int parentCatId;
    private String price;
    /**
     * weight defaults to 0.0.
     */
    private double weight;

    public String getCarriage() {
        return carriage;
    }

    public void setCarriage(String carriage) {
        this.carriage = carriage;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getEnableStore() {
        return enableStore;
    }

    public void setEnableStore(int enableStore) {
        this.enableStore = enableStore;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentCatId() {
        return parentCatId;
    }

    public void setParentCatId(int parentCatId) {
        this.parentCatId = parentCatId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
