/*
 * Loads the team home data in a single request and shows it, or shows a full-screen empty, error
 * or network layout whose retry calls getTeamHomeData again. The unit is kept in teamListNetUnit
 * for cancelBiz, and each call replaces it with the new one.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.TeamBean;
import com.obnotor.golf.ballteam.presenter.TeamHomePresenter;
import com.obnotor.golf.ballteam.view.TeamHomeView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

/**
 * 球队首页数据实现
 */
public class TeamHomePresenterImpl extends TeamHomePresenter<TeamHomeView> {

    BeanNetUnit teamListNetUnit;

    @Override
    public void getTeamHomeData(){

        teamListNetUnit = new BeanNetUnit<TeamBean>().setCall(TeamCallManager.getTeamHomeCall()).request(new NetBeanListener<TeamBean>() {
            @Override
            public void onSuc(TeamBean bean) {
                // A null bean counts as no data: it shows the empty layout and never reaches
                // onTeamData.
                if (bean == null) {
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTeamHomeData();
                        }
                    });

                } else {
                    v.onTeamData(bean);
                }
            }

            @Override
            public void onFail(String failCode, String failMsg) {

                // Business failures and system errors end in the same error layout; they differ
                // only in which getErrMsg overload builds the text.
                String errMsg = ObnoTorUtils.getErrMsg(failCode, failMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getTeamHomeData();
                    }
                });

            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                // Hides the progress first, then tells the view that loading has finished.
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                // A network error gets its own layout, which takes no message but does carry a
                // retry.
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getTeamHomeData();
                    }
                });
            }

            @Override
            public void onSysErr(int sysCode, String sysMsg) {
                String errMsg = ObnoTorUtils.getErrMsg(sysCode, sysMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getTeamHomeData();
                    }
                });
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Cancels the unit from the most recent getTeamHomeData call.
        cancelRequest(teamListNetUnit);
    }
}
