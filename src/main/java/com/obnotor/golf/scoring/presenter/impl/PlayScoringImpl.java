/*
 * Presenter that fetches a list of PlayScoringBean games for one string key through
 * CourtManager.getGameList and forwards a non-null list to the view, with the view's progress
 * shown from load start to load finish. cancelBiz passes the stored unit to cancelRequest.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.PlayScoringBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.PlayScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.PlayScoringView;

import java.util.List;

public class PlayScoringImpl extends PlayScoringPresenter<PlayScoringView> {
    /**
     * Holds the unit returned by the latest getGameList request; it starts as an empty unit so
     * that cancelBiz can run before any request.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit<>();
    @Override
    public void getGameList(String arg) {
        beanNetUnit = new BeanNetUnit<List<PlayScoringBean>>()
                .setCall(CourtManager.getGameList(arg))
                .request(new NetBeanListener<List<PlayScoringBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onSuc(List<PlayScoringBean> response) {
                        // A null response is dropped without a view call, but an empty list is
                        // still forwarded.
                        if(response!=null){
                            v.getGameList(response);
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onFail(String code, String message) {
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
