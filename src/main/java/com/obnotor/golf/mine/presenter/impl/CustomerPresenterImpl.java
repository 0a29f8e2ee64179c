/*
 * Pages through CustomerListBean result rows for the view. The cursor currPage serves only as a
 * page counter: it is created on refresh, advanced before each request, stepped back on failure,
 * and never replaced by a reply. Result rows accumulate in resultListBeans, which is passed to
 * v.courseOrder after every successful reply, including null or empty ones.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.CustomerListBean;
import com.obnotor.golf.mine.presenter.CustomerPresenter;
import com.obnotor.golf.mine.view.CustomerView;

import java.util.ArrayList;
import java.util.List;

public class CustomerPresenterImpl extends CustomerPresenter<CustomerView> {
    private BeanNetUnit blackListUnit;
    /**
     * Only its page number is used. It is created on refresh, so the first courseOrder call must
     * pass true.
     */
    private CustomerListBean currPage;
    private List<CustomerListBean.ResultListBean> resultListBeans = new ArrayList<>();


    @Override
    public void courseOrder(final boolean isRefresh) {

        // A refresh clears the rows before sending, so a failed refresh always reaches the error
        // layout rather than a toast.
        if (isRefresh) {
            currPage = new CustomerListBean();
            resultListBeans.clear();
        }
        currPage.setPageNo(currPage.getPageNo() + 1);
        blackListUnit = new BeanNetUnit<CustomerListBean>()
                .setCall(UserCallManager.courseOrder(currPage.getPageNo() + ""))
                .request(new NetBeanListener<CustomerListBean>() {
                    @Override
                    public void onSuc(CustomerListBean bean) {
                        // A null reply leaves the rows unchanged, but the view is still given the
                        // list.
                        if (bean != null) {
                            if (bean.getResultList().size() == 0) {
                                // When the counter is 1, an empty result clears the rows; on any
                                // later page, it signals the end with onLoadAll.
                                if (currPage.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    resultListBeans.clear();
                                }

                            } else {
                                resultListBeans.addAll(bean.getResultList());
                            }
                        }

                        v.courseOrder(resultListBeans);

                        // After a load-more, v.onReload is called once the counter reaches or
                        // passes totalPage; after a refresh, v.onLoadAll is called whatever the
                        // reply.
                        if (!isRefresh) {
                            if (bean != null && currPage.getPageNo() >= bean.getTotalPage()) {
                                v.onReload();
                            }
                        } else {
                            v.onLoadAll();

                        }

                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Undoes the advance so that a retry asks for the same page; the retry
                        // repeats this call's refresh flag.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, message);
                        if (CollectionUtil.isEmpty(resultListBeans)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    courseOrder(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner shows for every request, load-more included.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // With rows already listed a network failure is only a toast; otherwise
                        // the network layout offers a retry.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(resultListBeans)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    courseOrder(isRefresh);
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
                        if (CollectionUtil.isEmpty(resultListBeans)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    courseOrder(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels the latest list request only.
        cancelRequest(blackListUnit);
    }


}
