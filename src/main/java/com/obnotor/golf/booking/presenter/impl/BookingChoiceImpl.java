/*
 * Fetches time points for a booking choice screen and hands a non-null result to the view.
 * getTimePoint starts one request through BeanNetUnit, keeps its handle in beanNetUnit, and drives
 * the view's progress indicator from the load start and finish callbacks; cancelBiz cancels
 * whichever request was started last.
 */
package com.obnotor.golf.booking.presenter.impl;

import com.obnotor.golf.booking.BookingManager;
import com.obnotor.golf.booking.bean.BookingChoiceBean;
import com.obnotor.golf.booking.presenter.presenter.BookingChoicePresenter;
import com.obnotor.golf.booking.presenter.view.BookingChoiceView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;

public class BookingChoiceImpl extends BookingChoicePresenter<BookingChoiceView> {
    /**
     * Replaced on every getTimePoint call, so it refers to the most recent request, and the field
     * is never null.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit<BookingChoiceBean>();

    @Override
    public void getTimePoint(String query_Frist, String query_Code) {
        beanNetUnit = new BeanNetUnit<BookingChoiceBean>().setCall(BookingManager.getTimePoint(query_Frist, query_Code)).request(new NetBeanListener<BookingChoiceBean>() {
            @Override
            public void onSuc(BookingChoiceBean bean) {
                // A null body is dropped, and the failure callbacks below do nothing, so errors
                // reach the view through no call here.
                if (bean != null){
                    v.getTimePoint(bean);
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
