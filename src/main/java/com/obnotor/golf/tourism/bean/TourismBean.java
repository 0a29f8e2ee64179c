/*
 * Plain data holder for one tour line. It carries the line's id, name and destination, a single
 * picture plus a list of pictures, two amounts and a list of LineDetailModulesBean entries. Values
 * go in and out through the getters and setters with no checks or conversions. TravelSubjectBean
 * groups instances of this class in its own list.
 */
package com.obnotor.golf.tourism.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * A tour line.
 */
public class TourismBean extends BaseModel {
    private String lineId;
    private String lineName;
    private String destination;
    private String picture;
    private List<String> pictures;
    /**
     * Both amounts are kept as strings, so any numeric parsing or formatting is left to the
     * caller, and null stays null.
     */
    private String realPrice;
    private String discountAmount;
    private List<LineDetailModulesBean> lineDetailModules;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public List<LineDetailModulesBean> getLineDetailModules() {
        return lineDetailModules;
    }

    public void setLineDetailModules(List<LineDetailModulesBean> lineDetailModules) {
        this.lineDetailModules = lineDetailModules;
    }
}
