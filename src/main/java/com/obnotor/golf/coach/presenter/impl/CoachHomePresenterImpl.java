/*
 * Loads the coach home data for a city and hands it to the view. Banners go to onCoachBannerData
 * when present, and the whole response goes to onCoachHomeData. One BeanNetUnit field holds the
 * request so cancelBiz can cancel it. Failures show a dialog whose retry repeats the call with the
 * same city.
 */
package com.obnotor.golf.coach.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.coach.CoachCallManager;
import com.obnotor.golf.coach.bean.CoachResponseBean;
import com.obnotor.golf.coach.presenter.CoachHomePresenter;
import com.obnotor.golf.coach.view.CoachHomeView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

public class CoachHomePresenterImpl extends CoachHomePresenter<CoachHomeView> {

    /**
     * Latest home-data request. A new getCoachHomeData call replaces it, so only the last one is
     * cancelled.
     */
    private BeanNetUnit caddieHomeUnit;

    @Override
    public void getCoachHomeData(final String city) {
        caddieHomeUnit = new BeanNetUnit<CoachResponseBean>()
                .setCall(CoachCallManager.getCoachHomeCall(city))
                .request(new NetBeanListener<CoachResponseBean>() {
                    @Override
                    public void onSuc(CoachResponseBean bean) {
                        // A null response is ignored, so onLoadCoach, which dereferences bean,
                        // only runs with a real response.
                        if (bean != null) {
                            onLoadCoach(bean);
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getCoachHomeData(city);
                                    }
                                }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Only hides progress; unlike the newest-screen presenter, there is no
                        // separate load-finished call to the view.
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getCoachHomeData(city);
                                    }
                                }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getCoachHomeData(city);
                                    }
                                }, null);
                    }
                });
    }

    /**
     * Splits a response between two view callbacks. It is public, so it can also be fed a response
     * obtained elsewhere, but the bean must not be null.
     */
    public void onLoadCoach(CoachResponseBean bean) {
        // The banner list is forwarded only when CollectionUtil reports it non-empty, so this
        // method never hands the view an empty banner list.
        if (!CollectionUtil.isEmpty(bean.getBannerList())) {
            v.onCoachBannerData(bean.getBannerList());
        }
        // Runs regardless of the banner check, so the view always receives the full response,
        // banners included.
        v.onCoachHomeData(bean);
    }

    @Override
    public void cancelBiz() {
        cancelRequest(caddieHomeUnit);
    }
}
