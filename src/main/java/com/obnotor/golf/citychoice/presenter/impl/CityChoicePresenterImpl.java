/*
 * Presenter for the older city picker, with a single request: getNewCityList builds the Call from
 * CourseCallManager, runs it through BeanNetUnit and relays each outcome to v. Progress is shown
 * on load start and hidden on finish, and success forwards the NewCityResBean. A failure, system
 * error or network error each open a dialog whose click reruns the request with the same
 * modelType.
 */
package com.obnotor.golf.citychoice.presenter.impl;

import android.content.DialogInterface;

import com.obnotor.golf.citychoice.bean.NewCityResBean;
import com.obnotor.golf.citychoice.presenter.CityChoicePresenter;
import com.obnotor.golf.citychoice.view.CityChoiceView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;

public class CityChoicePresenterImpl extends CityChoicePresenter<CityChoiceView> {
    /**
     * Holds the latest request so that cancelBiz can stop it; each call to getNewCityList replaces
     * it.
     */
    private BeanNetUnit  cityChoiceUnit;
    @Override
    public void getNewCityList(String modelType) {
        cityChoiceUnit = new BeanNetUnit().setCall(CourseCallManager.getNewCityList(modelType)).request(new NetBeanListener<
                NewCityResBean>() {
            @Override
            public void onSuc(NewCityResBean cityEntityBeanList) {

                // The response is forwarded unchanged, without a null check.
                v.onListSuc(cityEntityBeanList);
            }

            @Override
            public void onFail(String resCode, String resMsg) {
                v.dialogShowSystemError(ObnoTorUtils.getErrMsg(resCode, resMsg), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clicking retry starts a new request; it does not resume the
                                // failed one.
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
                // The network-error dialog takes only the retry listener and no message.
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
        // Does nothing if no request has started yet.
        if (cityChoiceUnit != null) {
            cityChoiceUnit.cancelRequest();
        }
    }
}
