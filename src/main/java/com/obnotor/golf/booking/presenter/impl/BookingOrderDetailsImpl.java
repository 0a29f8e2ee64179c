/*
 * Loads an order's details and sends a promotion request for it, passing each successful result
 * straight to the view. Each method starts a request through BeanNetUnit and stores its handle in
 * its own field, so cancelBiz can cancel the latest details request and the latest promotion
 * request together. Both requests toggle the same progress indicator, while their failure, network
 * and system error callbacks do nothing.
 */
package com.obnotor.golf.booking.presenter.impl;

import com.obnotor.golf.booking.BookingManager;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;
import com.obnotor.golf.booking.presenter.presenter.BookingOrderDetailsPresenter;
import com.obnotor.golf.booking.presenter.view.BookingOrdetDetailsView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;

public class BookingOrderDetailsImpl extends BookingOrderDetailsPresenter<BookingOrdetDetailsView> {

    /**
     * Holds the latest details request; the promotion request is held in promotionNetUnit.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit<BookingOrderDetailsBean>();
    /**
     * Replaced by each promotion call, so only the newest promotion request is reachable for
     * cancellation.
     */
    BeanNetUnit promotionNetUnit = new BeanNetUnit<String>();

    @Override
    public void orderDetail(String id) {
        beanNetUnit = new BeanNetUnit<BookingOrderDetailsBean>().setCall(BookingManager.orderDetail(id)).request(new NetBeanListener<BookingOrderDetailsBean>() {

            @Override
            public void onSuc(BookingOrderDetailsBean bean) {
                // The view receives whatever the call produced, null included, since no check is
                // made here.
                v.orderDetail(bean);
            }

            @Override
            public void onFail(String msgId, String message) {

            }

            @Override
            public void onNetErr() {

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
            public void onSysErr(int code, String message) {

            }
        });
    }

    @Override
    public void promotion(String id, String master_no, String slave_no) {

        // The id and both order numbers are passed through unchanged, and the server reply reaches
        // the view as a raw string.
        promotionNetUnit = new BeanNetUnit<String>().setCall(BookingManager.promotion(id , master_no ,slave_no)).request(new NetBeanListener<String>() {

            @Override
            public void onSuc(String list) {
                v.promotion(list);
            }

            @Override
            public void onFail(String msgId, String message) {
            }

            @Override
            public void onNetErr() {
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
            public void onSysErr(int code, String message) {
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Cancels the latest details request and the latest promotion request.
        cancelRequest(beanNetUnit);
        cancelRequest(promotionNetUnit);
    }
}
