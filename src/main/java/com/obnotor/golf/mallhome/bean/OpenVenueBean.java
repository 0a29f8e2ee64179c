/*
 * Carries an order serial and a golf order type as package-visible string properties with plain
 * getters and setters.
 */
package com.obnotor.golf.mallhome.bean;

public class OpenVenueBean {

   String golfOrderType;
    String orderSn;

    public String getGolfOrderType() {
        return golfOrderType;
    }

    public void setGolfOrderType(String golfOrderType) {
        this.golfOrderType = golfOrderType;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

}
