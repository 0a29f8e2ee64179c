/*
 * Loads a list of source entries filtered by search text and order status, and adds a new entry
 * for a course type, passing the replies to the view. Both requests share beanNetUnit, so each
 * call replaces the other's handle, and cancelBiz cancels only the request started last. Each
 * request toggles the progress indicator, and the failure callbacks report nothing.
 */
package com.obnotor.golf.booking.presenter.impl;

import com.obnotor.golf.booking.BookingManager;
import com.obnotor.golf.booking.bean.ManagerSourceBean;
import com.obnotor.golf.booking.presenter.presenter.ManagerSourcePresenter;
import com.obnotor.golf.booking.presenter.view.ManagerSourceView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;

import java.util.List;

public class ManagerSourceImpl extends ManagerSourcePresenter<ManagerSourceView> {
    /**
     * Typed for the list request, but insertCome stores its String unit here too, which the raw
     * field type allows.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit<List<ManagerSourceBean>>();

    @Override
    public void fromList(String findContent, String orderStatus) {

        beanNetUnit = new BeanNetUnit<List<ManagerSourceBean>>().setCall(BookingManager.fromList(findContent, orderStatus)).request(new NetBeanListener<List<ManagerSourceBean>>() {
            @Override
            public void onSuc(List<ManagerSourceBean> list) {
                // A null list is dropped, while an empty list still reaches the view.
                if (list != null) {
                    v.fromList(list);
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
    public void insertCome(String courseType) {

        // Reassigning the shared handle makes this request the one cancelBiz will cancel.
        beanNetUnit = new BeanNetUnit<String>().setCall(BookingManager.insertCome(courseType)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String bean) {
                // The string reply is passed on without a null check, unlike the list reply.
                v.insertCome(bean);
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
