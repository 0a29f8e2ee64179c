/*
 * Loads customer detail records page by page for a position and takeCash value, keeping all rows
 * loaded since the last refresh in one list. userRecordPage raises a page counter, requests that
 * page through CommissionManager with BeanNetUnit, and its listener appends rows, passes the whole
 * list on and signals the end or a reload. Failures step the counter back so a retry asks for the
 * same page.
 */
package com.obnotor.golf.commission.impi;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.commission.CommissionManager;
import com.obnotor.golf.commission.bean.CustomerDetailsBean;
import com.obnotor.golf.commission.presenter.CustomerDetailsPresenter;
import com.obnotor.golf.commission.view.CustomerDetailsView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsImpl extends CustomerDetailsPresenter<CustomerDetailsView> {

    /**
     * Null until userRecordPage runs with isRefresh true; a first call with false throws a
     * NullPointerException.
     */
    private CustomerDetailsBean.PageBeanBean currPage;
    /**
     * Only the newest request unit is held, so cancelBiz reaches only the last call.
     */
    private BeanNetUnit userInfoUtil;
    private List<CustomerDetailsBean.PageBeanBean.ResultListBean> resultListBeans = new ArrayList<>();

    @Override
    public void userRecordPage(String position,String takeCash, boolean isRefresh) {
        if (isRefresh) {
            currPage = new CustomerDetailsBean.PageBeanBean();
            resultListBeans.clear();
        }
        // Raised before sending; a fresh object reporting 0 makes the first request page "1".
        currPage.setPageNo(currPage.getPageNo() + 1);

        userInfoUtil = new BeanNetUnit<CustomerDetailsBean>()
                .setCall(CommissionManager.userRecordPage(currPage.getPageNo()+"",position,takeCash))
                .request(new NetBeanListener<CustomerDetailsBean>() {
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
                    public void onSuc(CustomerDetailsBean bean) {
                        if (bean.getPageBean() != null) {
                            if (bean.getPageBean().getResultList().size() == 0) {
                                // Empty result past the first page marks the end; on the first
                                // page the list is cleared so an empty list is passed on.
                                if (currPage.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    resultListBeans.clear();
                                }
                            } else {
                                resultListBeans.addAll(bean.getPageBean().getResultList());
                            }
                        }
                        v.userRecordPage(bean, resultListBeans);
                        // Load-more that reaches totalPage calls onReload, e.g. page 4 of 4; a
                        // refresh always ends with onLoadAll.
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
                        // Rolling back lets the retry request the same page: failed page 2 becomes
                        // 1 and the retry sends 2.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showSysErrLayout(ObnoTorUtils.getErrMsg(errCode, errMsg), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                userRecordPage(position, takeCash, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                userRecordPage(position, takeCash, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showSysErrLayout(ObnoTorUtils.getErrMsg(code, msg), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                userRecordPage(position, takeCash, isRefresh);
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
