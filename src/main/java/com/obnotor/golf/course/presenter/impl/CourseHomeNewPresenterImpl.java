/*
 * Loads the data for a course home screen over the network and passes each result to v: the home
 * payload for a city, a hot-keyword list, a paged list of popular sites, a paged and sorted site
 * list, and the sites of one club. Every request method first pushes the previous request handle
 * into startedUnits, then starts a new BeanNetUnit. That unit's listener shows progress while
 * loading and reports success or failure back through v. The two paged loaders keep state across
 * calls: a PageBean with the page number, and a list that gathers rows until a refresh clears it.
 * cancelBiz walks the gathered handles and the current one to stop them.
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
import com.obnotor.golf.course.presenter.CourseHomeNewPresenter;
import com.obnotor.golf.course.view.CourseHomeNewView;
import com.obnotor.golf.home.bean.SearchHotBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseHomeNewPresenterImpl extends CourseHomeNewPresenter<CourseHomeNewView> {

    /**
     * Holds only the most recently started request; every method reassigns it, and the earlier
     * ones are kept in startedUnits so cancelBiz can cancel them as well.
     */
    private BeanNetUnit courseHomeUnit;
    /**
     * Grows by one entry for each request started. Its first entry is null, because courseHomeUnit
     * is still unset when the first request method runs; that is why the loop in cancelBiz checks
     * each entry for null.
     */
    private List<BeanNetUnit> startedUnits = new ArrayList<>();
    /**
     * Paging state for getSortData, replaced by a fresh PageBean on every refresh. getSortData
     * must therefore be called with isRef true before any non-refresh call, or the page increment
     * dereferences a null field.
     */
    private PageBean<CourseListBean> currPage;
    /**
     * Rows gathered over successive getSortData pages; the whole list is passed to v.getList after
     * each success. A refresh empties it only when the response arrives, so the old rows stay in
     * place while the request is running.
     */
    private List<CourseListBean> datas = new ArrayList<>();
    /**
     * Paging state for hotSitesAll, with the same lifecycle as currPage: it is created only on a
     * refresh and advanced on every call.
     */
    private PageBean<CourseListBean> popularPage;
    /**
     * Rows gathered over successive hotSitesAll pages; they are cleared on a refresh response or
     * when the first page comes back empty.
     */
    private List<CourseListBean> popularDatas = new ArrayList<>();

    @Override
    public void getCourseHomeData(final String city) {
        // The handle of the previous request is saved before being overwritten, so it can still be
        // cancelled later; on the very first call this saves null.
        startedUnits.add(courseHomeUnit);
        courseHomeUnit = new BeanNetUnit<CourseHomeResponseBean>()
                .setCall(CourseCallManager.getCourseHomeCall(city))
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
                    public void onSuc(CourseHomeResponseBean courseHomeResponseBean) {
                        // A null body is dropped without any message; the progress indicator is
                        // still hidden by onLoadFinished.
                        if (courseHomeResponseBean != null) {
                            v.onHomeData(courseHomeResponseBean);
                        }
                    }
                    @Override
                    public void onSysErr(int i, String s) {
                        // onSysErr carries a numeric code and onFail a string code. Both build
                        // their text through ObnoTorUtils.getErrMsg and offer the same retry
                        // action, which dismisses the dialog and calls getCourseHomeData again
                        // with the same city, starting a new request rather than reusing the
                        // failed one.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(i,s), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCourseHomeData(city);
                            }
                        }, null);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCourseHomeData(city);
                            }
                        }, null);

                    }

                    @Override
                    public void onNetErr() {
                        // A network error shows no server text, only the retry dialog, whose
                        // button reruns the whole request for the same city.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCourseHomeData(city);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void getSiteHomeData(final String cityName) {
        // Follows the same flow as getCourseHomeData but builds its call with getNewSiteHomeData.
        // Success goes to the same v.onHomeData, so both loaders feed one display path.
        startedUnits.add(courseHomeUnit);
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
                    public void onSuc(CourseHomeResponseBean courseHomeResponseBean) {
                        if (courseHomeResponseBean != null) {
                            v.onHomeData(courseHomeResponseBean);
                        }
                    }

                    @Override
                    public void onSysErr(int i, String s) {
                        // Each of the three error paths retries by calling getSiteHomeData again
                        // with the captured cityName.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(i,s), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getSiteHomeData(cityName);
                            }
                        }, null);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getSiteHomeData(cityName);
                            }
                        }, null);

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
                });
    }

    @Override
    public void hotCommonByType() {
        startedUnits.add(courseHomeUnit);
        // The call is built with fixed arguments, so every invocation requests the same data; each
        // retry button simply calls this method again.
        courseHomeUnit = new BeanNetUnit<SearchHotBean>()
                .setCall(CoachCallManager.hotCommonByType("-1","1"))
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
                    public void onSuc(SearchHotBean hotBean) {
                        if (hotBean != null) {
                            // Only the getHot() part of the response reaches v; a null response is
                            // ignored.
                            v.hotCommonByType(hotBean.getHot());
                        }
                    }

                    @Override
                    public void onSysErr(int i, String s) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(i,s), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                hotCommonByType();
                            }
                        }, null);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                hotCommonByType();
                            }
                        }, null);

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
                });
    }

    /**
     * 获取热门场地
     */
    @Override
    public void hotSitesAll(String city, final boolean isRef,boolean needLimited) {
        // A refresh starts paging over with a new PageBean and calls v.onReload before the request
        // goes out. The list itself is cleared only in onSuc.
        if(isRef) {
            popularPage = new PageBean<>();
            if(needLimited) {
                // The size limit is applied only on a refresh. Later non-refresh calls reuse
                // whatever size the last refresh set, so a caller cannot change needLimited
                // between pages of the same sequence.
                popularPage.setPageSize(6);
            }
            v.onReload();
        }
        // The page number is advanced before the request and stepped back if the call fails, so
        // the next call asks for the same page again.
        popularPage.setPageNo(popularPage.getPageNo() + 1);
        // The PageBean that was advanced for this request is kept so the failure handlers step
        // back that same object. If a refresh replaces popularPage while this request is running,
        // the new page counter is left untouched.
        final PageBean<CourseListBean> requestedPopularPage = popularPage;
        startedUnits.add(courseHomeUnit);
        courseHomeUnit = new BeanNetUnit<PageBean<CourseListBean>>()
                .setCall(CourseCallManager.hotSitesAll(city,""+popularPage.getPageNo(),""+ popularPage.getPageSize()))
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
                    public void onSuc(PageBean<CourseListBean> courseListBeanPageBean) {
                        // Clearing here, on a refresh, drops the rows from the previous sequence
                        // just before the first page of the new one is added.
                        if(isRef){
                            popularDatas.clear();
                        }
                        // A null list leaves the gathered rows unchanged, and they are still
                        // passed on below. An empty list on a later page calls v.onLoadAll. An
                        // empty first page clears the rows, so v receives an empty list.
                        if (courseListBeanPageBean.getList() != null) {
                            if (courseListBeanPageBean.getList().size() == 0) {
                                if (courseListBeanPageBean.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    popularDatas.clear();
                                }
                            } else {
                                popularDatas.addAll(courseListBeanPageBean.getList());
                            }
                        }
                        v.hotSitesAll(popularDatas);
                        if (!isRef) {
                            // On a non-refresh load, the page number is compared with the server's
                            // total; for example, with pageNo 3 and totalPage 3, v.onReload is
                            // called. This check reads the popularPage field, not the captured
                            // reference.
                            if (popularPage.getPageNo() >= courseListBeanPageBean.getTotalPage()) {
                                v.onReload();
                            }
                        }else{
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onSysErr(int i, String s) {
                        // All three failure paths undo the increment. For example, a pageNo
                        // advanced from 2 to 3 returns to 2, so the next non-refresh call asks for
                        // page 3 again. Only the system and fail paths show a toast; a network
                        // error is silent.
                        requestedPopularPage.setPageNo(requestedPopularPage.getPageNo() - 1);
                        v.toast(s);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        requestedPopularPage.setPageNo(requestedPopularPage.getPageNo() - 1);
                        v.toast(msg);

                    }

                    @Override
                    public void onNetErr() {
                        requestedPopularPage.setPageNo(requestedPopularPage.getPageNo() - 1);
                    }
                });
    }

    /**
     * 球场球会 排序
     *
     * @param sortType
     * @param city
     * @param keyWord
     * @param isRef
     */
    @Override
    public void getSortData(final int sortType, final String city, final String keyWord, final Date date, final boolean isRef) {
        // A refresh resets paging and calls v.onReload; datas keeps its old rows until the
        // response arrives.
        if(isRef) {
            currPage = new PageBean<>();
            v.onReload();
        }
        // Each call advances the page by one before the request; a failure steps it back, so a
        // retry from the error layout asks for the same page.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // The reference is captured for the same reason as in hotSitesAll: the failure handlers
        // must step back the counter that this request advanced.
        final PageBean<CourseListBean> requestedPage = currPage;
        startedUnits.add(courseHomeUnit);
        courseHomeUnit = new BeanNetUnit<PageBean<CourseListBean>>()
                .setCall(CourseCallManager.newSiteList(currPage, city, keyWord,date,sortType,"1"))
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
                    public void onSuc(PageBean<CourseListBean> courseListBeanPageBean) {
                        if (isRef) {
                            datas.clear();
                        }

                        // The handling of the result is the same as in hotSitesAll. Rows are
                        // appended on a non-empty page, an empty later page calls v.onLoadAll, an
                        // empty first page clears the list, and a null list keeps the current
                        // rows.
                        if (courseListBeanPageBean.getList() != null) {
                            if (courseListBeanPageBean.getList().size() == 0) {
                                if (courseListBeanPageBean.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    datas.clear();
                                }
                            } else {
                                datas.addAll(courseListBeanPageBean.getList());
                            }
                        }

                        // The full gathered list is sent each time, not only the newly loaded
                        // page.
                        v.getList(datas);


                        // After a refresh, v.onLoadAll is called regardless of totalPage. After a
                        // later page, v.onReload is called once the current page number reaches or
                        // passes the total.
                        if (!isRef) {
                            if (currPage.getPageNo() >= courseListBeanPageBean.getTotalPage()) {
                                v.onReload();
                            }
                        }else {
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Unlike the other loaders, errors here show a full error layout, not a
                        // dialog or toast. The retry replays the original arguments, including
                        // isRef. For example, a non-refresh load that advanced pageNo to 4 and
                        // failed goes back to 3, and the retry advances it to 4 again. A refresh
                        // retry builds a new PageBean instead.
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code,msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getSortData(sortType, city, keyWord, date, isRef);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                        // A network failure also undoes the page increment before offering a retry
                        // with the same filters and refresh flag.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getSortData(sortType, city, keyWord, date, isRef);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int i, String s) {
                        // In this handler the message is built before the page is stepped back.
                        // The order has no effect, since the two steps do not depend on each
                        // other.
                        String errMsg = ObnoTorUtils.getErrMsg(i,s);
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getSortData(sortType, city, keyWord, date, isRef);
                            }
                        });
                    }
                });
    }

    /**
     * 场地列表
     * @param qiuHuiId
     */
    @Override
    public void getSiteByClub(final String qiuHuiId) {
        // This loader is not paged. The whole list for the club arrives in a single response and
        // is not merged into datas.
        startedUnits.add(courseHomeUnit);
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
                    public void onSuc(List<CourseListBean> courseListBeanPageBean) {

                        // The list is passed as returned, even if it is null, to the same
                        // v.getList that getSortData uses. A later sorted-list success replaces it
                        // with the contents of datas.
                        v.getList(courseListBeanPageBean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Each error dialog retries by calling getSiteByClub again with the same
                        // qiuHuiId.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getSiteByClub(qiuHuiId);
                            }
                        }, null);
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
                    public void onSysErr(int i, String s) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(i,s), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getSiteByClub(qiuHuiId);
                            }
                        }, null);
                    }
                });
    }
    @Override
    public void cancelBiz() {
        // Every request started by this presenter is cancelled.
        for (BeanNetUnit unit : startedUnits) {
            if (unit != null) {
                cancelRequest(unit);
            }
        }
        // The current handle is cancelled separately because it is only pushed into startedUnits
        // when the next request starts.
        cancelRequest(courseHomeUnit);
    }
}
