/*
 * Drives a screen that lists the users the logged-in user has blocked, pages through that list,
 * and sends single unblock requests, reporting each outcome to the view v. blackListData keeps a
 * page cursor, currPage, and an accumulated list, datas, across calls. A refresh restarts the
 * cursor, every call advances it by one before the request, and the failure callbacks step it back
 * so that a retry asks for the same page. Rows from successive pages are appended to datas, which
 * is handed whole to the view. cancelBiz stops the list and unblock requests that were started
 * last.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.BlackBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.BlackListPresenter;
import com.obnotor.golf.mine.view.BlackListView;

import java.util.ArrayList;
import java.util.List;

public class BlackListPresenterImpl extends BlackListPresenter<BlackListView> {

    /**
     * Latest list request, kept so that cancelBiz can cancel it; each blackListData call replaces
     * it.
     */
    private BeanNetUnit blackListUnit;
    private BeanNetUnit removeUnit;
    /**
     * Page cursor, created on refresh, advanced before each list request, replaced by the server's
     * page on a non-empty reply and stepped back on failure. It is only created when isRefresh is
     * true, so the first blackListData call must be a refresh.
     */
    private PageNBean currPage;
    /**
     * All rows loaded since the last refresh. The view receives this same list instance, so clears
     * and appends here are what it shows, and its emptiness decides between error layouts and
     * toasts.
     */
    private List<BlackBean> datas = new ArrayList<>();
    private boolean isRefresh;

    /**
     * A refresh resets the cursor and calls v.onReload but keeps datas until a non-empty reply
     * arrives, so a failed refresh over existing rows only shows a toast and leaves them in place.
     */
    @Override
    public void blackListData(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            this.currPage = new PageNBean();
            v.onReload();
        }
        // The cursor advances before sending so the request names the next page; the error
        // callbacks undo this step so a retry asks for that page again.
        this.currPage.setPageNo(this.currPage.getPageNo() + 1);
        // The user id comes from the logged-in user, and the page number and size are read from
        // the cursor that was just advanced.
        blackListUnit = new BeanNetUnit<PageNBean<BlackBean>>()
                .setCall(UserCallManager.getblackListData(
                        UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId(),
                        this.currPage.getPageNo(), this.currPage.getPageSize())
                )
                .request(new NetBeanListener<PageNBean<BlackBean>>() {
                    // The callbacks read the isRefresh parameter captured from this call, so each
                    // response is handled with the flag of the request that produced it.
                    @Override
                    public void onSuc(PageNBean<BlackBean> bean) {
                        // On an empty page currPage is not replaced and keeps the number just
                        // sent. A load-more with rows listed ends paging; otherwise a refresh
                        // clears datas and the empty layout shows. The retry calls blackListData
                        // again with the same flag.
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
                                    blackListData(isRefresh);
                                }
                            });
                        } else {
                            // Taking the server's page makes its pageNo and totalPage the base for
                            // the next load-more.
                            currPage = bean;
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(bean.getList());
                            v.onBlackListSuc(datas);
                            // With totalPage 3, the reply for page 3 ends paging: onLoadAll is
                            // called every time, and the toast is shown only when this was a
                            // load-more.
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
                        // Undoes the advance made before the request, so the retry or the next
                        // load-more asks for the same page again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, message);
                        // With no rows on screen the error replaces the list with a retry layout;
                        // with rows on screen it is only a toast, so the list stays visible.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    blackListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner shows only for a refresh or an empty list; a load-more
                        // beneath visible rows shows none.
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // Runs after every outcome and clears both the spinner and the view's
                        // loading state.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Uses the same rollback and empty-list choice as onFail, but the message
                        // is the fixed network-error string.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    blackListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, message);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    blackListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }


    /**
     * Unblocks one user for the logged-in account. It leaves datas and the cursor untouched, so
     * removing the row is up to the view, which gets the server's reply string through
     * onRemoveListItem. Every failure shows an error layout, even over a filled list, and its
     * retry resends the same removeId.
     */
    @Override
    public void removeblackIdData(final String removeId) {
        removeUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getRemoveblackListData(
                        UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId(),
                        removeId)
                )
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String s) {
                        v.onRemoveListItem(s);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                removeblackIdData(removeId);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner is shown for every unblock request, whatever is on screen.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                removeblackIdData(removeId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                removeblackIdData(removeId);
                            }
                        });
                    }
                });
    }

    /**
     * Cancels only the latest list and unblock requests held in the two fields.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(blackListUnit, removeUnit);
    }

}
