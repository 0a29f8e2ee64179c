/*
 * Runs a team search by keyword and shows the matching teams, or an empty layout when nothing
 * matches. Every outcome that shows a layout carries a retry that repeats the search with the same
 * keyword captured from the first call. Progress is shown for the whole request, and the unit is
 * kept in shopSearchListUnit so cancelBiz can cancel it.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.ballteam.presenter.TeamHomeSearchPresenter;
import com.obnotor.golf.ballteam.view.TeamHomeSearchView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.List;

/**
 * 球队搜索结果
 */
public class TeamHomeSearchPresenterImpl extends TeamHomeSearchPresenter<TeamHomeSearchView> {

    private BeanNetUnit shopSearchListUnit;

    @Override
    public void getTeamHomeSearchList( final String goodsName){

        shopSearchListUnit = new BeanNetUnit<List<MyTeamBean>>().setCall(TeamCallManager.getTeamSearchCall(goodsName)).request(new NetBeanListener<List<MyTeamBean>>() {
            @Override
            public void onSuc(List<MyTeamBean> list) {
                // A null or an empty list both lead to the empty layout; only a non-empty list
                // reaches teamSearchData.
                if (CollectionUtil.isEmpty(list)) {
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTeamHomeSearchList(goodsName);
                        }
                    });
                } else {
                    v.teamSearchData(list);
                }
            }

            @Override
            public void onFail(String failCode, String failMsg) {

                // No earlier results are kept here, so a business failure always replaces the
                // screen with the error layout instead of showing a toast.
                String errMsg = ObnoTorUtils.getErrMsg(failCode, failMsg);
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTeamHomeSearchList(goodsName);
                        }
                    });
            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                // Only hides the progress; no onLoadFinished is sent to the view, unlike in the
                // home presenter.
                v.hideProgress();
            }

            @Override
            public void onNetErr() {
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getTeamHomeSearchList(goodsName);
                    }
                });
            }

            @Override
            public void onSysErr(int sysCode, String sysMsg) {
                // System errors are handled the same way as business failures, with the int-code
                // form of getErrMsg.
                String errMsg = ObnoTorUtils.getErrMsg(sysCode, sysMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getTeamHomeSearchList(goodsName);
                    }
                });
            }
        });

    }

    @Override
    public void cancelBiz() {
        // Cancels the unit from the most recent search.
        cancelRequest(shopSearchListUnit);
    }
}
