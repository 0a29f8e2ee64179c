/*
 * Pages through saved items of a given type for the view, keeping a page cursor, currPage, and an
 * accumulated list of untyped rows, objectList. Each call advances the cursor before the request,
 * and empty replies and all failures step it back, so the next call asks for the same page again.
 * Non-empty pages are appended and handed to the view as the whole list. Every failure shows the
 * network-error layout, with a retry that repeats the call with the same flag and type.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.presenter.CollectPresenter;
import com.obnotor.golf.mine.view.ICollectView;

import java.util.ArrayList;
import java.util.List;

public class CollectImpl extends CollectPresenter<ICollectView> {
    private BeanNetUnit collectUnit;
    private PageNBean currPage;
    private List<Object> objectList = new ArrayList<>();
    private boolean isRefresh;


    @Override
    public void getCollect(final boolean isRefresh, final String type) {
        this.isRefresh = isRefresh;
        // A missing cursor also starts a new one, so even a first call with isRefresh false gets a
        // cursor and a v.onReload.
        if (isRefresh || null == currPage) {
            this.currPage = new PageNBean();
            v.onReload();
        }
        this.currPage.setPageNo(this.currPage.getPageNo() + 1);
        // type is not kept between calls; each call sends its own value along with the cursor.
        collectUnit = new BeanNetUnit<PageNBean<Object>>().setCall(UserCallManager.getCollect(type, currPage)).request(new NetBeanListener<PageNBean<Object>>() {
            @Override
            public void onSuc(PageNBean<Object> bean) {
                if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                        && !CollectionUtil.isEmpty(objectList)) {
                    // An empty load-more steps back: if page 4 comes back empty the cursor returns
                    // to 3, so the next load-more asks for page 4 again.
                    currPage.setPageNo(currPage.getPageNo() - 1);
                    v.toast(R.string.common_load_all);
                    v.onLoadAll();
                } else if (CollectionUtil.isEmpty(bean.getList())) {
                    // Because of this rollback, the empty layout's retry resends the same page.
                    currPage.setPageNo(currPage.getPageNo() - 1);
                    if (isRefresh) {
                        objectList.clear();
                    }
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getCollect(isRefresh, type);
                        }
                    });
                } else {
                    // The server's page replaces the cursor, so its pageNo and totalPage drive the
                    // next request and the end check below.
                    currPage = bean;
                    if (isRefresh) {
                        objectList.clear();
                    }
                    objectList.addAll(bean.getList());
                    v.getCollects(objectList);
                    if (currPage.getPageNo() == currPage.getTotalPage()) {
                        if (!isRefresh) {
                            v.toast(R.string.common_load_all);
                        }
                        v.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String code, String message) {
                currPage.setPageNo(currPage.getPageNo() - 1);
                // Server rejections also get the network-error layout, without message text,
                // whether or not rows are shown.
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getCollect(isRefresh, type);
                    }
                });
            }

            @Override
            public void onLoadStart() {
                // The spinner shows only for a refresh or while nothing is loaded.
                if (CollectionUtil.isEmpty(objectList) || isRefresh) {
                    v.showProgress();
                }
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                currPage.setPageNo(currPage.getPageNo() - 1);
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getCollect(isRefresh, type);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String message) {
                currPage.setPageNo(currPage.getPageNo() - 1);
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getCollect(isRefresh, type);
                    }
                });
            }
        });
    }


    @Override
    public void cancelBiz() {
        // Cancels the latest collect request.
        cancelRequest(collectUnit);
    }
}
