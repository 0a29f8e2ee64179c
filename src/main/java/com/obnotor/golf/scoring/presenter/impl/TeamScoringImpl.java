/*
 * Loads the team golfer list with no arguments and passes it to v, showing progress while the
 * request runs. cancelBiz cancels whichever request was started last.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.TeamBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.TeamScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.TeamScoringView;

import java.util.List;

/**
 * 团队记分-获取团队成员用户
 */

public class TeamScoringImpl extends TeamScoringPresenter<TeamScoringView> {
    BeanNetUnit beanNetUnit = new BeanNetUnit();

    @Override
    public void getTeamGolfers() {
        // The unit returned by request overwrites the field, so after a second call the first
        // request is no longer reachable from cancelBiz.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getTeamGolfers()).request(new NetBeanListener<List<TeamBean>>() {
            @Override
            public void onSuc(List<TeamBean> data) {
                // A null list is dropped, while an empty list is still passed on.
                if (data!=null){
                    v.getTeamGolfers(data);
                }
            }

            // Error callbacks are empty, so v gets no error notice from this presenter.
            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSysErr(int code, String msg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }

}
