/*
 * Presenter that fetches one item by id over the network and hands the resulting
 * FindListByCategoryIdBean to the view's findById. The view's progress indicator is shown while
 * the request runs. The request unit is kept so cancelBiz can cancel it. The network, system and
 * failure callbacks are empty, so the view hears nothing about errors.
 */
package com.obnotor.golf.butler_details.impl;

import com.obnotor.golf.butler_details.ButlerDetailsManager;
import com.obnotor.golf.butler_details.presenter.ButlerDetailsPresenter;
import com.obnotor.golf.butler_details.view.ButlerDetailsView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.housekeep.bean.FindListByCategoryIdBean;

/**
 *@Desc 管家详情
 */

public class ButlerDetailsImpl extends ButlerDetailsPresenter<ButlerDetailsView> {
    /**
     * Holds the latest request; each findById replaces it, so cancelBiz cancels only the most
     * recent one.
     */
    private BeanNetUnit payUnit;
    @Override
    public void findById(String id) {
        payUnit = new BeanNetUnit<>().setCall(ButlerDetailsManager.findById(id))
                .request(new NetBeanListener<FindListByCategoryIdBean>() {
                    @Override
                    public void onSuc(FindListByCategoryIdBean srcObj) {
                        v.findById(srcObj);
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
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int errorCode, String errorMessge) {

                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {

                    }
                });

    }

    @Override
    public void cancelBiz() {
        cancelRequest(payUnit);

    }
}
