/*
 * Holds a single order id string, read and written only through its getter and setter.
 */
package com.obnotor.golf.gift_card.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class GiftBuyBean extends BaseModel {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
