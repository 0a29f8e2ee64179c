/*
 * Sends a getChangeJuan request for a user, game and juanId, and fetches a match's game list, both
 * through CourtManager calls run by BeanNetUnit. Non-null results go to v.getChangeJuan or
 * v.getMatchGameList. Each request calls v.showProgress at load start and v.hideProgress at load
 * finish. Both methods write the same field, so cancelBiz cancels whichever request started last.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.AddListBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.DonateScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.DonateScoringView;

public class DonateScoringImpl extends DonateScoringPresenter<DonateScoringView> {

     /**
      * Starts as an unused unit, so cancelBiz never passes null. Each request method overwrites
      * it.
      */
     BeanNetUnit beanNetUnit = new BeanNetUnit();

    @Override
    public void getChangeJuan(String userId, String gameId, String juanId) {
        // The arguments keep the order userId, gameId, juanId in the CourtManager call.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getChangeJuan(userId,gameId,juanId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String list) {
                        // A null reply returns before v.getChangeJuan, so v is only called with a
                        // string.
                        if (list == null) return;
                        v.getChangeJuan(list);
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
    * 获取赛事球局列表
     * @param matchId
    */

    @Override
    public void getMatchGameList(String matchId) {
        // Reassigns the same field as getChangeJuan. Starting this fetch while that request is
        // pending leaves only this one cancellable.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getMatchGameList(matchId))
                .request(new NetBeanListener<AddListBean>() {
                    @Override
                    public void onSuc(AddListBean list) {
                        // A null bean is dropped, so v.getMatchGameList never receives null.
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
        // Cancels only the unit held now, which is the one from the last request started.
        cancelRequest(beanNetUnit);
    }
}
