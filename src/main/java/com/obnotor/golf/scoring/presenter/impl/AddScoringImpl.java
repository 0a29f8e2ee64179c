/*
 * Fetches a match's game list and deletes a game through CourtManager calls run by a BeanNetUnit,
 * handing each result to the matching method on v. Both requests call v.showProgress at load start
 * and v.hideProgress at load finish. They store into one shared field, so cancelBiz can reach only
 * the request that started most recently.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.AddListBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.AddScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.AddScoringView;

public class AddScoringImpl extends AddScoringPresenter<AddScoringView> {

     /**
      * Starts as an unused unit, so cancelBiz passes a non-null argument even before any request.
      * Each request method replaces it with the value that request returns.
      */
     BeanNetUnit beanNetUnit = new BeanNetUnit();

    /**
     * 获取赛事球局列表
     * @param matchId
     */
    @Override
    public void getMatchGameList(String matchId) {
        // Builds the call from matchId, attaches the listener and keeps the returned unit for
        // cancelBiz. A delete started after this overwrites that reference.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getMatchGameList(matchId))
                .request(new NetBeanListener<AddListBean>() {
                    @Override
                    public void onSuc(AddListBean list) {
                        // A null body returns early, so v.getMatchGameList is never called with
                        // null.
                        if (list == null) return;
                        v.getMatchGameList(list);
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

    /**
     * 获取删除球局
     * @param gameId
     * @param matchId
     */
    @Override
    public void getDeleteGame(String gameId, String matchId) {
        // The ids go to CourtManager in the order gameId, matchId, the same order as this method's
        // parameters.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getDeleteGame(gameId,matchId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String res) {
                        // This handler has no null check, so whatever string arrives, null
                        // included, is passed to v.getDeleteGame.
                        v.getDeleteGame(res);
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
        // Cancels only the unit held now. An earlier request whose reference was overwritten is
        // not passed here.
        cancelRequest(beanNetUnit);
    }
}
