/*
 * Loads hot words for a course type and creates a site order, passing each non-null reply to the
 * view. Both requests store their handle in the single beanNetUnit field, so starting one replaces
 * the other's handle, and cancelBiz cancels only the one started last. Both toggle the view's
 * progress indicator, and their failure callbacks do nothing.
 */
package com.obnotor.golf.booking.presenter.impl;

import com.obnotor.golf.booking.BookingManager;
import com.obnotor.golf.booking.bean.BookingCompleteBean;
import com.obnotor.golf.booking.bean.BookingIntentBean;
import com.obnotor.golf.booking.bean.BookingPositionBean;
import com.obnotor.golf.booking.presenter.presenter.BookingPositionPresenter;
import com.obnotor.golf.booking.presenter.view.BookingPositionView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;

public class BookingPositionImpl extends BookingPositionPresenter<BookingPositionView> {
    /**
     * Declared with BookingPositionBean but also given the BookingCompleteBean unit from
     * createSiteOrder, which the raw field type allows.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit<BookingPositionBean>();

    @Override
    public void getHotWords(String courseType) {
        beanNetUnit = new BeanNetUnit<BookingPositionBean>().setCall(BookingManager.getHotWords(courseType)).request(new NetBeanListener<BookingPositionBean>() {
            @Override
            public void onSuc(BookingPositionBean bean) {
                if (bean != null){
                    v.getHotWords(bean);
                }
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
    public void createSiteOrder(BookingIntentBean bean) {
        // The callback parameter shadows the BookingIntentBean argument, so bean inside onSuc is
        // the server's reply.
        beanNetUnit = new BeanNetUnit<BookingCompleteBean>().setCall(BookingManager.createSiteOrder(bean)).request(new NetBeanListener<BookingCompleteBean>() {
            @Override
            public void onSuc(BookingCompleteBean bean) {
                // A null reply is dropped, so the view gets no call at all in that case.
                if (bean != null) {
                    v.createSiteOrder(bean);
                }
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
        cancelRequest(beanNetUnit);
    }
}
