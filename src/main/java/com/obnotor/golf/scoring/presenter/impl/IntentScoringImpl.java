/*
 * Loads the platform list for a site and submits a game built from seven string settings, both
 * through CourtManager calls run by BeanNetUnit. Non-null results go to v.getPlatform or
 * v.getInsert. Each request calls v.showProgress at load start and v.hideProgress at load finish.
 * Both methods write one field, so starting getInsert while getPlatform is pending leaves only the
 * insert reachable for cancelBiz.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.PlatformBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.IntentScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.IntentScoringView;

import java.util.List;

public class IntentScoringImpl extends IntentScoringPresenter<IntentScoringView> {

     /**
      * Starts as an unused unit, so cancelBiz never passes null. Each request method overwrites
      * it.
      */
     BeanNetUnit beanNetUnit = new BeanNetUnit();

    /**
     * 获取赛事赛台
     * @param siteId
     */
    @Override
    public void getPlatform(String siteId) {
        // siteId is forwarded unchanged, and the returned unit replaces any earlier one.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getPlatform(siteId))
                .request(new NetBeanListener<List<PlatformBean>>() {
                    @Override
                    public void onSuc(List<PlatformBean> list) {
                        // A null list returns early. An empty list still reaches v.getPlatform.
                        if (list == null) return;
                        v.getPlatform(list);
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
    *提交球局信息
     * @param siteId
     * @param platformId
     * @param roundId
     * @param bagId
     * @param skin
     * @param juan
     * @param difen
    */

    @Override
    public void getInsert(String siteId, String platformId, String roundId, String bagId, String skin,String juan,String difen) {
        // All seven strings are forwarded in their declared order. No value is checked or
        // defaulted here, so empty strings reach CourtManager.getInsert unchanged.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getInsert(siteId,platformId,roundId,bagId,skin,juan,difen))
                .request(new NetBeanListener<IntentBean>() {
                    @Override
                    public void onSuc(IntentBean list) {
                        // A null IntentBean is dropped, so v.getInsert only receives a non-null
                        // bean.
                        if (list == null) return;
                        v.getInsert(list);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    // Failure, system error and network error callbacks make no call on v, so a
                    // failed insert produces no v.getInsert call.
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
        // Cancels whichever request was started last, since both methods share this field.
        cancelRequest(beanNetUnit);
    }
}
