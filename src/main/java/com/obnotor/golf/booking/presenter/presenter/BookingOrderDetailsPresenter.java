/*
 * Abstract presenter contract for an order-details screen, covering the load of one order and a
 * promotion query for a site, time and member.
 */
package com.obnotor.golf.booking.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BookingOrderDetailsPresenter<V extends IBaseView> extends BasePresenter<V> {
    //订单详情
    public abstract void orderDetail(String orderId);
    //优惠信息查询
    public abstract void promotion(String siteId, String siteTime, String memberId);
}
