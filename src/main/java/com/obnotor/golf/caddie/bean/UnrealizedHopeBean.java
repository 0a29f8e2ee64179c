/*
 * Holds one wish record as plain fields, reached through getters and setters, on top of BaseModel.
 * Nothing is parsed or checked here: amounts, dates and times stay as the strings they were given,
 * and only the id and the scale are numeric.
 */
package com.obnotor.golf.caddie.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A wish (心愿).
 */
public class UnrealizedHopeBean extends BaseModel {
    /**
     * Int field, so a bean whose id was never set reads 0 here.
     */
    private int hopeId;
    private String hopeType;
    private String hopeContent;
    /**
     * Amounts are kept as strings, so any arithmetic on them needs parsing by the caller first.
     */
    private String hopeMoney;
    private String everyHopeMoney;
    /**
     * Date and time are stored as two separate strings, with no format enforced here.
     */
    private String beginDate;
    private String beginTime;
    private String productId;
    private String createTime;
    private String getStauts;
    private String reserved1;
    private String reserved2;
    private String prductRule;
    /**
     * Boxed Double, so getScale returns null until setScale has been called once.
     */
    private Double scale;

    public void setPrductRule(String prductRule) {
        this.prductRule = prductRule;
    }

    public int getHopeId() {
        return hopeId;
    }

    public void setHopeId(int hopeId) {
        this.hopeId = hopeId;
    }

    public String getHopeType() {
        return hopeType;
    }

    public void setHopeType(String hopeType) {
        this.hopeType = hopeType;
    }

    public String getHopeContent() {
        return hopeContent;
    }

    public void setHopeContent(String hopeContent) {
        this.hopeContent = hopeContent;
    }

    public String getHopeMoney() {
        return hopeMoney;
    }

    public void setHopeMoney(String hopeMoney) {
        this.hopeMoney = hopeMoney;
    }

    public String getEveryHopeMoney() {
        return everyHopeMoney;
    }

    public void setEveryHopeMoney(String everyHopeMoney) {
        this.everyHopeMoney = everyHopeMoney;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGetStauts() {
        return getStauts;
    }

    public void setGetStauts(String getStauts) {
        this.getStauts = getStauts;
    }

    public String getReserved1() {
        return reserved1;
    }

    public void setReserved1(String reserved1) {
        this.reserved1 = reserved1;
    }

    public String getReserved2() {
        return reserved2;
    }

    public void setReserved2(String reserved2) {
        this.reserved2 = reserved2;
    }

    public Double getScale() {
        return scale;
    }

    /**
     * Takes a primitive double, which autoboxes into the field, so this setter can never put null
     * back.
     */
    public void setScale(double scale) {
        this.scale = scale;
    }
}
