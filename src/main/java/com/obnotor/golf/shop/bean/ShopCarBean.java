package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * Holds one cart line as plain fields with setters that store values as given. price is a double,
 * while ProductBean keeps price as a String. num, weight and product_id are ints that read 0 until
 * set.
 */
public class ShopCarBean extends BaseModel {
    /**
     * A String, so any amount it carries must be parsed before arithmetic.
     */
    private String carriage;
    private int cart_id;
    /**
     * credit is a double, while reduction is an int.
     */
    private double credit;
    private int goods_id;
    /**
     * An int rather than a boolean, so callers compare it against numeric values.
     */
    private int is_check;
    private String name;
    private int num;
    /**
     * A double, so totals built from it carry floating-point rounding.
     */
    private double price;
    private int product_id;
    private int reduction;
    /**
     * Kept as one string; any structure inside it is not parsed here.
     */
    private String specs;
    private String thumbnail;
    private int weight;
    private int catid;

    public String getCarriage() {
        return carriage;
    }

    public void setCarriage(String carriage) {
        this.carriage = carriage;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }
}
