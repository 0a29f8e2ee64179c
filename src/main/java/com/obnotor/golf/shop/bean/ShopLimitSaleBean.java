/*
 * Holds one limited-sale good as a BaseModel with a getter and setter for each field. It shares
 * the credit, enable_store, goods_id, name, reduction and thumbnail fields with ShopGoodMarket,
 * but keeps price as a string and adds state.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class ShopLimitSaleBean extends BaseModel {
    private double credit;
    private int enable_store;
    private int goods_id;
    private String name;
    /**
     * This price is a String, so it must be parsed before any numeric use.
     */
    private String price;
    private int reduction;
    /**
     * state is a plain int with no constants defined here. It reads 0 until it is set, and nothing
     * restricts its value.
     */
    private int state;
    private String thumbnail;

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public int getEnable_store() {
        return enable_store;
    }

    public void setEnable_store(int enable_store) {
        this.enable_store = enable_store;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getReduction() {
        return reduction;
    }

    public void setReduction(int reduction) {
        this.reduction = reduction;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
