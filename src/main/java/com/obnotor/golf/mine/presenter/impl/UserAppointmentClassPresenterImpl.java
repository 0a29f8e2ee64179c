/*
 * Pages through the user's class appointments as CoachCourse rows and shows them through the view
 * v, keeping the page state and accumulated rows between calls. Each call advances the page number
 * and requests that page by number and size; a refresh first resets the page object and tells the
 * view to reload. Failures step the page number back. They show a full error layout when nothing
 * is listed yet, and only a toast when rows are already shown. An empty page either ends paging or
 * shows the empty layout, depending on whether earlier rows exist.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.presenter.UserAppointmentClassPresenter;
import com.obnotor.golf.mine.view.UserAppointmentClassView;

import java.util.ArrayList;
import java.util.List;

public class UserAppointmentClassPresenterImpl extends UserAppointmentClassPresenter<UserAppointmentClassView> {
    private boolean isRefresh;
    private BeanNetUnit userAppointClassUnit;
    /**
     * Raw PageNBean, created only on refresh, so the first call must pass isRefresh true; a
     * non-empty result replaces it with the server's page.
     */
    private PageNBean currPage;
    /**
     * Rows from every page since the last refresh. Whether it is empty decides, in the error
     * callbacks, between full-screen layouts and toasts, and decides whether a spinner shows.
     */
    private List<CoachCourse> datas=new ArrayList<>();
    @Override
    public void getUserAppiontClassData(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage=new PageNBean();
            v.onReload();
        }
        // Only the page number and page size are sent, not the page object. Example: with page 1
        // shown, a load-more asks for page 2; a failure sets it back to 1.
        currPage.setPageNo(currPage.getPageNo() + 1);
        userAppointClassUnit=new BeanNetUnit<PageNBean<CoachCourse>>()
                .setCall(UserCallManager.getUserClassListData(currPage.getPageNo(),currPage.getPageSize()))
                .request(new NetBeanListener<PageNBean<CoachCourse>>() {
                    @Override
                    public void onSuc(PageNBean<CoachCourse> data) {
                        // An empty load-more with earlier pages listed ends paging; otherwise an
                        // empty page shows the empty layout, and a refresh clears the old rows.
                        // currPage is not replaced, so it keeps the advanced number, and a retry
                        // without refresh asks for the page after it.
                        if (CollectionUtil.isEmpty(data.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(datas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(data.getList())) {
                            if (isRefresh) {
                                datas.clear();
                                v.onListSuc(datas);
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getUserAppiontClassData(isRefresh);

                                }
                            });
                        } else {
                            currPage = data;
                            if(isRefresh){
                                datas.clear();
                            }
                            datas.addAll(data.getList());
                            v.onListSuc(datas);
                            // Example: a load-more returning page 2 with totalPage 2 toasts and
                            // calls onLoadAll; a refresh whose first page is also the last calls
                            // onLoadAll without a toast.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Undoes the increment made before the request, so a retry or the next
                        // load-more requests the same page.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        // With nothing listed, the failure replaces the screen with a system error
                        // layout and retry; with rows shown, only a toast appears and the rows
                        // stay.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getUserAppiontClassData(isRefresh);

                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Handled the same way as onFail, with an int code.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getUserAppiontClassData(isRefresh);

                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        // Same page rollback; the network layout with retry appears only when the
                        // list is empty.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getUserAppiontClassData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }

                    }

                    @Override
                    public void onLoadStart() {
                        // No spinner during a load-more under existing rows.
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the most recent page request held in the unit.
        cancelRequest(userAppointClassUnit);
    }
}
