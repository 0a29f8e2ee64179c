/*
 * Model for the pre-order details of a course: the site and member prices as doubles, the cart
 * charge and the booking and cancellation notes as Strings. It only has getters and setters.
 */
package com.obnotor.golf.order.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class CoursePreOrderMsgBean extends BaseModel {
    private String cancleExplain;
    /**
     * Unlike the two prices, the cart charge is a String, so it must be parsed before it can be
     * added to sitePrice or memberPrice.
     */
    private String carMoney;
    private double memberPrice;
    private String reserveExplain;
    /**
     * A flag kept as text, so callers compare against the exact string received.
     */
    private String siteMemberIncludeCar;
    /**
     * Both prices are primitive doubles, so an unset price reads as 0.0, not null.
     */
    private double sitePrice;

    public String getCancleExplain() {
        return cancleExplain;
    }

    public void setCancleExplain(String cancleExplain) {
        this.cancleExplain = cancleExplain;
    }

    public String getCarMoney() {
        return carMoney;
    }

    public void setCarMoney(String carMoney) {
        this.carMoney = carMoney;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getReserveExplain() {
        return reserveExplain;
    }

    public void setReserveExplain(String reserveExplain) {
        this.reserveExplain = reserveExplain;
    }

    public String getSiteMemberIncludeCar() {
        return siteMemberIncludeCar;
    }

    public void setSiteMemberIncludeCar(String siteMemberIncludeCar) {
        this.siteMemberIncludeCar = siteMemberIncludeCar;
    }

    public double getSitePrice() {
        return sitePrice;
    }

    public void setSitePrice(double sitePrice) {
        this.sitePrice = sitePrice;
    }
}
