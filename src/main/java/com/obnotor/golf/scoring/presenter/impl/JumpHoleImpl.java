/*
 * Presenter that sends a single two-argument change-hole request through CourtManager and passes
 * the String reply to the view, showing progress while the request runs; cancelBiz hands the
 * stored unit to cancelRequest.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.JumpHolePresenter;
import com.obnotor.golf.scoring.presenter.view.JumpHoleView;

public class JumpHoleImpl extends JumpHolePresenter<JumpHoleView> {
    /**
     * Replaced on each getChangeHolePlay call with the value request(...) returns, which is what
     * cancelBiz later passes on.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit<>();
    @Override
    public void getChangeHolePlay(String arg1, String arg2) {
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(CourtManager.getChangeHolePlay(arg1,arg2))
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
                        // There is no null check here, unlike the other presenters in this
                        // package, so the view gets the response exactly as delivered, null
                        // included.
                        v.getChangeHolePlay(response);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
