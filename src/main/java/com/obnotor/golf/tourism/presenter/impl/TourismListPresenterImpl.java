/*
 * Loads paged lists of tourism lines, by category id or by subject id, into one shared list that
 * is handed to a TourismListView after every successful page. A refresh creates a new page cursor
 * and signals the view before the request; each call then advances the page number, and every
 * failure steps it back so a retry asks for the same page. Errors show a full error layout with
 * retry when nothing has been loaded yet, and a toast otherwise. Both methods share the cursor,
 * the list and the request field.
 */
package com.obnotor.golf.tourism.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.tourism.TourismHomeCallManager;
import com.obnotor.golf.tourism.bean.TourismBean;
import com.obnotor.golf.tourism.presenter.TourismListPresenter;
import com.obnotor.golf.tourism.view.TourismListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:────旅游---list---数据实现
 */
public class TourismListPresenterImpl extends TourismListPresenter<TourismListView> {
    private BeanNetUnit tourListNetUnit;
    /**
     * Page cursor shared by both list methods; it is created only on refresh, so the first call of
     * either method must pass isRefresh true or the increment below has no object to act on.
     */
    private PageNBean currPage;
    /**
     * Accumulates items across pages; the same instance is passed to the view on every success.
     */
    private List<TourismBean> datas = new ArrayList<>();
    private boolean isRefresh;
    @Override
    public void getTourismListData( final String cateId,final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // A fresh cursor is made here, but the old items stay in datas until the new first
            // page succeeds, so a failed refresh keeps showing them.
            currPage = new PageNBean();
            v.onReload();
        }

        // Advanced before the request is built so the call carries the page being asked for.
        // Example: after page 2 has loaded, a load-more sets 3; if it fails, the callbacks set it
        // back to 2, and the next attempt sets 3 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        tourListNetUnit = new BeanNetUnit<PageNBean<TourismBean>>().setCall(TourismHomeCallManager.getTourismListCall( cateId, currPage)).request(new NetBeanListener<PageNBean<TourismBean>>() {
            @Override
            public void onSuc(PageNBean<TourismBean> pageNBean) {
                if (isRefresh) {
                    datas.clear();
                }
                // A null list leaves datas unchanged. An empty list on a page other than 1 is
                // reported with onLoadAll, while an empty first page empties datas so the view
                // shows nothing.
                if (pageNBean.getList() != null) {
                    if (pageNBean.getList().size() == 0) {
                        if(pageNBean.getPageNo()!=1){
                            v.onLoadAll();
                        }else {
                            datas.clear();
                        }
                    } else {
                        datas.addAll(pageNBean.getList());
                    }
                }
                // The view always receives the whole accumulated list, plus the subject name from
                // the page.
                v.onListSuc(datas,pageNBean.getSubjectName());
                // After a load-more, onReload is sent once the local page number reaches the
                // server's total, for example page 3 of 3 because 3 >= 3; after a refresh,
                // onLoadAll is always sent regardless of totals.
                if (!isRefresh) {
                    if (currPage.getPageNo() >= pageNBean.getTotalPage()) {
                        v.onReload();
                    }
                }else {
                    v.onLoadAll();
                }

            }

            @Override
            public void onFail(String code, String errMsg) {
                // Undoes the advance made before the request so the failed page is requested
                // again.
                currPage.setPageNo(currPage.getPageNo() - 1);
                String msg = ObnoTorUtils.getErrMsg(code, errMsg);
                // With nothing loaded, the whole list area becomes an error layout whose retry
                // repeats this call with the same category and refresh flag; with items on screen,
                // only a toast appears, so a refresh that fails while old items remain only
                // toasts.
                if (CollectionUtil.isEmpty(datas)) {
                    v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTourismListData(cateId,isRefresh);
                        }
                    });
                } else {
                    v.toast(msg);
                }
            }

            @Override
            public void onLoadStart() {
                // Load-more requests with items already shown run without the progress indicator;
                // first loads and refreshes show it.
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
            public void onNetErr() {
                currPage.setPageNo(currPage.getPageNo() - 1);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTourismListData(cateId,isRefresh);
                        }
                    });
                } else {
                    // The toast text comes from the common network-error string resource.
                    v.toast(context.getString(R.string.common_neterror_exc));
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                currPage.setPageNo(currPage.getPageNo() - 1);
                String message = ObnoTorUtils.getErrMsg(code, msg);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTourismListData(cateId,isRefresh);
                        }
                    });
                } else {
                    v.toast(message);
                }
            }
        });
    }

    @Override
    public void getTourismSubjectListData(final String subjectId,final boolean isRefresh) {
        // Same paging as getTourismListData, but the call is built from a subject id; because
        // currPage and datas are shared, a refresh here also resets the category list's page and,
        // on success, replaces its items.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean();
            v.onReload();
        }

        currPage.setPageNo(currPage.getPageNo() + 1);
        tourListNetUnit = new BeanNetUnit<PageNBean<TourismBean>>().setCall(TourismHomeCallManager.getTourismSublectListCall( subjectId, currPage)).request(new NetBeanListener<PageNBean<TourismBean>>() {
            @Override
            public void onSuc(PageNBean<TourismBean> pageNBean) {
                if (isRefresh) {
                    datas.clear();
                }
                if (pageNBean.getList() != null) {
                    if (pageNBean.getList().size() == 0) {
                        if(pageNBean.getPageNo()!=1){
                            v.onLoadAll();
                        }else {
                            datas.clear();
                        }
                    } else {
                        datas.addAll(pageNBean.getList());
                    }
                }
                v.onListSuc(datas,pageNBean.getSubjectName());
                if (!isRefresh) {
                    if (currPage.getPageNo() >= pageNBean.getTotalPage()) {
                        v.onReload();
                    }
                }else {
                    v.onLoadAll();
                }

            }

            @Override
            public void onFail(String code, String errMsg) {
                currPage.setPageNo(currPage.getPageNo() - 1);
                String msg = ObnoTorUtils.getErrMsg(code, errMsg);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTourismSubjectListData(subjectId,isRefresh);
                        }
                    });
                } else {
                    v.toast(msg);
                }
            }

            @Override
            public void onLoadStart() {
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
            public void onNetErr() {
                currPage.setPageNo(currPage.getPageNo() - 1);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTourismSubjectListData(subjectId,isRefresh);
                        }
                    });
                } else {
                    v.toast(context.getString(R.string.common_neterror_exc));
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                currPage.setPageNo(currPage.getPageNo() - 1);
                String message = ObnoTorUtils.getErrMsg(code, msg);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTourismSubjectListData(subjectId,isRefresh);
                        }
                    });
                } else {
                    v.toast(message);
                }
            }
        });
    }



    @Override
    public void cancelBiz() {
        cancelRequest(tourListNetUnit);
    }
}
