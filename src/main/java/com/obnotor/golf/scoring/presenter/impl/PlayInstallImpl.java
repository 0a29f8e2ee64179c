/*
 * Presenter that loads a match's details by one string and creates a match game from two strings,
 * both through CourtManager, and reports the results to the view. Each request shows progress when
 * loading starts, hides it when loading finishes, and forwards a non-null success body to the
 * matching view method. Only the create-game request reports failures: its onFail passes the
 * server message to v.toast. The shared beanNetUnit field keeps only the most recent request for
 * cancelBiz.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.PlayInstallPresenter;
import com.obnotor.golf.scoring.presenter.view.PlayInstallView;

public class PlayInstallImpl extends PlayInstallPresenter<PlayInstallView> {
    BeanNetUnit beanNetUnit = new BeanNetUnit<>();
    @Override
    public void getMatchDetail(String arg) {
        // The IntentBean reaches v.getMatchDetail only when it is non-null; the three error
        // callbacks of this listener do nothing.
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
    public void getCreateMatchGame(String arg1, String arg2) {
        // Overwrites beanNetUnit, so if a detail request is still running, cancelBiz will no
        // longer reach it.
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(CourtManager.getCreateMatchGame(arg1,arg2))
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
                        // The failure code is not shown; only the message text reaches the user.
                        v.toast(message);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                    }

                    @Override
                    public void onSuc(String response) {
                        if(response!=null){
                            v.getCreateMatchGame(response);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
