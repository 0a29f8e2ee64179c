/*
 * Presenter that loads match details by one string and submits achievement data through
 * CourtManager.getAchievement, which has an eleven-string form and a six-string form. Both
 * achievement overloads deliver a ScoringBean to the same v.getAchievement, so the view cannot
 * tell which form produced it. Each request shows progress when loading starts, hides it when
 * loading finishes, and forwards only non-null success bodies. Only the eleven-string form toasts
 * the server message on failure; the six-string form and the detail request leave all their error
 * callbacks empty. Every method overwrites the one beanNetUnit field that cancelBiz passes to
 * cancelRequest.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.ScoringBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.ScoringScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.ScoringScoringView;

public class ScoringScoringImpl extends ScoringScoringPresenter<ScoringScoringView> {
    /**
     * The initial empty unit keeps cancelBiz from passing null when no request has been made.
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
                        if(response!=null){
                            // A null detail body makes no view call, so the view keeps its current
                            // data.
                            v.getMatchDetail(response);
                        }
                    }
                });
    }

    @Override
    public void getAchievement(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11) {
        // The eleven arguments pass through to CourtManager in the order received, and nothing
        // here checks them.
        beanNetUnit = new BeanNetUnit<ScoringBean>()
                .setCall(CourtManager.getAchievement(arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11))
                .request(new NetBeanListener<ScoringBean>() {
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
                        // Only this overload reports a failure to the user, and only the message
                        // text; the code is dropped.
                        v.toast(message);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                    }

                    @Override
                    public void onSuc(ScoringBean response) {
                        if(response!=null){
                            v.getAchievement(response);
                        }
                    }
                });
    }

    @Override
    public void getAchievement(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        // The six-string overload shares the view callback with the eleven-string one, but not its
        // failure toast.
        beanNetUnit = new BeanNetUnit<ScoringBean>()
                .setCall(CourtManager.getAchievement(arg1,arg2,arg3,arg4,arg5,arg6))
                .request(new NetBeanListener<ScoringBean>() {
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
                    public void onSuc(ScoringBean response) {
                        if(response!=null){
                            v.getAchievement(response);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Receives only the latest unit, so starting an achievement request after a detail request
        // removes the detail request's unit from this field.
        cancelRequest(beanNetUnit);
    }
}
