/*
 * Response model for placing a course order. Besides what BaseModel provides, it carries only the
 * new order's id as a String.
 */
package com.obnotor.golf.order.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class MakeCourseOrderResp extends BaseModel {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
