/*
 * Loads balance records page by page for a BalanceRecordView, in two separate streams:
 * balanceManageRecord for all records and recordByType for records filtered by a type string. Each
 * stream keeps its own list of rows, current page and refresh flag. A refresh creates a new page
 * object and resets the view. Each call advances the page number before requesting, and failures
 * step it back. Successful pages are appended and the whole list is passed to the view, which is
 * told when the last page has arrived. Both streams store their request in blackRecordUnit, which
 * cancelBiz cancels.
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
import com.obnotor.golf.mine.bean.BalanceRecord;
import com.obnotor.golf.mine.presenter.BalanceRecordPresenter;
import com.obnotor.golf.mine.view.BalanceRecordView;

import java.util.ArrayList;
import java.util.List;

public class BalanceRecordPresenterImpl extends BalanceRecordPresenter<BalanceRecordView> {

    /**
     * Rows gathered across pages for balanceManageRecord. The view receives this same list object,
     * not a copy, so later clears and appends change the list it refers to.
     */
    private List<BalanceRecord> datas = new ArrayList<>();
    /**
     * Paging state for balanceManageRecord. It is created on refresh and replaced by the server's
     * page object after each non-empty response.
     */
    private PageNBean             currPage;
    private boolean               isRefresh;
    /**
     * Shared by both streams, so starting one overwrites the reference to the other; cancelBiz
     * then cancels only the most recent request.
     */
    private BeanNetUnit           blackRecordUnit;
    /**
     * Rows for recordByType, kept apart from datas so the filtered and unfiltered lists never mix.
     */
    private List<BalanceRecord> JiaoLianDatas = new ArrayList<>();
    private PageNBean             JiaoLiancurrPage;
    private boolean               JiaoLianisRefresh;

    /**
     * The first call must pass isRefresh true, because currPage is only created there and a
     * load-more dereferences it. The callbacks read the final isRefresh parameter, not the field
     * it is copied into.
     */
    @Override
    public void balanceManageRecord(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean();
            v.onReload();
        }
        // Advances before the request so that a load-more asks for the next page; the error
        // callbacks undo this step.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // Captured so that a failure decrements the page object that was actually requested, even
        // if currPage has been replaced in the meantime.
        final PageNBean requestPage = currPage;

        blackRecordUnit = new BeanNetUnit<PageNBean<BalanceRecord>>().setCall(UserCallManager
                .getbalanceRecordData(currPage.getPageNo(), currPage.getPageSize()))
                .request(new NetBeanListener<PageNBean<BalanceRecord>>() {

                    @Override
                    public void onSuc(PageNBean<BalanceRecord> pageNBean) {
                        // An empty load-more with earlier pages on screen ends paging; otherwise
                        // an empty page shows the empty layout, and a refresh first clears the old
                        // rows. currPage has already been advanced and is not rolled back.
                        if (CollectionUtil.isEmpty(pageNBean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(datas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(pageNBean.getList())) {
                            if (isRefresh) {
                                datas.clear();
                                v.onBalanceRecordSuc(datas);
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    balanceManageRecord(isRefresh);
                                }
                            });
                        } else {
                            // Adopting the server's page object takes its pageNo, pageSize and
                            // totalPage for the next load-more.
                            currPage = pageNBean;
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(pageNBean.getList());
                            v.onBalanceRecordSuc(datas);
                            // Worked example: with totalPage 3, the response for page 3 ends
                            // paging. A load-more also shows the toast, while a refresh that
                            // returns page 1 of 1 only calls onLoadAll.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String dMsg) {
                        // Rolls back the increment so the next load-more or retry asks for the
                        // same page again; for example, a failed request for page 2 leaves pageNo
                        // at 1.
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, dMsg);
                        // With no rows on screen, a full error layout with retry replaces the
                        // list. With rows already visible, only a toast appears so they stay in
                        // view.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    balanceManageRecord(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown only for a first load or a refresh, not while more
                        // pages are being appended.
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // Runs after every outcome, so both the progress and the view's loading
                        // state are cleared whatever the result.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        // Same choice as in onFail: a layout with retry when the list is empty,
                        // otherwise a fixed network-error toast.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    balanceManageRecord(isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int sysCode, String msg) {
                        requestPage.setPageNo(requestPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(sysCode, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    balanceManageRecord(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });

    }

    /**
     * Same paging scheme as balanceManageRecord, kept in the JiaoLian fields, with type forwarded
     * to UserCallManager.recordByType. Here onSuc reads the isRefresh parameter, while onLoadStart
     * and the retries read the JiaoLianisRefresh field, which a later call may have changed. The
     * first call must also be a refresh so that JiaoLiancurrPage exists.
     */
    @Override
    public void recordByType(final boolean isRefresh, final String type) {
        this.JiaoLianisRefresh = isRefresh;
        if (isRefresh) {
            JiaoLiancurrPage = new PageNBean();
            v.onReload();
        }
        JiaoLiancurrPage.setPageNo(JiaoLiancurrPage.getPageNo() + 1);
        // Captures the page sent with this request, so its rollback on failure is not affected by
        // JiaoLiancurrPage being swapped for a server page.
        final PageNBean jiaoLianRequestPage = JiaoLiancurrPage;

        blackRecordUnit = new BeanNetUnit<PageNBean<BalanceRecord>>().setCall(UserCallManager
                .recordByType(JiaoLiancurrPage.getPageNo(), JiaoLiancurrPage.getPageSize(), type))
                .request(new NetBeanListener<PageNBean<BalanceRecord>>() {

                    @Override
                    public void onSuc(PageNBean<BalanceRecord> pageNBean) {
                        // The empty-page and load-more split works as in balanceManageRecord, but
                        // is judged against JiaoLianDatas instead of datas.
                        if (CollectionUtil.isEmpty(pageNBean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(JiaoLianDatas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(pageNBean.getList())) {
                            if (isRefresh) {
                                JiaoLianDatas.clear();
                                v.recordByType(JiaoLianDatas);
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Each retry sends the request again with the type captured
                                    // from this call.
                                    recordByType(JiaoLianisRefresh,type);
                                }
                            });
                        } else {
                            JiaoLiancurrPage = pageNBean;
                            if (isRefresh) {
                                JiaoLianDatas.clear();
                            }
                            JiaoLianDatas.addAll(pageNBean.getList());
                            v.recordByType(JiaoLianDatas);
                            // Paging stops when the server reports that the returned page number
                            // equals the total page count.
                            if (JiaoLiancurrPage.getPageNo() == JiaoLiancurrPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String dMsg) {
                        jiaoLianRequestPage.setPageNo(jiaoLianRequestPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, dMsg);
                        if (CollectionUtil.isEmpty(JiaoLianDatas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    recordByType(JiaoLianisRefresh,type);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Unlike the unfiltered stream, this check uses the stored refresh flag
                        // rather than the parameter.
                        if (CollectionUtil.isEmpty(JiaoLianDatas) || JiaoLianisRefresh) {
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
                        jiaoLianRequestPage.setPageNo(jiaoLianRequestPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(JiaoLianDatas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    recordByType(JiaoLianisRefresh,type);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int sysCode, String msg) {
                        jiaoLianRequestPage.setPageNo(jiaoLianRequestPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(sysCode, msg);
                        if (CollectionUtil.isEmpty(JiaoLianDatas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    recordByType(JiaoLianisRefresh,type);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });

    }

    /**
     * 取消业务
     */
    @Override
    public void cancelBiz() {
        // Cancels only the last request from either stream, because both write blackRecordUnit.
        cancelRequest(blackRecordUnit);
    }
}
