/*
 * Loads a class's details and sends delete requests for it, passing results and progress back
 * through callbacks such as onListSuc and deleteClassData. Each call builds a BeanNetUnit around a
 * CoachCallManager call and registers a listener that shows progress at start, hides it at finish,
 * and shows an error layout with a retry on failure. Every retry repeats the same method with the
 * same id, and both methods share one stored request that cancelBiz cancels.
 */
package com.obnotor.golf.coach.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.coach.CoachCallManager;
import com.obnotor.golf.coach.bean.CoachClassRes;
import com.obnotor.golf.coach.presenter.ClassDetailPresenter;
import com.obnotor.golf.coach.view.ClassDetaiView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.shop.bean.CollectionBean;

public class ClassDetailPresenterImpl extends ClassDetailPresenter<ClassDetaiView> {
    public boolean isRefresh;
    /**
     * Holds only the most recently started request; starting a delete or a retry replaces the
     * reference, so cancelBiz reaches only that latest one.
     */
    private BeanNetUnit caddieHomeUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(caddieHomeUnit);

    }

    public ClassDetailPresenterImpl() {

    }




    @Override
    public void getClassDetailData( final String coachCourseId) {
        // The detail call gets the course id plus the fixed arguments 1 and 10, so every load,
        // including retries, asks for the same values.
        caddieHomeUnit=new BeanNetUnit<>().setCall(CoachCallManager.getClassDetail(coachCourseId,1,10)).request(new NetBeanListener<CoachClassRes>() {
            @Override
            public void onSuc(CoachClassRes bean) {
                v.onListSuc(bean);
            }

            // Server failures here and in onSysErr pass through ObnoTorUtils.getErrMsg first;
            // onFail receives the code as a String, onSysErr as an int.
            @Override
            public void onFail(String code, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(code, errMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getClassDetailData(coachCourseId);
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
            }

            // A network error shows a separate layout with no message, but retries the same way.
            @Override
            public void onNetErr() {
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getClassDetailData(coachCourseId);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(code, errMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getClassDetailData(coachCourseId);
                    }
                });
            }
        });
    }
    @Override
    public void getClassDeleteData(final String coachCourseId) {
        // Uses the same listener pattern as the detail load, but the success body is a
        // CollectionBean handed to deleteClassData.
        caddieHomeUnit=new BeanNetUnit<>().setCall(CoachCallManager.getClassDeleteDetail(coachCourseId)).request(new NetBeanListener<CollectionBean>() {
            @Override
            public void onSuc(CollectionBean bean) {
               v.deleteClassData(bean);
            }

            @Override
            public void onFail(String code, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(code, errMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retrying a failed delete resends it with the same id rather than
                        // reloading the details.
                        getClassDeleteData(coachCourseId);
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
            }

            @Override
            public void onNetErr() {
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getClassDeleteData(coachCourseId);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(code, errMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getClassDeleteData(coachCourseId);
                    }
                });
            }
        });
    }



}
