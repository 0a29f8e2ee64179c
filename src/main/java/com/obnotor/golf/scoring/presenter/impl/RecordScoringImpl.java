/*
 * Presenter with three requests through CourtManager: match details by one string, a two-string
 * update whose reply is a String, and a three-string update-insert that returns an IntentBean.
 * Only the two-string update shows and hides the view's progress; the detail and update-insert
 * listeners leave their load callbacks empty, so those requests run without a progress indicator.
 * Each success body goes to the matching view method only when non-null, and no error callback
 * calls the view. All three methods overwrite the single beanNetUnit field, so cancelBiz affects
 * only the most recently started request.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.RecordScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.RecordScoringView;

public class RecordScoringImpl extends RecordScoringPresenter<RecordScoringView> {
    BeanNetUnit beanNetUnit = new BeanNetUnit<>();
    @Override
    public void getMatchDetail(String arg) {
        beanNetUnit = new BeanNetUnit<IntentBean>()
                .setCall(CourtManager.getMatchDetail(arg))
                .request(new NetBeanListener<IntentBean>() {
                    // Left empty, so this match-detail load never calls showProgress or
                    // hideProgress on the view.
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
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
                            v.getMatchDetail(response);
                        }
                    }
                });
    }

    @Override
    public void getUpdatel(String arg1, String arg2) {
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(CourtManager.getUpdatel(arg1,arg2))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onLoadStart() {
                        // This request alone in the presenter drives the view's progress
                        // indicator.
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
                    public void onSuc(String response) {
                        if(response!=null){
                            v.getUpdatel(response);
                        }
                    }
                });
    }

    @Override
    public void getUpdateInsert(String arg1, String arg2, String arg3) {
        // Uses the three-argument CourtManager.getUpdateInsert, which is separate from the
        // nine-argument form; its result goes to v.getUpdateInsert.
        beanNetUnit = new BeanNetUnit<IntentBean>()
                .setCall(CourtManager.getUpdateInsert(arg1,arg2,arg3))
                .request(new NetBeanListener<IntentBean>() {
                    // Left empty like the detail request, so no progress is shown while this
                    // update-insert runs.
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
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
        // If getUpdatel was started after getMatchDetail, only the getUpdatel unit is passed here.
        cancelRequest(beanNetUnit);
    }
}
