/*
 * Loads a city's course list one page at a time and pushes the growing list to a CityCourseView.
 * getPagedCityCourse works out the next page number from the last page the server returned, then
 * issues one network request whose listener drives the view. Rows pile up in datas across calls,
 * and a refresh call resets the page tracker and replaces datas once its first page arrives.
 * Failures while no rows are held, and empty pages, show a layout whose retry repeats the same
 * call; failures with rows already shown only toast. cancelBiz cancels the latest request.
 */
package com.obnotor.golf.course.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.presenter.CityCoursePresenter;
import com.obnotor.golf.course.view.CityCourseView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CityCoursePresenterImpl extends CityCoursePresenter<CityCourseView> {
    /**
     * Every row received since the last successful refresh, in page order; whether it is empty
     * decides between a full-screen error layout and a toast.
     */
    private List<CourseListBean> datas = new ArrayList<>();
    /**
     * Page tracker sent with each request, replaced by the server's page on each non-empty result
     * and recreated on refresh; it starts null, so the first call needs isRefresh true.
     */
    private PageBean<CourseListBean> currPage;
    private BeanNetUnit cityCourseListUnit;
    private String cityName;
    private int sortType;
    private String keyword;
    private boolean isRefresh;
    /**
     * Page number of the last page that arrived with rows; the next request asks for this plus
     * one.
     */
    private int receivedPageNo;


    @Override
    public void getPagedCityCourse(final String cityName, final String keyword, final int sortType, Date date, final boolean isRefresh) {
        this.cityName = cityName;
        this.keyword = keyword;
        this.sortType = sortType;
        this.isRefresh = isRefresh;
        // A null date means now, and that resolved date is also what any retry reuses.
        if (date == null) {
            date = new Date();
        }
        final Date finalDate = date;
        // A refresh builds a new tracker, takes its starting page number and lets the view reset,
        // but datas is kept until the first page actually arrives, so a failed refresh leaves
        // shown rows in place and only toasts.
        if (isRefresh) {
            currPage = new PageBean<>();
            receivedPageNo = currPage.getPageNo();
            v.onReload();
        }
        // Worked example: after page 2 of 5 arrived, receivedPageNo is 2 and this requests page 3;
        // a failed request leaves it at 2, so the next call asks for page 3 again.
        currPage.setPageNo(receivedPageNo + 1);
        cityCourseListUnit = new BeanNetUnit<PageBean<CourseListBean>>().setCall(CourseCallManager.getCityCoursesList(currPage, cityName, keyword, date, sortType, "1"))
                .request(new NetBeanListener<PageBean<CourseListBean>>() {
                    @Override
                    public void onLoadStart() {
                        // Load-more calls with rows already shown skip the progress indicator;
                        // only an empty list or a refresh shows it.
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // Clears both the progress indicator and the view's own loading state once
                        // the request ends.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // With no rows held the screen becomes a net-error layout whose retry
                        // repeats this call with the same arguments; otherwise the list stays and
                        // only a toast appears.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getPagedCityCourse(cityName, keyword, sortType, finalDate, isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // getErrMsg turns the code and server message into display text before
                        // either the layout or the toast uses it.
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getPagedCityCourse(cityName, keyword, sortType, finalDate, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onFail(String errCode, String baseBean) {
                        // Same handling as onSysErr, except that the error code arrives as a
                        // string.
                        baseBean = ObnoTorUtils.getErrMsg(errCode, baseBean);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(baseBean, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getPagedCityCourse(cityName, keyword, sortType, finalDate, isRefresh);
                                }
                            });
                        } else {
                            v.toast(baseBean);
                        }
                    }

                    @Override
                    public void onSuc(PageBean<CourseListBean> bean) {

                        // An empty page shows the empty layout even when earlier pages are held,
                        // and leaves currPage and receivedPageNo untouched, so its retry or the
                        // next call asks for the same page number.
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getPagedCityCourse(cityName, keyword, sortType, finalDate, isRefresh);
                                }
                            });
                        } else {
                            // The server's page replaces the tracker, so its page number and total
                            // page count drive the next request and the end check below.
                            currPage = bean;
                            receivedPageNo = bean.getPageNo();
                            // Clearing only after a refresh succeeds swaps the old rows for the
                            // new first page in one step.
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(bean.getList());
                            // The view receives the same list instance each time, holding every
                            // row received so far.
                            v.onListSuc(datas);

                            // Worked example: with totalPage 3, receiving page 3 triggers
                            // onLoadAll; on a refresh the toast is skipped, so a single-page
                            // result ends without a message.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {//全部加载完毕
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }


                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Cancels only the latest page request; datas, currPage and receivedPageNo keep their
        // values.
        cancelRequest(cityCourseListUnit);
    }
}
