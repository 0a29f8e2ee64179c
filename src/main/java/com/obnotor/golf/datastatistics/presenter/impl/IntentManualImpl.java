/*
 * Presenter for the initBill request: it sends the site id, the person bill list string and the
 * bill time through DataStatisticsManager and hands the reply string to v. Progress is shown while
 * the request runs, and cancelBiz cancels the request through the stored BeanNetUnit.
 */
package com.obnotor.golf.datastatistics.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.datastatistics.manager.DataStatisticsManager;
import com.obnotor.golf.datastatistics.presenter.presenter.IntentManualPresenter;
import com.obnotor.golf.datastatistics.presenter.view.IntentManualView;

public class IntentManualImpl extends IntentManualPresenter<IntentManualView> {
    BeanNetUnit beanNetUnit =new BeanNetUnit();


    @Override
    public void initBill(String siteId,String personBillVOList,String billTime) {
        // Each call replaces beanNetUnit, so cancelBiz reaches only the most recent initBill
        // request.
        beanNetUnit =new BeanNetUnit()
                .setCall(DataStatisticsManager.initBill(siteId,personBillVOList,billTime))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        // Whatever onSuc receives, null included, goes straight to v.initBill with
                        // no check.
                        v.initBill(data);
                    }
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    // Failures of any kind produce no call on v from these handlers.
                    @Override
                    public void onFail(String errCode, String info) {
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                    }
                });
    }



    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
