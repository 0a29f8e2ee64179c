/*
 * Wraps a single OrderShopCenterTitle under orderDetail, stored and returned by reference and null
 * until set.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class ShopOrderDetailBean extends BaseModel {
    private OrderShopCenterTitle orderDetail;

    public OrderShopCenterTitle getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderShopCenterTitle orderDetail) {
        this.orderDetail = orderDetail;
    }
}
