/*
 * Fetches the tourism home content and the consult data for a TourismView, each through a
 * BeanNetUnit built from a TourismHomeCallManager call. The home request reports every failure as
 * an in-page layout whose retry re-runs the request, while the consult request only hides progress
 * on failure and shows nothing. Both requests are stored in one field that cancelBiz cancels.
 */
package com.obnotor.golf.tourism.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.tourism.TourismHomeCallManager;
import com.obnotor.golf.tourism.bean.TourismBeanRes;
import com.obnotor.golf.tourism.bean.TourismConsultBean;
import com.obnotor.golf.tourism.presenter.TourismHomePresenter;
import com.obnotor.golf.tourism.view.TourismView;

/**
 * 类描述:────旅游---数据实现
 */
public class TourismHomePresenterImpl extends TourismHomePresenter<TourismView> {
    /**
     * Overwritten by each request, so only the latest one can be cancelled.
     */
    BeanNetUnit tourismNetUnit;

    @Override
    public void getTourismHomeData() {
        tourismNetUnit = new BeanNetUnit<TourismBeanRes>().setCall(TourismHomeCallManager.getTourismHomeCall()).request(new NetBeanListener<TourismBeanRes>() {
            @Override
            public void onSuc(TourismBeanRes tourismBeanRes) {
                // An empty body shows the empty layout with a retry instead of handing null to
                // onTourismData.
                if (tourismBeanRes == null) {
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTourismHomeData();
                        }
                    });
                } else {
                            v.onTourismData(tourismBeanRes);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                // Home errors replace the page with an error layout rather than a dialog, so the
                // screen stays open and the retry reloads everything.
                String msg = ObnoTorUtils.getErrMsg(code, errMsg);
                v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getTourismHomeData();
                    }
                });
            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                // A network error gets its own layout with no message text; its retry reloads the
                // home data.
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getTourismHomeData();
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                // Same layout as onFail; only the type of the code differs.
                String message = ObnoTorUtils.getErrMsg(code, msg);
                v.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getTourismHomeData();
                    }
                });
            }
        });
    }


    @Override
    public void getTourismConsultData() {
        tourismNetUnit = new BeanNetUnit<TourismConsultBean>().setCall(TourismHomeCallManager.getTourismConsultData()).request(new NetBeanListener<TourismConsultBean>() {
            @Override
            public void onSuc(TourismConsultBean bean) {
                    // Unlike the home request, there is no null check; the view gets the bean
                    // exactly as delivered.
                    v.onTourismConsult(bean);
            }

            @Override
            public void onFail(String code, String errMsg) {
                // Failures of the consult request are silent: progress is hidden and no message or
                // retry is offered.
                v.hideProgress();
            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                v.hideProgress();
            }

            @Override
            public void onSysErr(int code, String msg) {
                v.hideProgress();
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(tourismNetUnit);
    }
}
