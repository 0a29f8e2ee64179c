/*
 * Holds one market good as a BaseModel with snake-case fields and a getter and setter for each.
 * Prices and credit are doubles, ids and counts are ints, and specs and thumbnail are strings.
 * Nothing here checks ranges or keeps values consistent with each other.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class ShopGoodMarket extends BaseModel {
    private double credit;
    private int enable_store;
    private int goods_id;
    private String name;
    /**
     * price is a double, unlike the String price in ShopGoodDetail and ShopLimitSaleBean. Any
     * arithmetic on it, such as price times num, carries binary floating-point rounding.
     */
    private double price;
    /**
     * product_id and goods_id are separate ints, both 0 until set.
     */
    private int product_id;
    private int reduction;
    private String specs;
    private String thumbnail;
    /**
     * is_check is an int rather than a boolean. This class defines no constants for it, so the
     * allowed values come from whatever sets it.
     */
    private int is_check;
    /**
     * num is an int and 0 by default. No lower or upper bound is enforced here.
     */
    private int num;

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getReduction() {
        return reduction;
    }

    public void setReduction(int reduction) {
        this.reduction = reduction;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
