/*
 * Fetches match details and a game's result through CourtManager calls run by BeanNetUnit, handing
 * them to v.getMatchDetail and v.getGameResult. Only the result fetch calls v.showProgress and
 * v.hideProgress; the detail fetch makes no progress calls. Both methods write one field, so
 * cancelBiz cancels only the last request started.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.GameRecordBean;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.GameRecordPresenter;
import com.obnotor.golf.scoring.presenter.view.GameRecordView;

public class GameRecordImpl extends GameRecordPresenter<GameRecordView> {

     /**
      * Starts as an unused unit, so cancelBiz never passes null. Each request method overwrites
      * it.
      */
     BeanNetUnit beanNetUnit = new BeanNetUnit();

    /**
     * 获取赛事信息
     * @param matchId
     */
    @Override
    public void getMatchDetail(String matchId) {
        // Shares beanNetUnit with getGameResult. If both are started back to back, only the second
        // can be cancelled.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getMatchDetail(matchId))
                .request(new NetBeanListener<IntentBean>() {
                    @Override
                    public void onSuc(IntentBean list) {
                        // A null bean returns early, so v.getMatchDetail is only called with data.
                        if (list == null) return;
                        v.getMatchDetail(list);
                    }

                    // Load start and finish do nothing here, so this fetch makes no progress calls
                    // on v.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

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
    public void getGameResult(String gameId) {
        // Sends only gameId, using the one-argument CourtManager.getGameResult, and keeps the
        // returned unit.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getGameResult(gameId))
                .request(new NetBeanListener<GameRecordBean>() {
                    @Override
                    public void onSuc(GameRecordBean list) {
                        // There is no null check, so a null bean is passed to v.getGameResult as
                        // it is.
                        v.getGameResult(list);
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
        // Cancels whichever of the two requests was started last.
        cancelRequest(beanNetUnit);
    }
}
