/*
 * Fetches the driving range data with one request and passes the DrivingRangeBean to the view's
 * merchantIfun. A progress indicator shows during the load, and cancelBiz cancels the request.
 */
package com.obnotor.golf.business.presenter.impl;

import com.obnotor.golf.business.BusinessCallManager;
import com.obnotor.golf.business.bean.DrivingRangeBean;
import com.obnotor.golf.business.presenter.DrivingRangePresenter;
import com.obnotor.golf.business.view.DrivingRangeView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;

//练习场
public class DrivingRangePresenterImpl extends DrivingRangePresenter<DrivingRangeView> {

    /**
     * Starts as an empty BeanNetUnit, so the field is non-null even if cancelBiz runs before
     * merchantIfun. Each call to merchantIfun replaces it with the new request.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit();

    @Override
    public void merchantIfun() {
        beanNetUnit = new BeanNetUnit<DrivingRangeBean>().setCall(BusinessCallManager.merchantIfun()).request(new NetBeanListener<DrivingRangeBean>() {
            @Override
            public void onSuc(DrivingRangeBean data) {
                // The whole bean reaches the view unchanged, and taking the merchant list out of
                // it is left to the view.
                v.merchantIfun(data);
            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onSysErr(int errorCode, String throwMsg) {

            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Only the request stored last in beanNetUnit is cancelled.
        cancelRequest(beanNetUnit);
    }
}
