/*
 * Fetches per-hole game results and submits an updated result string through CourtManager calls
 * run by BeanNetUnit. The fetches are either for a single hole or made without a hole id. Fetched
 * lists go to v.getGameResultByHole and submit replies go to v.updateGameResult. Every request
 * calls v.showProgress at load start and v.hideProgress at load finish. Fetches and the submit sit
 * in separate fields, so cancelBiz can cancel one pending fetch and one pending submit together.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.BillBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.BillScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.BillScoringView;

import java.util.List;

/**
 * The two getGameResultByHole overloads store into one field and updateGameResult into its own.
 * Only the last fetch started stays reachable for cancelBiz.
 */
public class BillScoringImpl extends BillScoringPresenter<BillScoringView> {

     /**
      * Starts as an unused unit, so cancelBiz does not pass null before the first fetch.
      */
     BeanNetUnit beanNetUnit = new BeanNetUnit();
     /**
      * Kept separate from beanNetUnit so that a fetch started after a submit does not drop the
      * reference to that submit.
      */
     BeanNetUnit updateNetUnit = new BeanNetUnit();

    /**
     * 获取轮次结果数据
     * @param gameId
     * @param userId
     * @param holeId
     */
    @Override
    public void getGameResultByHole(String gameId, String userId, String holeId) {
        // This three-argument form also sends holeId, in the order gameId, userId, holeId. The
        // returned unit replaces any fetch held earlier.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getGameResultByHole(gameId,userId,holeId))
                .request(new NetBeanListener<List<BillBean>>() {
                    @Override
                    public void onSuc(List<BillBean> list) {
                        // A null list stops here. An empty list is still passed to
                        // v.getGameResultByHole.
                        if (list == null) return;
                        v.getGameResultByHole(list);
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
    *获取提交轮次结果
     * @param gameResult
    */

    @Override
    public void updateGameResult(String gameResult) {
        // gameResult is forwarded as one string. This method neither builds nor checks its
        // contents.
        updateNetUnit = new BeanNetUnit().setCall(CourtManager.updateGameResult(gameResult))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String list) {
                        // There is no null check, so the reply string, null included, goes to
                        // v.updateGameResult.
                        v.updateGameResult(list);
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

    /**
    *获取轮次结果数据
     * @param gameId
     * @param userId
    */

    @Override
    public void getGameResultByHole(String gameId, String userId) {
        // This two-argument form omits holeId but reports through the same v.getGameResultByHole
        // as the three-argument form. v therefore cannot tell which overload produced a given
        // list.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getGameResultByHole(gameId,userId))
                .request(new NetBeanListener<List<BillBean>>() {
                    @Override
                    public void onSuc(List<BillBean> list) {
                        if (list == null) return;
                        v.getGameResultByHole(list);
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
        // Cancels the latest fetch and then the latest submit. Each of these calls gets its own
        // unit, and neither field starts as null.
        cancelRequest(beanNetUnit);
        cancelRequest(updateNetUnit);
    }
}
