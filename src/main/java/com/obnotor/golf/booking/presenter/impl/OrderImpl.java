/*
 * Presenter that loads one booking order's details and sends a change update for an order, passing
 * results to the attached OrderView. Each public method builds a new BeanNetUnit around a call
 * from BookingManager, starts it with an anonymous NetBeanListener, and stores the unit in the
 * shared field. cancelBiz later hands that field to cancelRequest. Both requests follow the same
 * pattern: progress is shown at load start and hidden at load finish, and only onSuc passes data
 * on to the view.
 */
package com.obnotor.golf.booking.presenter.impl;

import com.obnotor.golf.booking.BookingManager;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;
import com.obnotor.golf.booking.presenter.presenter.OrderPresenter;
import com.obnotor.golf.booking.presenter.view.OrderView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;

public class OrderImpl extends OrderPresenter<OrderView> {
    /**
     * Holds the unit of the most recently started request. Each method overwrites it, so cancelBiz
     * reaches only the last request started here.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit<>();

    @Override
    public void orderDetail(String orderId) {
        // The result of the chain is kept in the field so that a later cancelBiz call can pass it
        // to cancelRequest.
        beanNetUnit = new BeanNetUnit<BookingOrderDetailsBean>()
                .setCall(BookingManager.orderDetail(orderId))
                .request(new NetBeanListener<BookingOrderDetailsBean>() {
                    @Override
                    public void onSuc(BookingOrderDetailsBean data) {
                        // Hands the parsed order details bean to the view unchanged.
                        v.orderDetail(data);
                    }

                    @Override
                    public void onLoadStart() {
                        // Paired with hideProgress in onLoadFinished, so the view's progress
                        // indicator spans the whole request.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                    }
                });
    }

    @Override
    public void changeUpdate(String orderId, String type, String status) {
        // orderId, type and status go to BookingManager.changeUpdate exactly as given. The
        // server's reply is a plain String that is forwarded to the view.
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(BookingManager.changeUpdate(orderId, type, status))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        v.changeUpdate(data);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the unit stored by the last orderDetail or changeUpdate call.
        cancelRequest(beanNetUnit);
    }
}
