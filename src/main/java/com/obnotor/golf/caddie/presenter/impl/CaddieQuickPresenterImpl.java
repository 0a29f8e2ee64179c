/*
 * Loads a quick-search list of caddies page by page, filtered by service age, sort type and
 * further filters, and passes the growing list to the attached view. currPage carries the page
 * number sent with each request, and after a non-empty page it is replaced by the page object the
 * server returned. datas accumulates rows since the last refresh. A refresh must come before any
 * load-more, since only a refresh creates currPage. Each failure callback steps the page number
 * back and shows either a full-screen error with a retry or a toast, depending on whether rows are
 * already shown.
 */
package com.obnotor.golf.caddie.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.CaddieCallManager;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.caddie.presenter.CaddieQuickPresenter;
import com.obnotor.golf.caddie.view.CaddieQuickView;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

public class CaddieQuickPresenterImpl extends CaddieQuickPresenter<CaddieQuickView> {

    /**
     * After a non-empty response this is the server's page object, so the next number is derived
     * from the page number the server reported.
     */
    private PageBean<CaddieListBean> currPage;
    private BeanNetUnit caddieQuickUnit;

    private List<CaddieListBean> datas = new ArrayList<>();

    boolean isRefresh;

    @Override
    public void getCaddieQuickData(String serviceAge, String sortType, String qiuHuiName, String qiuTongName, String qiuTongCode, boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageBean<>();
            v.onReload();
        }
        // Advanced before sending and stepped back by each failure callback, so a retry asks for
        // the same page again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        caddieQuickUnit = new BeanNetUnit<PageBean<CaddieListBean>>()
                .setCall(
                        CaddieCallManager.getQuickSearchAll(serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode, currPage))
                .request(new NetBeanListener<PageBean<CaddieListBean>>() {

                    @Override
                    public void onSuc(PageBean<CaddieListBean> bean) {
                        // Old rows are dropped only when the refreshed page arrives, so a failed
                        // refresh keeps them on screen.
                        if (isRefresh) {
                            datas.clear();
                        }
                        // An empty or null page adds nothing and leaves currPage in place. The
                        // advanced number therefore stays, and the next load-more asks for the
                        // page after it. The view is still given the current rows.
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            v.onCaddieQuickData(datas);
                            // Only when no rows remain, as after a refresh with no results, does
                            // the empty layout replace the list; its retry repeats the same
                            // filters and mode.
                            if (datas.size() == 0) {
                                v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                        getCaddieQuickData(serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode, isRefresh);
                                    }
                                });
                            }
                        } else {
                            // Adopting the server's page keeps its page number and total page
                            // count for the end check below and for the next increment.
                            currPage = bean;
                            datas.addAll(bean.getList());
                            v.onCaddieQuickData(datas);
                            // The check needs exact equality: with 4 total pages, the load that
                            // returns page 4 ends paging. A load-more also shows a toast that
                            // everything is loaded, while a refresh that fits on one page ends
                            // paging silently.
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
                        // Undoes the advance: after page 1, a failed load of page 2 returns the
                        // counter to 1, so a retry requests page 2 again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String err = ObnoTorUtils.getErrMsg(code, msg);
                        // A full-screen error with a retry appears only when no rows are shown;
                        // otherwise a toast leaves the list in place.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(err, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieQuickData(serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode, isRefresh);
                                }
                            });
                        } else {
                            v.toast(err);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // A load-more over an existing list shows no progress indicator.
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
                        // Same rollback and the same display choice as onFail, using the network
                        // error text from resources.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieQuickData(serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode, isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String err = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(err, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieQuickData(serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode, isRefresh);
                                }
                            });
                        } else {
                            v.toast(err);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Stops the request from the latest call only.
        cancelRequest(caddieQuickUnit);
    }
}
