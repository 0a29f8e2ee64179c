/*
 * Drives the balance-withdrawal screens: it loads the paged withdrawal record list, both
 * unfiltered and filtered by a type, and also submits a withdrawal, sends the login password,
 * sends bank card details and fetches balance data, handing each result to the view. Every request
 * is built through UserCallManager and sent by a BeanNetUnit, whose listener maps success,
 * failure, system error and network error to view calls. The two paged lists each keep their own
 * page object, refresh flag and rows, so a refresh resets the page and a load-more appends.
 * Failures show an error layout whose retry repeats the same call; a toast is used instead when
 * rows are already shown or when a submit fails. Every request stores its unit in one field, which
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
import com.obnotor.golf.mine.bean.BankBalanceMoney;
import com.obnotor.golf.mine.bean.BankRecordBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.BalanceWithdrawalPresenter;
import com.obnotor.golf.mine.view.BalanceWithdrawalView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class BalanceWithdrawalPresenterImpl extends BalanceWithdrawalPresenter<BalanceWithdrawalView>{

    /**
     * Holds the unit of the latest request from any method here. Each call overwrites it, so
     * cancelBiz reaches only the last one sent.
     */
    private BeanNetUnit tixianListUnit;
    /**
     * Rows of the unfiltered list across all loaded pages. A refresh clears it only when the
     * response arrives, not when the request starts, so the old rows stay until then and survive a
     * failed refresh.
     */
    private List<BankRecordBean> datas = new ArrayList<>();
    /**
     * Copy of the last flag passed in. The listeners read the final parameter of the same name,
     * which shadows this field, so each response uses the flag of its own call.
     */
    public boolean isRefresh;
    /**
     * Stays null until the first refresh call. After a successful load it holds the server's page
     * object, whose page number the next call requests one past.
     */
    private PageNBean currPage;

    // paging state of the withdrawal records filtered by type
    public boolean TixianisRefresh;
    private PageNBean TixiancurrPage;
    /**
     * Kept apart from datas so the two lists page on their own, though both report end of paging
     * through the same onLoadAll and onReload view calls.
     */
    private List<BankRecordBean> Tixiandatas = new ArrayList<>();


    @Override
    public void balanceWithdrawalListData(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        // currPage is null until this branch has run once, so the first call must pass true.
        // onReload reaches the view before the request is sent.
        if(isRefresh) {
            currPage = new PageNBean();
            v.onReload();
        }
        // The next page number is worked out before the request and currPage is left as it is, so
        // a failed request asks for the same page again. A refresh asks for one past the number a
        // new PageNBean starts with; later calls ask for one past the last page the server
        // returned.
        final int pageNo = currPage.getPageNo() + 1;
        // The user id is read from the current login info on each call. The page size comes from
        // the page object, which after a load is the server's, so the next request uses the size
        // the server returned.
        tixianListUnit = new BeanNetUnit<>().setCall(UserCallManager.getBanlaceWithdrawalListData(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId(),pageNo,currPage.getPageSize()))
                .request(new NetBeanListener<PageNBean<BankRecordBean>>() {
            @Override
            public void onSuc(PageNBean<BankRecordBean> bean) {
                // An empty page leaves currPage as it is. A load-more with rows loaded ends paging;
                // otherwise a refresh empties datas and the empty layout shows. Its retry repeats
                // this call with the same flag.
                if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                        && !CollectionUtil.isEmpty(datas)) {
                    v.toast(R.string.common_load_all);
                    v.onLoadAll();
                } else if (CollectionUtil.isEmpty(bean.getList())) {
                    if (isRefresh) {
                        datas.clear();
                        v.onBanceWithdrawalListSuc(datas);
                    }
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            balanceWithdrawalListData(isRefresh);
                        }
                    });
                } else {
                    // Only a non-empty page replaces currPage, so its page number and total page
                    // track the last page that held rows. Example: after page 1 of 3 the next call
                    // asks for 2; when page 3 of 3 arrives, 3 equals 3 and paging ends.
                    currPage = bean;
                    if (isRefresh) datas.clear();
                    datas.addAll(bean.getList());
                    v.onBanceWithdrawalListSuc(datas);
                    // A refresh that lands on the last page calls onLoadAll without a toast; a
                    // load-more that reaches it also toasts. The test is exact equality, so a page
                    // number past the total does not match.
                    if (currPage.getPageNo() == currPage.getTotalPage()) {
                        if (!isRefresh) v.toast(R.string.common_load_all);
                        v.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // onFail carries a string code and onSysErr an int status; both go through
                // getErrMsg before they are shown.
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                // With no rows yet, the failure replaces the content with an error layout whose
                // retry repeats this call with the same flag. With rows shown, only a toast
                // appears and the list stays.
                if (CollectionUtil.isEmpty(datas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            balanceWithdrawalListData(isRefresh);
                        }
                    });
                } else v.toast(errMsg);
            }

            @Override
            public void onLoadStart() {
                // Progress shows only when nothing is loaded or on a refresh, so a load-more with
                // rows on screen shows no progress.
                if (CollectionUtil.isEmpty(datas) || isRefresh) v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                // Hides the progress and also calls the view's own load-finished hook, apart from
                // the success and error branches.
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                // Network errors follow the same split as failures: the network error layout when
                // empty, otherwise the common network error string as a toast.
                if (CollectionUtil.isEmpty(datas))
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            balanceWithdrawalListData(isRefresh);
                        }
                    });
                else
                    v.toast(context.getString(R.string.common_neterror_exc));
            }

            @Override
            public void onSysErr(int status, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(status, errMsg);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            balanceWithdrawalListData(isRefresh);
                        }
                    });
                } else v.toast(errMsg);
            }
        });
    }

    @Override
    public void withdrawByType(final boolean refresh,final String type) {
        // Mirrors balanceWithdrawalListData with its own fields. The type goes into the request
        // and is captured by each retry, so retries keep the filter. TixiancurrPage is null until
        // a refresh, so the first call must pass true.
        TixianisRefresh = refresh;
        if(refresh) {
            TixiancurrPage = new PageNBean();
            v.onReload();
        }
        // Example: with TixiancurrPage last set to a page numbered 2, this asks for page 3 of the
        // same type with that page's size.
        final int pageNo = TixiancurrPage.getPageNo() + 1;
        tixianListUnit = new BeanNetUnit<>().setCall(UserCallManager.withdrawByType(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getUserId(),pageNo,TixiancurrPage.getPageSize(),type))
                .request(new NetBeanListener<PageNBean<BankRecordBean>>() {
            @Override
            public void onSuc(PageNBean<BankRecordBean> result) {
                // An empty page in a load-more with rows shown ends paging; any other empty result
                // shows the null layout, clearing the list first on a refresh. These tests use the
                // captured refresh, not the field.
                if (CollectionUtil.isEmpty(result.getList()) && !refresh
                        && !CollectionUtil.isEmpty(Tixiandatas)) {
                    v.toast(R.string.common_load_all);
                    v.onLoadAll();
                } else if (CollectionUtil.isEmpty(result.getList())) {
                    if (refresh) {
                        Tixiandatas.clear();
                        v.withdrawByType(Tixiandatas);
                    }
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retries read the field TixianisRefresh when they run, not the
                            // captured refresh, so they reuse whichever flag the latest call to
                            // this method set.
                            withdrawByType(TixianisRefresh,type);
                        }
                    });
                } else {
                    TixiancurrPage = result;
                    if (refresh) Tixiandatas.clear();
                    Tixiandatas.addAll(result.getList());
                    v.withdrawByType(Tixiandatas);
                    if (TixiancurrPage.getPageNo() == TixiancurrPage.getTotalPage()) {
                        // This toast check reads the field TixianisRefresh, while the branches
                        // above read the captured refresh.
                        if (!TixianisRefresh) v.toast(R.string.common_load_all);
                        v.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                // Same split as the unfiltered list: an error layout with retry when Tixiandatas
                // is empty, a toast otherwise.
                if (CollectionUtil.isEmpty(Tixiandatas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            withdrawByType(TixianisRefresh,type);
                        }
                    });
                } else v.toast(errMsg);
            }

            @Override
            public void onLoadStart() {
                // As with the unfiltered list, progress shows only with no rows or on a refresh;
                // here the refresh test reads the field.
                if (CollectionUtil.isEmpty(Tixiandatas) || TixianisRefresh) v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                if (CollectionUtil.isEmpty(Tixiandatas))
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            withdrawByType(TixianisRefresh,type);
                        }
                    });
                else
                    v.toast(context.getString(R.string.common_neterror_exc));
            }

            @Override
            public void onSysErr(int status, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(status, errMsg);
                if (CollectionUtil.isEmpty(Tixiandatas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            withdrawByType(TixianisRefresh,type);
                        }
                    });
                } else v.toast(errMsg);
            }
        });
    }

    @Override
    public void submitWithdrawal(String amount, String bankCode, String type) {
        // The withdrawal is sent with the logged-in user's phone rather than the user id, together
        // with the amount, bank code and type. The result goes straight to v.submitWithdrawal.
        tixianListUnit = new BeanNetUnit<>().setCall(UserCallManager.submitWithdrawal(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getPhone(),amount,bankCode,type))
                .request(new NetBeanListener<BankBalanceMoney>() {
            @Override
            public void onSuc(BankBalanceMoney result) {
                v.submitWithdrawal(result);
            }

            // Every error path of the submit only toasts; no error layout or retry is offered
            // here.
            @Override
            public void onFail(String errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.toast(errMsg);
            }

            @Override
            public void onLoadStart() {
                // Progress shows on every submit, with no check of loaded rows.
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }

            @Override
            public void onNetErr() {
                v.toast(context.getString(R.string.common_neterror_exc));
            }

            @Override
            public void onSysErr(int status, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(status, errMsg);
                v.toast(errMsg);
            }
        });
    }

    @Override
    public void balanceWithdrawalLoginPwdData(final String loginPwd) {
        // Sends the given login password with the current user's phone. Success hands the returned
        // BankBalanceMoney to the view.
        tixianListUnit = new BeanNetUnit<>().setCall(UserCallManager.getBanlaceWithdrawalLoginPwddData(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context).getPhone(),loginPwd))
                .request(new NetBeanListener<BankBalanceMoney>() {
            @Override
            public void onSuc(BankBalanceMoney bean) {
                v.onBalanceWithdrawLoginPwdSuc(bean);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                // Failure and system error both use the system error layout, and each retry
                // resends the same password captured by the listener.
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        balanceWithdrawalLoginPwdData(loginPwd);
                    }
                });
            }

            @Override
            public void onLoadStart() {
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
                        balanceWithdrawalLoginPwdData(loginPwd);
                    }
                });
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        balanceWithdrawalLoginPwdData(loginPwd);
                    }
                });
            }
        });
    }

    @Override
    public void balanceWithdrawalCardData(final String bankNo, final String bankUserName,final String userCarNo,final String phone,final String bankAllName) {
        // The bank card fields are sent as given, with nothing read from the login info, and the
        // view receives a CollectionBean.
        tixianListUnit = new BeanNetUnit<>().setCall(UserCallManager.getBanlaceWithdrawalCardData(bankNo,bankUserName,userCarNo,phone,bankAllName))
                .request(new NetBeanListener<CollectionBean>() {
            @Override
            public void onSuc(CollectionBean bean) {
                v.onBalanceWithdrawCardSuc(bean);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        balanceWithdrawalCardData(bankNo,bankUserName,userCarNo,phone,bankAllName);
                    }
                });
            }

            @Override
            public void onLoadStart() {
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
                        balanceWithdrawalCardData(bankNo,bankUserName,userCarNo,phone,bankAllName);
                    }
                });
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        balanceWithdrawalCardData(bankNo,bankUserName,userCarNo,phone,bankAllName);
                    }
                });
            }
        });
    }

    @Override
    public void newTxBalance(final String userId, final String type) {
        // Unlike the list calls, the user id here is a parameter rather than read from the login
        // info.
        tixianListUnit = new BeanNetUnit<>().setCall(UserCallManager.newTxBalance(userId,type))
                .request(new NetBeanListener<BankBalanceMoney>() {
            @Override
            public void onSuc(BankBalanceMoney bean) {
                // Uses the same view callback as balanceWithdrawalCheckData, so the view gets both
                // results through one method.
                v.onBalanceWithdrawCheckSuc(bean);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        newTxBalance(userId,type);
                    }
                });
            }

            @Override
            public void onLoadStart() {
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
                        newTxBalance(userId,type);
                    }
                });
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        newTxBalance(userId,type);
                    }
                });
            }
        });
    }

    @Override
    public void balanceWithdrawalCheckData(final String userId) {
        // Sends only the user id. Its error handling and retries match newTxBalance, each retry
        // repeating the call with the same id.
        tixianListUnit = new BeanNetUnit<>().setCall(UserCallManager.getBanlaceWithdrawalCheckdData(userId))
                .request(new NetBeanListener<BankBalanceMoney>() {
            @Override
            public void onSuc(BankBalanceMoney bean) {
                v.onBalanceWithdrawCheckSuc(bean);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        balanceWithdrawalCheckData(userId);
                    }
                });
            }

            @Override
            public void onLoadStart() {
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
                        balanceWithdrawalCheckData(userId);
                    }
                });
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        balanceWithdrawalCheckData(userId);
                    }
                });
            }
        });
    }


    @Override
    public void cancelBiz() {
        // Cancels only the unit stored last in tixianListUnit; units of earlier requests were
        // overwritten and are not reached from here.
        cancelRequest(tixianListUnit);
    }

}
