/*
 * Loads the match site list for a city through CourtManager.getSite, run by a BeanNetUnit, and
 * passes a non-null list to v.getSite. v.showProgress and v.hideProgress mark the start and end of
 * loading. cancelBiz cancels the most recent request.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.CourtBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.CourtScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.CourtScoringView;

import java.util.List;

public class CourtScoringImpl extends CourtScoringPresenter<CourtScoringView> {

     /**
      * Starts as an unused unit, so cancelBiz has a non-null argument before the first fetch.
      */
     BeanNetUnit beanNetUnit = new BeanNetUnit();

    /**
     * 获取赛事场地列表
     * @param cityId
     */
    @Override
    public void getSite(String cityId) {
        // cityId is forwarded unchanged, and the returned unit replaces any earlier one.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getSite(cityId))
                .request(new NetBeanListener<List<CourtBean>>() {
                    @Override
                    public void onSuc(List<CourtBean> list) {
                        // A null list returns early. An empty list still reaches v.getSite.
                        if (list == null) return;
                        v.getSite(list);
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
