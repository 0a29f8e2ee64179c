/*
 * Abstract presenter contract for an order center bound to IBaseLoadView, covering list loads,
 * order state changes, deletion and shop order details; every method is void.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class OrderCenterPresenter<V extends IBaseLoadView> extends BasePresenter<V> {

    public abstract void getOrderCenterListData(String type, String status, String parentId, boolean pullToRefresh);

    /**
     * Matches the same-named method in AgencyOrderPresenter; so do cancleAppointmentOrder,
     * beSureUnsubscribeOrder, canclePayOrder and deleteOrder.
     */
    public abstract void beSureAppointmentOrder(String orderId, String userId, String score);

    public abstract void cancleAppointmentOrder(String orderId, String userId, String score);

    public abstract void beSureUnsubscribeOrder(String orderId);

    public abstract void beSureGoodsOrder(String orderId, String consumerUserId);

    public abstract void canclePayOrder(String orderId, String userId, String score);

    public abstract void deleteOrder(String orderId);

    public abstract void getShopAddCarData(String type, String status);

    /**
     * This and getOrderCenterListData take pullToRefresh; getShopAddCarData takes none.
     */
    public abstract void getShopOrderCenterListData(String type, String status, boolean pullToRefresh);

    public abstract void getShopOrderDetail(String id);

    public abstract void orderDetail(String shopCartId);
}
