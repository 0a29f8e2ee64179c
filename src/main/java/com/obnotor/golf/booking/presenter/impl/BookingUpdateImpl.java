/*
 * Backs an order editing screen: it loads the existing order, hot words for a course type and a
 * price calendar for a site, then sends the edited order. Each of the four requests keeps its own
 * handle, so a new call replaces only the handle of its own kind, and cancelBiz cancels the latest
 * of each. Every request toggles the view's progress indicator, and no failure callback reports
 * anything to the view. Only the hot word and update replies are checked for null.
 */
package com.obnotor.golf.booking.presenter.impl;

import com.obnotor.golf.booking.BookingManager;
import com.obnotor.golf.booking.bean.BookingCompleteBean;
import com.obnotor.golf.booking.bean.BookingIntentBean;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;
import com.obnotor.golf.booking.bean.BookingPositionBean;
import com.obnotor.golf.booking.presenter.presenter.BookingUpdatePresenter;
import com.obnotor.golf.booking.presenter.view.BookingUpdateView;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;

public class BookingUpdateImpl extends BookingUpdatePresenter<BookingUpdateView> {
    /**
     * Handle of the update call; the order, hot word and price calls keep their own handles, and
     * cancelBiz cancels all four.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit<BookingOrderDetailsBean>();
    /**
     * Replaced by each orderDetail call, so only the latest details request can be cancelled.
     */
    private BeanNetUnit orderDetailUnit = new BeanNetUnit<BookingOrderDetailsBean>();
    private BeanNetUnit hotWordsUnit = new BeanNetUnit<BookingPositionBean>();
    private BeanNetUnit coursePricesUnit = new BeanNetUnit<CoursePriceBean>();

    @Override
    public void orderDetail(String id) {
        // The reply is typed as BookingOrderDetailsBean, unlike the BookingCompleteBean returned
        // when the edited order is saved.
        orderDetailUnit = new BeanNetUnit<BookingOrderDetailsBean>().setCall(BookingManager.orderDetail(id)).request(new NetBeanListener<BookingOrderDetailsBean>() {

            @Override
            public void onSuc(BookingOrderDetailsBean bean) {
                // Passed on even when null, unlike the checked replies in getHotWords and
                // updateSiteOrder.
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
    public void getHotWords(String courseType) {
        // Same endpoint and null check as the position screen's hot word request, but with its own
        // handle, so it does not displace the update call's handle.
        hotWordsUnit = new BeanNetUnit<BookingPositionBean>().setCall(BookingManager.getHotWords(courseType)).request(new NetBeanListener<BookingPositionBean>() {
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
    public void getCoursePrices(String siteId, String current) {
        // 价格日历
        coursePricesUnit = new BeanNetUnit<CoursePriceBean>().setCall(BookingManager.sitePriceForDaTe(siteId, current)).request(new NetBeanListener<CoursePriceBean>() {
            @Override
            public void onSuc(CoursePriceBean bean) {
                // The view receives the CoursePriceBean for siteId and current exactly as
                // returned, null included.
                v.onPriceCalendar(bean);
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
    public void updateSiteOrder(BookingIntentBean bean) {
        // The callback parameter shadows the BookingIntentBean argument, and the raw field type
        // accepts this BookingCompleteBean unit although the field was first set to a details
        // unit.
        beanNetUnit = new BeanNetUnit<BookingCompleteBean>().setCall(BookingManager.updateSiteOrder(bean)).request(new NetBeanListener<BookingCompleteBean>() {
            @Override
            public void onSuc(BookingCompleteBean bean) {
                // A null reply is dropped, so the view gets no call for a save that returned no
                // body.
                if (bean != null) {
                    v.updateSiteOrder(bean);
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
        // All four handles are cancelled, covering the latest request from each of the four
        // methods.
        cancelRequest(orderDetailUnit);
        cancelRequest(hotWordsUnit);
        cancelRequest(coursePricesUnit);
        cancelRequest(beanNetUnit);
    }
}
