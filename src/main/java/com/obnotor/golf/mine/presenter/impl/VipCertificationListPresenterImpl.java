/*
 * Presenter that pages through a list of VIP certification records and cancels single
 * certifications, feeding results to a VipCertificationListView. getVipCertificationListData keeps
 * the current page in currPage and the accumulated rows in datas: a refresh starts a new page
 * object, every call advances pageNo by one before requesting, and each failure path steps it back
 * so the next call asks for the same page. Whether an error fills the screen with a retry layout
 * or shows only a toast depends on whether datas is still empty.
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
import com.obnotor.golf.mine.bean.VipCertificationBean;
import com.obnotor.golf.mine.presenter.VipCertificationListPresenter;
import com.obnotor.golf.mine.view.VipCertificationListView;

import java.util.ArrayList;
import java.util.List;

public class VipCertificationListPresenterImpl extends VipCertificationListPresenter<VipCertificationListView> {
    /**
     * Null until the first refresh, so the first call to getVipCertificationListData must pass
     * true; after each success it is replaced by the page the server returned, whose pageNo and
     * totalPage drive the end-of-list check.
     */
    private PageNBean currPage;
    private boolean isRefresh;

    /**
     * Rows of every page loaded since the last refresh, in arrival order; the same list instance
     * is handed to the view on each success.
     */
    List<VipCertificationBean> datas = new ArrayList<>();

    BeanNetUnit netUnit;

    @Override
    public void getVipCertificationListData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // The old rows stay in datas until the new first page arrives, so an error during a
        // refresh with rows already shown ends in a toast rather than the error layout.
        if (isRefresh) {
            currPage = new PageNBean();

            v.onReload();
        }

        // Example: after a success that returned pageNo 2, this requests page 3; if that fails,
        // the error handlers set pageNo back to 2.
        currPage.setPageNo(currPage.getPageNo() + 1);

        netUnit = new BeanNetUnit<PageNBean<VipCertificationBean>>()
                .setCall(UserCallManager.getVipcertification(currPage))
                .request(new NetBeanListener<PageNBean<VipCertificationBean>>() {
                    @Override
                    public void onSuc(PageNBean<VipCertificationBean> objectList) {

                        currPage = objectList;

                        // Inside the listener isRefresh is the method parameter, not the field, so
                        // each response acts on the flag of the call that started it.
                        if (isRefresh) {
                            datas.clear();
                        }


                        datas.addAll(objectList.getList());

                        v.onVipCertification(datas);


                        // The end of the list is reached when pageNo reaches or passes
                        // totalPage. On a refresh the "all loaded" toast is suppressed, but
                        // onLoadAll still fires, e.g. when totalPage is 1.
                        if (currPage.getPageNo() >= currPage.getTotalPage()) {
                            if (!isRefresh) {
                                v.toast(R.string.common_load_all);
                            }

                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Undoes the increment made before the request, so a retry or the next
                        // load-more asks for the same page again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String msg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getVipCertificationListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Loading more onto a non-empty list shows no progress indicator; a
                        // refresh or a load into an empty list does.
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
                                    // Retries repeat the call with the same refresh flag, so a
                                    // failed refresh retries as a refresh and a failed load-more
                                    // asks for the same page.
                                    getVipCertificationListData(isRefresh);
                                }
                            });
                        } else
                            v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getVipCertificationListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }
                });

    }

    @Override
    public void cancel(String certificationId) {
        // Shares netUnit with the list request, so starting a cancel drops the handle to any list
        // load still in flight. Errors are shown to the view as a toast.
        netUnit = new BeanNetUnit<String>().setCall(UserCallManager.cancel(certificationId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String s) {

                        // The view is told only through cancel(), which carries neither the id nor
                        // the response body; no progress is shown for this request since both load
                        // callbacks are empty.
                        v.cancel();
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.toast(ObnoTorUtils.getErrMsg(errCode, errMsg));
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels whichever request last wrote netUnit, a list load or a cancellation.
        cancelRequest(netUnit);
    }
}
