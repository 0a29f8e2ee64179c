/*
 * Presenter that loads a match's details by one string and sends a two-string update through
 * CourtManager.getUpdateRef, delivering the IntentBean and the String reply to the view. Both
 * requests wrap their work in showProgress and hideProgress, and each forwards its success body
 * only when it is non-null. None of the three error callbacks calls the view. beanNetUnit holds
 * the last request started, for cancelBiz.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.PlayUpdatePresenter;
import com.obnotor.golf.scoring.presenter.view.PlayUpdateView;

public class PlayUpdateImpl extends PlayUpdatePresenter<PlayUpdateView> {
    BeanNetUnit beanNetUnit = new BeanNetUnit<>();
    @Override
    public void getMatchDetail(String arg) {
        // Calling this again replaces the stored unit; only the newest request stays reachable by
        // cancelBiz.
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
                            v.getMatchDetail(response);
                        }

                    }
                });
    }

    @Override
    public void getUpdateRef(String arg1, String arg2) {
        // Builds the call from the two arguments in order and stores the new unit in the same
        // field that getMatchDetail uses.
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(CourtManager.getUpdateRef(arg1,arg2))
                .request(new NetBeanListener<String>() {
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
                    public void onSuc(String response) {
                        if(response!=null){
                            // An empty string is non-null and is still passed on; only null is
                            // held back.
                            v.getUpdateRef(response);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
