/*
 * Loads the plan list for one competition main id and shows it. Otherwise it shows an empty,
 * network-error or system-error layout whose ThrowLayout retry listener repeats the same request.
 * The request's BeanNetUnit is kept in matchLiveListNetUnit so that cancelBiz can pass it to
 * cancelRequest. No path in this class opens a dialog or calls baseFinish, so the user stays on
 * the screen after any failure.
 */
package com.obnotor.golf.match.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchReleaseBean;
import com.obnotor.golf.match.presenter.MatchPlanListPresenter;
import com.obnotor.golf.match.view.MatchPlanListView;

import java.util.List;

public class MatchPlanListPresenterImpl extends MatchPlanListPresenter<MatchPlanListView> {

    /**
     * Stays null until getMatchPlanListData first runs, and each later call replaces it with the
     * newest request.
     */
    BeanNetUnit matchLiveListNetUnit;


    @Override
    public void getMatchPlanListData(final boolean isRefresh, final String competitionMainId) {
        matchLiveListNetUnit = new BeanNetUnit<List<MatchReleaseBean>>().setCall(MatchCallManager.getMatchPlanListCall(competitionMainId)).request(new NetBeanListener<List<MatchReleaseBean>>() {
            @Override
            public void onSuc(List<MatchReleaseBean> data) {
                // A list that CollectionUtil.isEmpty reports as empty shows the empty layout
                // instead, so onMatchPlanListData receives only lists that passed this check.
                if (CollectionUtil.isEmpty(data))
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // isRefresh and competitionMainId are captured and passed through
                            // unchanged, so a retried refresh is repeated with the same flag.
                            getMatchPlanListData(isRefresh,competitionMainId);
                        }
                    });
                else
                    v.onMatchPlanListData(data);
            }

            @Override
            public void onFail(String code, String message) {
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getMatchPlanListData(isRefresh,competitionMainId);
                    }
                });
            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                // Forwarded right after hideProgress, so both run from the same completion
                // callback.
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getMatchPlanListData(isRefresh,competitionMainId);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String message) {
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getMatchPlanListData(isRefresh,competitionMainId);
                    }
                });
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(matchLiveListNetUnit);
    }
}
