/*
 * Presenter for the newer city picker that sends two kinds of request through BeanNetUnit and
 * relays each outcome to v. queryAreaData and getNewCityList each build a Call from
 * CourseCallManager, attach a NetBeanListener, and store the returned unit in one shared field.
 * Load start and finish toggle the progress indicator, and success forwards the parsed payload. A
 * business failure, system error or network error opens a dialog whose click reruns the same
 * request with the same argument. cancelBiz cancels whichever request was started last.
 */
package com.obnotor.golf.citychoice.presenter.impl;

import android.content.DialogInterface;

import com.obnotor.golf.citychoice.bean.CityEntityNewBean;
import com.obnotor.golf.citychoice.bean.NewCityResBean;
import com.obnotor.golf.citychoice.presenter.CityChoiceNewPresenter;
import com.obnotor.golf.citychoice.view.CityChoiceNewView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;

import java.util.List;

public class CityChoiceNewPresenterImpl extends CityChoiceNewPresenter<CityChoiceNewView> {
    /**
     * Holds only the most recently started request; either query overwrites it, so an earlier
     * request can no longer be reached from cancelBiz.
     */
    private BeanNetUnit cityChoiceUnit;


    @Override
    public void queryAreaData(String isChina) {
        // request(...) yields a BeanNetUnit, which is kept here so that cancelBiz can cancel it
        // later.
        cityChoiceUnit = new BeanNetUnit().setCall(CourseCallManager.queryAreaData(isChina)).request(new NetBeanListener<List<CityEntityNewBean>>(
        ) {
            @Override
            public void onSuc(List<CityEntityNewBean> cityEntityBeanList) {
                // The list is passed on exactly as received, with no filtering or null check here.
                v.queryAreaData(cityEntityBeanList);
            }

            @Override
            public void onFail(String resCode, String resMsg) {
                // The retry listener calls queryAreaData again with the captured isChina, which
                // starts a new request and replaces cityChoiceUnit.
                v.dialogShowSystemError(ObnoTorUtils.getErrMsg(resCode, resMsg), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                queryAreaData(isChina);
                            }
                        }, null);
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
                // Network errors use a separate dialog that gets no message text; its click
                // listener also reruns the query.
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        queryAreaData(isChina);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int errNo, String errMsg) {
                // System errors carry an int code and business failures a string code.
                // ObnoTorUtils.getErrMsg turns either into the dialog message.
                v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errNo, errMsg), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                queryAreaData(isChina);
                            }
                        }, null);
            }
        });

    }

    @Override
    public void getNewCityList(String modelType) {
        // Same flow as queryAreaData, but for the city list keyed by modelType; it overwrites the
        // same cityChoiceUnit field.
        cityChoiceUnit = new BeanNetUnit().setCall(CourseCallManager.getNewCityList(modelType)).request(new NetBeanListener<NewCityResBean>(
        ) {
            @Override
            public void onSuc(NewCityResBean cityEntityBeanList) {

                // The whole NewCityResBean, holding both the hot list and the China list, goes to
                // v.onListSuc.
                v.onListSuc(cityEntityBeanList);
            }

            @Override
            public void onFail(String resCode, String resMsg) {
                v.dialogShowSystemError(ObnoTorUtils.getErrMsg(resCode, resMsg), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The retry reuses the captured modelType, so the repeated request
                                // matches the one that failed.
                                getNewCityList(modelType);
                            }
                        }, null);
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
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getNewCityList(modelType);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int errNo, String errMsg) {
                v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errNo, errMsg), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getNewCityList(modelType);
                            }
                        }, null);
            }
        });

    }

    @Override
    public void cancelBiz() {
        // The field is null until a query has started, so calling cancelBiz before that does
        // nothing.
        if (cityChoiceUnit != null) {
            cityChoiceUnit.cancelRequest();
        }
    }
}
