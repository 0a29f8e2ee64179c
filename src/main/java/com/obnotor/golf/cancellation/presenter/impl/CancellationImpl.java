/*
 * Sends the account logoff request and passes a non-null reply to the view's logoff method,
 * showing progress while the request loads. The network unit of the latest request is kept in
 * beanNetUnit so that cancelBiz can cancel it.
 */
package com.obnotor.golf.cancellation.presenter.impl;

import com.obnotor.golf.cancellation.CancellationManager;
import com.obnotor.golf.cancellation.bean.CancellationBean;
import com.obnotor.golf.cancellation.presenter.presenter.CancellationPresenter;
import com.obnotor.golf.cancellation.presenter.view.CancellationView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;

public class CancellationImpl extends CancellationPresenter<CancellationView> {
    /**
     * Starts as an empty unit, so cancelBiz has something to pass even before logoff runs; each
     * logoff call replaces it.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit();
    /**
     * 注销
     */
    @Override
    public void logoff() {
          beanNetUnit = new BeanNetUnit<CancellationBean>().setCall(CancellationManager.logoff()).request(new NetBeanListener<CancellationBean>() {
            @Override
            public void onSuc(CancellationBean res) {
                // A null reply is dropped without telling the view.
                if (res != null)
                    v.logoff(res);

            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onLoadStart() {
                // showProgress and hideProgress bracket the request through the unit's load-start
                // and load-finished callbacks.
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
            public void onSysErr(int code, String msg) {

            }
        });
    }

    @Override
    public void cancelBiz() {
        // Only the most recent request can be cancelled, because earlier units are no longer
        // referenced.
        cancelRequest(beanNetUnit);
    }
}
