/*
 * Issues network requests for the course home screen, the hot search terms, a sorted course list
 * and the courses under one club. Each request is a BeanNetUnit built from a call supplied by a
 * manager class and a NetBeanListener that turns load, success and error events into calls on v.
 * Every request method stores its unit in the single courseHomeUnit field and overwrites the
 * previous one, so cancelBiz only reaches the most recently started request. Each error path
 * offers a retry that re-runs the same method with the same arguments, which starts a fresh
 * request and replaces the stored unit again. getSortData reports errors through retry layouts,
 * while the other request methods use dialogs.
 */
package com.obnotor.golf.course.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.coach.CoachCallManager;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.presenter.CourseHomePresenter;
import com.obnotor.golf.course.view.CourseHomeView;
import com.obnotor.golf.home.bean.SearchHotBean;

import java.util.Date;
import java.util.List;

public class CourseHomePresenterImpl extends CourseHomePresenter<CourseHomeView> {

    /**
     * Holds only the unit from the latest request started by any method here. It stays null until
     * the first request, and it is the value cancelBiz hands to cancelRequest.
     */
    private BeanNetUnit courseHomeUnit;

    /**
     * Fetches home data for the given city. A null response is dropped in onSuc, so v.onHomeData
     * only receives a non-null bean. The city parameter is final because the anonymous retry
     * listeners below capture it.
     */
    @Override
    public void getCourseHomeData(final String city) {
        courseHomeUnit = new BeanNetUnit<CourseHomeResponseBean>()
                .setCall(CourseCallManager.getCourseHomeCall(city))
                .request(new NetBeanListener<CourseHomeResponseBean>() {
                    @Override
                    public void onLoadStart() {
                        // Progress is shown here and hidden in onLoadFinished, so the two calls
                        // must stay paired or the progress display could be left on screen.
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
                                // Dismissing before retrying takes the old dialog off screen
                                // before the repeated request runs, since a new failure would open
                                // another dialog.
                                dialog.dismiss();
                                getCourseHomeData(city);
                            }
                        }, null);
                    }

                    @Override
                    public void onSuc(CourseHomeResponseBean dataObj) {
                        if (dataObj != null) {
                            v.onHomeData(dataObj);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // onFail receives a String code and onSysErr receives an int code. Both
                        // build their text through ObnoTorUtils.getErrMsg and retry with the same
                        // city.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCourseHomeData(city);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCourseHomeData(city);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Follows the same flow as getCourseHomeData but uses the getNewSiteHomeData call. Its result
     * goes to the same onHomeData, so v gets no signal about which of the two requests produced a
     * given bean.
     */
    @Override
    public void getSiteHomeData(final String cityName) {
        courseHomeUnit = new BeanNetUnit<CourseHomeResponseBean>()
                .setCall(CourseCallManager.getNewSiteHomeData(cityName))
                .request(new NetBeanListener<CourseHomeResponseBean>() {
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
                                dialog.dismiss();
                                getSiteHomeData(cityName);
                            }
                        }, null);
                    }

                    @Override
                    public void onSuc(CourseHomeResponseBean dataObj) {
                        if (dataObj != null) {
                            v.onHomeData(dataObj);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getSiteHomeData(cityName);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getSiteHomeData(cityName);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Requests hot search entries with the fixed arguments "-1" and "1" through CoachCallManager.
     * Only the getHot() part of the response reaches v, and a null response is ignored. Retries
     * call this method again with no arguments, so each retry repeats the identical request.
     */
    @Override
    public void hotCommonByType() {
        courseHomeUnit = new BeanNetUnit<SearchHotBean>().setCall(CoachCallManager.hotCommonByType("-1", "1"))
                .request(new NetBeanListener<SearchHotBean>() {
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
                                dialog.dismiss();
                                hotCommonByType();
                            }
                        }, null);
                    }

                    @Override
                    public void onSuc(SearchHotBean dataObj) {
                        if (dataObj != null) {
                            v.hotCommonByType(dataObj.getHot());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                hotCommonByType();
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                hotCommonByType();
                            }
                        }, null);
                    }
                });
    }

    /**
     * Loads the course list for the city, keyword and date, ordered by sortType. The retry
     * listeners capture all four arguments, so a retry repeats the exact query.
     */
    @Override
    public void getSortData(final int sortType, final String city, final String keyWord, final Date date) {
        // A fresh PageBean is built on every call, including each retry, with page number 0 and
        // size 100. Only the first page is ever requested here, and no further pages are loaded
        // afterwards.
        PageBean<CourseListBean> page = new PageBean<>();
        page.setPageSize(100);
        page.setPageNo(0);
        courseHomeUnit = new BeanNetUnit<PageBean<CourseListBean>>()
                .setCall(CourseCallManager.getCityCoursesList(page, city, keyWord, date, sortType, "1"))
                .request(new NetBeanListener<PageBean<CourseListBean>>() {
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
                        // Errors here show an in-layout retry view instead of a dialog, so there
                        // is nothing to dismiss before calling getSortData again.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getSortData(sortType, city, keyWord, date);
                            }
                        });
                    }

                    @Override
                    public void onSuc(PageBean<CourseListBean> dataObj) {
                        // A null page leads to the no-data toast. A non-null page passes its list
                        // on unchanged, so an empty list inside the page still reaches v.getList.
                        if (dataObj != null) {
                            v.getList(dataObj.getList());
                        }else {
                            v.toast("暂无数据");
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The message is built before the layout is shown, and onSysErr below does
                        // the same with an int code. Both retries re-issue the same sorted query.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getSortData(sortType, city, keyWord, date);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getSortData(sortType, city, keyWord, date);
                            }
                        });
                    }
                });
    }


    /**
     * Loads the courses belonging to the club with the given id and reports them through the same
     * v.getList that getSortData uses. Errors use dialogs with retry.
     */
    @Override
    public void getSiteByClub(final String qiuHuiId) {
        courseHomeUnit = new BeanNetUnit<List<CourseListBean>>()
                .setCall(CourseCallManager.getSiteByClub(qiuHuiId))
                .request(new NetBeanListener<List<CourseListBean>>() {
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
                                dialog.dismiss();
                                getSiteByClub(qiuHuiId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSuc(List<CourseListBean> dataObj) {
                        // The list is forwarded exactly as received, with no null check in this
                        // handler.
                        v.getList(dataObj);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getSiteByClub(qiuHuiId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getSiteByClub(qiuHuiId);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Passes only courseHomeUnit, the unit from the most recent request of any kind, to the
     * inherited cancelRequest. Units that were replaced in the field are not passed.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(courseHomeUnit);
    }
}
