/*
 * Loads the hole list for a round through CourtManager.getHalf, run by a BeanNetUnit, and passes a
 * non-null list to v.getHalf. v.showProgress and v.hideProgress mark the start and end of loading.
 * cancelBiz cancels the most recent request.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.FieldBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.FieldScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.FieldScoringView;

import java.util.List;

public class FieldScoringImpl extends FieldScoringPresenter<FieldScoringView> {

     /**
      * Starts as an unused unit, so cancelBiz has a non-null argument before the first fetch.
      */
     BeanNetUnit beanNetUnit = new BeanNetUnit();

    /**
     * 获取球局球洞列表
     * @param roundId
     */
    @Override
    public void getHalf(String roundId) {
        // roundId is forwarded unchanged, and the returned unit replaces any earlier one.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getHalf(roundId))
                .request(new NetBeanListener<List<FieldBean>>() {
                    @Override
                    public void onSuc(List<FieldBean> list) {
                        // A null list returns early. An empty list still reaches v.getHalf.
                        if (list == null) return;
                        v.getHalf(list);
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
