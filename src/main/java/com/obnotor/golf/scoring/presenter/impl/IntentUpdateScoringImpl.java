/*
 * Presenter that sends two network requests through CourtManager and hands their IntentBean
 * results to the attached view: a match-detail lookup by one string, and an update-insert call
 * that takes nine strings. Each request builds a fresh BeanNetUnit, wraps the CourtManager call
 * with setCall, and registers a listener. That listener shows the view's progress when loading
 * starts and hides it when loading finishes. A result reaches the view only through onSuc, and
 * only when it is non-null. Both methods write the same beanNetUnit field, so cancelBiz acts on
 * whichever request was started last.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.IntentUpdateScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.IntentUpdateScoringView;

public class IntentUpdateScoringImpl extends IntentUpdateScoringPresenter<IntentUpdateScoringView> {
    /**
     * Starts as an empty unit, so cancelBiz has a non-null value to pass even before any request;
     * each request method replaces it with the value that request(...) returns.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit<>();
    @Override
    public void getMatchDetail(String arg) {
        beanNetUnit = new BeanNetUnit<IntentBean>()
                .setCall(CourtManager.getMatchDetail(arg))
                .request(new NetBeanListener<IntentBean>() {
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
                    public void onFail(String code, String message) {
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                    }

                    @Override
                    public void onSuc(IntentBean response) {
                        // A null body produces no view callback at all, so the view keeps whatever
                        // it showed before.
                        if(response!=null){
                            v.getMatchDetail(response);
                        }
                    }
                });
    }

    @Override
    public void getUpdateInsert(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) {
        // The nine arguments go to CourtManager.getUpdateInsert in the order they arrive; the
        // result is the same IntentBean type that getMatchDetail uses, but it is delivered through
        // v.getUpdateInsert instead.
        beanNetUnit = new BeanNetUnit<IntentBean>()
                .setCall(CourtManager.getUpdateInsert(arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9))
                .request(new NetBeanListener<IntentBean>() {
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
                    public void onFail(String code, String message) {
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                    }

                    @Override
                    public void onSuc(IntentBean response) {
                        if(response!=null){
                            v.getUpdateInsert(response);
                        }

                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Passes the last stored unit; a request started before the most recent one is no longer
        // referenced here.
        cancelRequest(beanNetUnit);
    }
}
