/*
 * Loads the user's wish list for a hope state page by page and accumulates loaded items in datas,
 * which the view receives as one whole list. A refresh creates a new PageNBean and clears datas
 * once a response arrives with or without items. A load-more bumps the page number of currPage,
 * which after each non-empty success is the bean the server returned. Error callbacks undo the
 * bump so a retry asks for the same page. They show a full error layout only while datas is empty,
 * and a toast otherwise.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.presenter.MyWishPresenter;
import com.obnotor.golf.mine.view.MyWishView;

import java.util.ArrayList;
import java.util.List;

public class MyWishPresenterImpl extends MyWishPresenter<MyWishView> {
    /**
     * Null until the first refresh, so the first getWishData call must pass isRefresh true. Its
     * pageNo and totalPage drive the next request and the load-all check.
     */
    private PageNBean currPage;
    private List<UnrealizedHopeBean> datas = new ArrayList<>();
    BeanNetUnit mywishUnit;
    /**
     * Stored on each call, but the callbacks below read the parameter of the same name, which is
     * captured per request.
     */
    private boolean isRefresh;

    @Override
    public void getWishData(String hopeState, boolean isRefresh) {

        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean();
            v.onReload();
        }
        // Incremented before sending: after a server page with pageNo 2, the next load-more
        // requests page 3.
        currPage.setPageNo(currPage.getPageNo() + 1);
        mywishUnit = new BeanNetUnit<PageNBean<UnrealizedHopeBean>>().setCall(UserCallManager.getHopeListData(hopeState, currPage.getPageNo(), currPage.getPageSize())).request(new NetBeanListener<PageNBean<UnrealizedHopeBean>>() {
            @Override
            public void onLoadStart() {
                // The progress indicator appears only for a refresh or while nothing is loaded
                // yet.
                if (CollectionUtil.isEmpty(datas) || isRefresh) {
                    v.showProgress();
                }
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onSuc(PageNBean<UnrealizedHopeBean> bean) {
                // An empty load-more with earlier pages loaded ends paging; otherwise an empty page
                // shows the empty layout. In both cases currPage is not replaced.
                if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                        && !CollectionUtil.isEmpty(datas)) {
                    v.toast(R.string.common_load_all);
                    v.onLoadAll();
                } else if (CollectionUtil.isEmpty(bean.getList())) {
                    if (isRefresh) {
                        datas.clear();
                    }
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retry repeats the call with the same hope state and refresh flag.
                            getWishData(hopeState, isRefresh);

                        }
                    });

                } else {
                    // Taking the server's bean makes its pageNo the base for the next increment,
                    // instead of the local counter.
                    currPage = bean;
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(bean.getList());
                    v.onLoadWishData(datas);
                    // Example: pageNo 3 with totalPage 3 marks the list complete. The toast is
                    // skipped after a refresh, so a list that fits on one page ends without it.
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
                // Undoes the increment from getWishData, so the retry listener, which calls it
                // again with the same state and flag, requests this same page.
                currPage.setPageNo(currPage.getPageNo() - 1);
                String errMessage = ObnoTorUtils.getErrMsg(code, msg);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showSysErrLayout(errMessage, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getWishData(hopeState, isRefresh);

                        }
                    });
                } else {
                    v.toast(errMessage);
                }
            }

            @Override
            public void onNetErr() {
                currPage.setPageNo(currPage.getPageNo() - 1);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getWishData(hopeState, isRefresh);

                        }
                    });

                } else {
                    v.toast(context.getString(R.string.common_neterror_exc));
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                currPage.setPageNo(currPage.getPageNo() - 1);
                String errMessage = ObnoTorUtils.getErrMsg(code, msg);
                if (CollectionUtil.isEmpty(datas)) {

                    v.showSysErrLayout(errMessage, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getWishData(hopeState, isRefresh);

                        }
                    });
                } else {

                    v.toast(errMessage);
                }
            }
        });


    }

    @Override
    public void cancelBiz() {
        cancelRequest(mywishUnit);
    }
}
