/*
 * Holds one points-mall goods item, with every value kept as a String behind a plain getter and
 * setter and no checks, so ids, prices and point values reach callers exactly as they were set.
 * PointsMallAdapter reads thumbnail, name, usePointLimit, price and goods_id from it.
 */
package com.obnotor.golf.integral.bean;

public class PointsMallResultListBean {

    /**
     * Sent to PointsMallDetailActivity as the goods_id extra when the row is tapped.
     */
    private String goods_id;
    /**
     * Shown before "+¥" in the row's price label, as text with no numeric parsing.
     */
    private String usePointLimit;
    private String name;
    /**
     * Kept as text, so whatever decimal format it arrives in is exactly what follows the ¥ sign.
     */
    private String price;
    /**
     * enable_store and enableStore below are separate fields with separate accessors, so setting
     * one leaves the other unchanged.
     */
    private String enable_store;
    private String enableStore;
    private String tag_name;
    private String catname;
    private String cat_id;
    /**
     * Passed unchanged to Glide as the image source for the row.
     */
    private String thumbnail;
    private String reduction;
    private String credit;
    private String usePoStringType;

    public String getUsePointLimit() {
        return usePointLimit;
    }

    public void setUsePointLimit(String usePointLimit) {
        this.usePointLimit = usePointLimit;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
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

    public String getEnable_store() {
        return enable_store;
    }

    public void setEnable_store(String enable_store) {
        this.enable_store = enable_store;
    }

    public String getEnableStore() {
        return enableStore;
    }

    public void setEnableStore(String enableStore) {
        this.enableStore = enableStore;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getReduction() {
        return reduction;
    }

    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getUsePoStringType() {
        return usePoStringType;
    }

    public void setUsePoStringType(String usePoStringType) {
        this.usePoStringType = usePoStringType;
    }
}
