/*
 * Requests the tee-time list for one site on one date through BookingManager.siteCloseTime and
 * forwards the returned list to v.siteCloseTime. Progress is shown and hidden around the request.
 * The network, fail and system-error callbacks are empty, so those outcomes make no call on v.
 */
package com.obnotor.golf.course.presenter.impl;

import com.obnotor.golf.booking.BookingManager;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.course.bean.TeetimeBean;
import com.obnotor.golf.course.presenter.TimePeriodPickPresenter;
import com.obnotor.golf.course.view.TimePeriodPickView;

import java.util.List;

public class TimePeriodPickImpl extends TimePeriodPickPresenter<TimePeriodPickView> {

    /**
     * This stays null until siteCloseTime first runs, and each call replaces it. cancelBiz passes
     * the current value to cancelRequest.
     */
    private BeanNetUnit beanNetUnit;

    @Override
    public void siteCloseTime(String siteId, String date) {
        beanNetUnit = new BeanNetUnit<List<TeetimeBean>>()
                .setCall(BookingManager.siteCloseTime(siteId,date))
                .request(new NetBeanListener<List<TeetimeBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSuc(List<TeetimeBean> dataObj) {
                        // The list is handed to v unchanged, and a null value is passed on as
                        // well.
                        v.siteCloseTime(dataObj);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
