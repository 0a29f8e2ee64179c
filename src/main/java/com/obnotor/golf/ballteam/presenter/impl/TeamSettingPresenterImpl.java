/*
 * Submits team settings together with an image value, and loads the city list through the course
 * module's CourseCallManager. Both requests start a BeanNetUnit with a listener that shows
 * progress on load start and hides it on finish. Settings failures produce a toast or a dialog
 * whose retry resubmits the same map and image. City-list errors use in-page layouts with
 * ThrowLayout retry listeners instead of dialogs.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.presenter.TeamSettingPresenter;
import com.obnotor.golf.ballteam.view.TeamSettingView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.bean.CityListResponseBean;

import java.util.Map;

/**
 * Presenter that submits team settings and loads the city list. Each request keeps its own
 * network-unit field.
 */
public class TeamSettingPresenterImpl extends TeamSettingPresenter<TeamSettingView> {
    /**
     * Unit of the most recent settings submit; the city list uses its own unit, so cancelBiz
     * can cancel both.
     */
    BeanNetUnit teamListNetUnit;
    /**
     * Private, unlike teamListNetUnit; only getAddressThree assigns it.
     */
    private BeanNetUnit cityListNetUnit;

    @Override
    public void getTeamSettingCommitInfoData(Map<String, String> map, String ivImage) {
        // map and ivImage go to addUpsettingData unchanged. Both are captured by the listener, so
        // a retry resubmits the same map object and image value.
        teamListNetUnit = new BeanNetUnit<String>().setCall(TeamCallManager.addUpsettingData(map, ivImage))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        // The String reply is ignored; only the success itself is reported.
                        v.onupsuccessful();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A failure with both code and message present only toasts msg; for
                        // example, code "1002" with msg "name taken" toasts "name taken".
                        // Otherwise the getErrMsg text goes to a dialog with a resubmit action.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.toast(msg);
                        } else {
                            String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                            v.dialogShowSystemError(errMsg,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    getTeamSettingCommitInfoData(map, ivImage);
                                }
                            }, null);
                        }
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
                        // Network failures on submit always get a dialog with a resubmit action,
                        // and no second-button listener is supplied.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getTeamSettingCommitInfoData(map, ivImage);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg,new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getTeamSettingCommitInfoData(map, ivImage);
                            }
                        }, null);
                    }
                });
    }


    @Override
    public void getAddressThree() {
        // Uses CourseCallManager rather than TeamCallManager. Storing the unit in cityListNetUnit
        // means a settings submit held in teamListNetUnit is not replaced.
        cityListNetUnit = new BeanNetUnit<CityListResponseBean>()
                .setCall(CourseCallManager.getCityList())
                .request(new NetBeanListener<CityListResponseBean>() {
                    @Override
                    public void onSuc(CityListResponseBean data) {
                        // The whole CityListResponseBean is passed on without a null check.
                        v.onCityData(data);
                    }

                    // A business failure on the city list produces no message and no retry from
                    // this listener.
                    @Override
                    public void onFail(String code, String msg) {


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
                        // Network and system errors here use in-page layouts with a retry
                        // callback. Retrying calls getAddressThree again, which replaces
                        // cityListNetUnit.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            public void onRetry() {
                                getAddressThree();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // getErrMsg turns the int code and message into the text shown in the
                        // error layout.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            public void onRetry() {
                                getAddressThree();
                            }
                        });
                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Needed because each field is null until its request has started.
        if (teamListNetUnit != null) {
            teamListNetUnit.cancelRequest();
        }
        if (cityListNetUnit != null) {
            cityListNetUnit.cancelRequest();
        }
    }
}
