/*
 * Presenter that looks up users by one string through CourtManager.getFindAppUser and hands the
 * resulting PersonnelBean list to the view, with the view's progress indicator shown while the
 * request runs. The request unit is kept in beanNetUnit so that cancelBiz can pass it to
 * cancelRequest.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.PeopleScoringPresenter;
import com.obnotor.golf.scoring.presenter.view.PeopleScoringView;

import java.util.List;

public class PeopleScoringImpl extends PeopleScoringPresenter<PeopleScoringView> {
        /**
         * Starts as an empty unit and is replaced by the value request(...) returns on each
         * lookup.
         */
        BeanNetUnit beanNetUnit = new BeanNetUnit<>();
    @Override
    public void getFindAppUser(String arg) {
        beanNetUnit = new BeanNetUnit<List<PersonnelBean>>()
                .setCall(CourtManager.getFindAppUser(arg))
                .request(new NetBeanListener<List<PersonnelBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    // This is declared before onLoadFinished, but the order of methods in the
                    // listener has no effect, because the unit decides when each one runs. A null
                    // list is dropped without telling the view.
                    @Override
                    public void onSuc(List<PersonnelBean> response) {
                        if(response!=null){
                            v.getFindAppUser(response);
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
