/*
 * Loads the contact list through CourtManager.getGolfers, run by a BeanNetUnit, and passes a
 * non-null list to v.getGolfers. v.showProgress and v.hideProgress mark the start and end of
 * loading. cancelBiz cancels the most recent request.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.GolfersScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.GolfersScoringView;

import java.util.List;

public class GolfersScoringImpl extends GolfersScoringPresenter<GolfersScoringView> {

     /**
      * Starts as an unused unit, so cancelBiz has a non-null argument before the first fetch.
      */
     BeanNetUnit beanNetUnit = new BeanNetUnit();

    /**
     * 获取联系人列表
     */
    @Override
    public void getGolfers() {
        // Takes no arguments, and each call replaces the held unit with the one returned by
        // request.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getGolfers())
                .request(new NetBeanListener<List<PersonnelBean>>() {
                    @Override
                    public void onSuc(List<PersonnelBean> list) {
                        // A null list returns early. An empty list still reaches v.getGolfers.
                        if (list == null) return;
                        v.getGolfers(list);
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
