/*
 * Loads achievement records for one position page by page and keeps every loaded page's rows in
 * one growing list. individualRecordPage advances a page counter, builds the call through
 * CommissionManager and sends it with BeanNetUnit; the listener appends returned rows, hands the
 * whole list on, and signals end-of-data or reload states. On any failure the counter is stepped
 * back and a retry reruns the call with the same arguments.
 */
package com.obnotor.golf.commission.impi;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.commission.CommissionManager;
import com.obnotor.golf.commission.bean.AchievementBean;
import com.obnotor.golf.commission.presenter.AchievementPresenter;
import com.obnotor.golf.commission.view.AchievementView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

public class AchievementImpl extends AchievementPresenter<AchievementView> {

    /**
     * Null until the first refresh, so the first call must pass isRefresh true or the increment
     * below throws a NullPointerException.
     */
    private AchievementBean.PageBeanBean currPage;
    /**
     * Only the most recent request unit is kept, so cancelBiz reaches just the last call started.
     */
    private BeanNetUnit userInfoUtil;
    /**
     * Rows from every page loaded since the last refresh, passed on in full after each success.
     */
    private List<AchievementBean.PageBeanBean.ResultListBean> resultListBeans = new ArrayList<>();

    @Override
    public void individualRecordPage(String position, boolean isRefresh) {
        if (isRefresh) {
            currPage = new AchievementBean.PageBeanBean();
            resultListBeans.clear();
        }
        // Raised before the request, so every failure path lowers it again; if a fresh page object
        // reports 0, the first request asks for page "1".
        currPage.setPageNo(currPage.getPageNo() + 1);
        // Captured so the error handlers roll back the page object this request used, even if a
        // later refresh has replaced currPage.
        final AchievementBean.PageBeanBean requestedPage = currPage;

        userInfoUtil = new BeanNetUnit<AchievementBean>()
                .setCall(CommissionManager.individualRecordPage(currPage.getPageNo()+"",position))
                .request(new NetBeanListener<AchievementBean>() {
                    @Override
                    public void onLoadStart() {

                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {

                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onSuc(AchievementBean bean) {
                        if (bean.getPageBean() != null) {
                            if (bean.getPageBean().getResultList().size() == 0) {
                                // An empty page after the first means nothing is left to load,
                                // while an empty first page clears the rows so an empty list is
                                // passed on.
                                if (currPage.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    resultListBeans.clear();
                                }
                            } else {
                                resultListBeans.addAll(bean.getPageBean().getResultList());
                            }
                        }
                        v.individualRecordPage(bean, resultListBeans);
                        // When loading more, reaching the reported total calls onReload; with
                        // totalPage 3, the request for page 3 meets 3 >= 3. A refresh always ends
                        // with onLoadAll instead.
                        if (!isRefresh) {
                            if (bean.getPageBean() != null && currPage.getPageNo() >= bean.getPageBean().getTotalPage()) {
                                v.onReload();
                            }
                        } else {
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Stepping back one page lets the retry, which increments again, ask for
                        // the same page: a failed page 3 drops to 2 and the retry requests 3.
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                        v.showSysErrLayout(ObnoTorUtils.getErrMsg(errCode, errMsg), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                individualRecordPage(position, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                individualRecordPage(position, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                        v.showSysErrLayout(ObnoTorUtils.getErrMsg(code, msg), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                individualRecordPage(position, isRefresh);
                            }
                        });
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(userInfoUtil);
    }
}
