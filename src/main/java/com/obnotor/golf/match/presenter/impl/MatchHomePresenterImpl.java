/*
 * Loads the match home screen page by page. currPage tracks the page being requested. It is
 * incremented before each request and decremented after a null body or any failure, so a retry
 * asks for the same page again. On success it is replaced by the competitions page the server
 * returns. Errors take over the screen with a retry layout only while no competitions are listed;
 * otherwise the current content stays and a toast appears.
 */
package com.obnotor.golf.match.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchHomeBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.match.presenter.MatchHomePresenter;
import com.obnotor.golf.match.view.MatchView;

public class MatchHomePresenterImpl extends MatchHomePresenter<MatchView> {

    /**
     * Created only on a refresh, so the first call must pass isRefresh as true; a load-more before
     * any refresh would find it null.
     */
    private PageNBean<MatchHomeListBean> currPage;
    BeanNetUnit matchdetailNetUnit;
    boolean matchisRefresh = true;
    /**
     * Records the mode of the latest call. Inside the listener, the name resolves to the captured
     * parameter, not to this field.
     */
    boolean isRefresh;
    /**
     * Starts as an empty bean so the error handlers can call getCompetitions before any success.
     * Each successful response replaces it whole instead of merging lists.
     */
    MatchHomeBean datas = new MatchHomeBean();


    @Override
    public void getMatchHomeData(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean<MatchHomeListBean>();
            v.onReload();
        }
        // The page number is advanced before the call is built, so the request names the next
        // page. For example, after the server reported page 2, a load-more asks for page 3.
        currPage.setPageNo(currPage.getPageNo() + 1);

        matchdetailNetUnit = new BeanNetUnit<MatchHomeBean>()
                .setCall(MatchCallManager.getMatchHomeCall(currPage))
                .request(new NetBeanListener<MatchHomeBean>() {
                    @Override
                    public void onSuc(final MatchHomeBean Bean) {
                        if (null == Bean) {
                            // Undoes the increment so the retry requests the same page instead of
                            // skipping one.
                            currPage.setPageNo(currPage.getPageNo() - 1);
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchHomeData(isRefresh);
                                }
                            });
                        } else {

                            // The server's page becomes the base for the next increment, keeping
                            // the requested number in step with what was actually returned.
                            currPage = Bean.getCompetitions();
                            if (isRefresh) {
                                datas = null;
                            }
                            datas = Bean;
                            // The view receives the whole bean, the page and the refresh flag
                            // together.
                            v.onMatchData(datas,currPage,isRefresh);
                            // Paging ends when the returned page is the last one, for example page
                            // 3 of 3. The "all loaded" toast is skipped on a refresh, so a
                            // single-page first load ends quietly.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errcode, String errmsg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String message = ObnoTorUtils.getErrMsg(errcode, errmsg);
                        // With no competitions listed yet, the error fills the screen with a
                        // retry. If a list is already showing, it is kept and only a toast
                        // appears.
                        if (datas.getCompetitions() == null || CollectionUtil.isEmpty(datas.getCompetitions().getList())) {
                            v.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchHomeData(isRefresh);
                                }
                            });

                        } else {
                            v.toast(message);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown for refreshes. A load-more over existing data shows
                        // none.
                        if (datas == null || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override

                    public void onLoadFinished() {
                        // Both the progress indicator and the view's own loading state are ended,
                        // whether the request succeeded or failed.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Undoes the increment, as every failure path here does, so a retry asks
                        // for the same page.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (datas.getCompetitions() == null || CollectionUtil.isEmpty(datas.getCompetitions().getList())) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchHomeData(isRefresh);
                                }
                            });
                        } else {
                            // The network message comes from a string resource because this
                            // callback carries no server text.
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int errcode, String errmsg) {
                        // Same undo and fallback as onFail; only the error code arrives as an int.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String message = ObnoTorUtils.getErrMsg(errcode, errmsg);
                        if (datas.getCompetitions() == null || CollectionUtil.isEmpty(datas.getCompetitions().getList())) {
                            v.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchHomeData(isRefresh);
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
        cancelRequest(matchdetailNetUnit);
    }
}
