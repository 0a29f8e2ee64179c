/*
 * Loads one user's game list through CourtManager.getGameListForUser, run by a BeanNetUnit, and
 * passes a non-null list to v.getGameListForUser. v.showProgress and v.hideProgress mark the start
 * and end of loading. cancelBiz cancels the most recent request.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.PlayScoringBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.CommonlyUsedPresenter;
import com.obnotor.golf.scoring.presenter.view.CommonlyUsedView;

import java.util.List;

public class CommonlyUsedImpl extends CommonlyUsedPresenter<CommonlyUsedView> {

     /**
      * Starts as an unused unit, so cancelBiz has a non-null argument before the first fetch.
      */
     BeanNetUnit beanNetUnit = new BeanNetUnit();

    /**
     * 获取用户球局列表
     * @param userId
     */
    @Override
    public void getGameListForUser(String userId) {
        // Each call replaces the held unit. After two quick calls, only the second can be
        // cancelled.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getGameListForUser(userId))
                .request(new NetBeanListener<List<PlayScoringBean>>() {
                    @Override
                    public void onSuc(List<PlayScoringBean> list) {
                        // A null list is discarded. An empty list is still passed on to v.
                        if (list == null) return;
                        v.getGameListForUser(list);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    // Failure, system error and network error callbacks make no call on v.
                    @Override
                    public void onFail(String msg, String code) {

                    }

                    @Override
                    public void onSysErr(int sysCode, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                });

    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
