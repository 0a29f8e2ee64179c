/*
 * Fetches one transaction's details by ticketStripId, either as a regular detail or as a
 * commission record, and both are decoded into TransactionDetailsBean. Each method starts a
 * BeanNetUnit with a listener that shows progress on load start and hides it on finish. The bean
 * goes to a separate callback on v for each method. On any failure the listener only hides
 * progress, with no message and no retry. Both methods write teamFeeUnit, which cancelBiz cancels.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.TransactionDetailsBean;
import com.obnotor.golf.ballteam.presenter.TransactionDetailsPresenter;
import com.obnotor.golf.ballteam.view.TeamDetailsView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;

public class TransactionDetailsImpl extends TransactionDetailsPresenter<TeamDetailsView> {
    /**
     * Starts as an unstarted unit rather than null, so cancelBiz always has an object to pass.
     * Each request replaces it, so after two requests only the later one is reachable.
     */
    BeanNetUnit teamFeeUnit = new BeanNetUnit<>();

    @Override
    public void getDetail(String ticketStripId) {
        teamFeeUnit = new BeanNetUnit<TransactionDetailsBean>()
                .setCall(TeamCallManager.getDetail(ticketStripId))
                .request(new NetBeanListener<TransactionDetailsBean>() {
                    @Override
                    public void onSuc(TransactionDetailsBean data) {
                        // Regular details go to getTeamTradingRecord; the commission variant uses
                        // its own callback with the same bean type.
                        v.getTeamTradingRecord(data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failures only hide progress, so the screen keeps whatever it showed
                        // before the request.
                        v.hideProgress();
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
                        v.hideProgress();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                    }

                });
    }

    @Override
    public void commissionRecordInfo(String ticketStripId) {
        // This request overwrites teamFeeUnit even if a getDetail request is still running,
        // leaving that earlier request out of cancelBiz's reach.
        teamFeeUnit = new BeanNetUnit<TransactionDetailsBean>()
                .setCall(TeamCallManager.commissionRecordInfo(ticketStripId))
                .request(new NetBeanListener<TransactionDetailsBean>() {
                    @Override
                    public void onSuc(TransactionDetailsBean data) {
                        v.commissionRecordInfo(data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.hideProgress();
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
        // Cancels whichever of the two requests was started last, or the initial unstarted unit if
        // neither has run.
        cancelRequest(teamFeeUnit);
    }

}
