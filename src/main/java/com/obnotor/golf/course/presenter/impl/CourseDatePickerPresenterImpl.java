/*
 * Requests a site's price calendar and hands it to a CourseDatePickerView through onPriceCalendar.
 * getCoursePrices issues one request that shows progress while it runs. A non-empty list is passed
 * on as is, while an empty or null result is passed as null. Network and system errors open a
 * dialog offering retry or giving up, where giving up also reports null, and onFail offers only
 * the retry. cancelBiz cancels the pending request.
 */
package com.obnotor.golf.course.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.presenter.CourseDatePickerPresenter;
import com.obnotor.golf.course.view.CourseDatePickerView;

import java.util.List;

public class CourseDatePickerPresenterImpl extends CourseDatePickerPresenter<CourseDatePickerView> {

    private BeanNetUnit priceCalendarUnit;


    @Override
    public void getCoursePrices(final String siteId) {
        // siteId is kept final so every retry from the dialogs asks for the same site.
        priceCalendarUnit = new BeanNetUnit<List<CoursePriceBean>>().setCall(CourseCallManager.getPriceCalendar(siteId))
                .request(new NetBeanListener<List<CoursePriceBean>>() {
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
                        // Both buttons dismiss the dialog first; retry requests the same site
                        // again, while the other reports a null calendar to the view.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCoursePrices(siteId);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                v.onPriceCalendar(null);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // Same two-button choice as a network error, with the message built from
                        // the code by getErrMsg.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCoursePrices(siteId);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                v.onPriceCalendar(null);
                            }
                        });
                    }

                    @Override
                    public void onFail(String errCode, String baseBean) {
                        // Only a retry listener is given here, so on this path onPriceCalendar is
                        // called only if a retry later succeeds.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, baseBean), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCoursePrices(siteId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSuc(List<CoursePriceBean> bean) {

                        // Null and empty lists both reach the view as null, so the view needs a
                        // single check for a missing calendar.
                        if (!CollectionUtil.isEmpty(bean)) {
                            v.onPriceCalendar(bean);
                        } else {
                            v.onPriceCalendar(null);
                        }


                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Cancels the price request if it is still pending.
        cancelRequest(priceCalendarUnit);
    }
}
