/*
 * Presenter that loads one detail record by actId and passes it to a web view screen, with a
 * progress indicator while the request runs. Network and system errors show an error layout whose
 * retry listener calls getDetail again with the same actId, which starts a fresh request. netUnit
 * holds the latest request so that cancelBiz can cancel it.
 */
package com.obnotor.golf.home.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.home.HomeCallManager;
import com.obnotor.golf.home.bean.WebBean;
import com.obnotor.golf.home.presenter.WebPresenter;
import com.obnotor.golf.home.view.WebViewV;

public class WebImpl extends WebPresenter<WebViewV> {
    BeanNetUnit netUnit = new BeanNetUnit();

    @Override
    public void getDetail(final String actId) {
        netUnit = new BeanNetUnit<WebBean>().setCall(HomeCallManager.getDetail(actId))
                .request(new NetBeanListener<WebBean>() {
                    @Override
                    public void onSuc(WebBean o) {
                        v.getDetail(o);
                    }


                    @Override
                    public void onFail(String err, String msg) {
                        // A server failure is only shown as a toast with its message; unlike the
                        // error cases below, it offers no retry layout.
                        v.toast(msg);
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
                    public void onNetErr() {
                        // A retry goes back through getDetail, which overwrites netUnit, so a
                        // later cancelBiz cancels the retried request rather than the failed one.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDetail(actId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        // The system error text is shown in the layout, and the layout offers the
                        // same retry path as a network error.
                        v.showSysErrLayout(err, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDetail(actId);
                            }
                        });
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(netUnit);
    }
}
