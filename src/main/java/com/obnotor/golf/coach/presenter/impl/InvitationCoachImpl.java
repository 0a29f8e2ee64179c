/*
 * Sends an invitation code and a coach code to join, passes the server's string reply to the view,
 * and reports any failure as a toast. No retry is offered. Progress is shown while the request
 * runs, and cancelBiz cancels the last request started.
 */
package com.obnotor.golf.coach.presenter.impl;

import com.obnotor.golf.R;
import com.obnotor.golf.coach.presenter.InvitationCoachPresenter;
import com.obnotor.golf.coach.view.InvitationCoachView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.mine.UserCallManager;

public class InvitationCoachImpl extends InvitationCoachPresenter<InvitationCoachView> {

    /**
     * Holds the latest join request, replaced on each call so cancelBiz can cancel it.
     */
    private BeanNetUnit caddieHomeUnit; //NetUnit

    @Override
    public void join( String inviteCode,  String coachCode) {
        caddieHomeUnit = new BeanNetUnit<String>().setCall(UserCallManager.join( inviteCode, coachCode)).
                request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        v.join(bean);
                    }

                    @Override
                    public void onFail(String status, String errorMsg) {
                        // The server message is shown as-is here, without going through
                        // ObnoTorUtils.getErrMsg.
                        v.toast(errorMsg);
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
                        // Network failures use a fixed string resource, while onSysErr and onFail
                        // show the message text passed to them.
                        v.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onSysErr(int status, String errorMsg) {
                        v.toast(errorMsg);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(caddieHomeUnit);
    }

}
