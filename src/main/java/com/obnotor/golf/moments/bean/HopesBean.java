/*
 * Describes one wish attached to a moment, as listed in MomentsBean.hopes: an int id, a name,
 * state, type, image URL and product name.
 */
package com.obnotor.golf.moments.bean;

public class HopesBean {
    private int hopeId;
    private String hopeName;
    /**
     * State and type are free strings; this class defines no codes for them and checks nothing.
     */
    private String hopeState;
    private String hopeType;
    private String imgUrl;
    private String productName;

    /**
     * hopeId is an int, so it reads as 0 when never set.
     */
    public int getHopeId() {
        return hopeId;
    }

    public void setHopeId(int hopeId) {
        this.hopeId = hopeId;
    }

    public String getHopeName() {
        return hopeName;
    }

    public void setHopeName(String hopeName) {
        this.hopeName = hopeName;
    }

    public String getHopeState() {
        return hopeState;
    }

    public void setHopeState(String hopeState) {
        this.hopeState = hopeState;
    }

    public String getHopeType() {
        return hopeType;
    }

    public void setHopeType(String hopeType) {
        this.hopeType = hopeType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
