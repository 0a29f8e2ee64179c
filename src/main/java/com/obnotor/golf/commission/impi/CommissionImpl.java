/*
 * Serves three server calls: a paged personal commission list, a paged team list, and a one-off
 * balance check before withdrawal. The two list loaders keep separate page counters and row lists,
 * so paging one does not move the other, and each works the same way: raise the counter, request
 * that page through CommissionManager, append rows on success, and roll the counter back on
 * failure so a retry fetches the same page. The balance check keeps no state and only forwards its
 * result. All three store their request unit in one shared field, which cancelBiz uses.
 */
package com.obnotor.golf.commission.impi;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.commission.CommissionManager;
import com.obnotor.golf.commission.bean.PersonalBean;
import com.obnotor.golf.commission.bean.TeamBean;
import com.obnotor.golf.commission.presenter.CommissionPresenter;
import com.obnotor.golf.commission.view.CommissionView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.BankBalanceMoney;

import java.util.ArrayList;
import java.util.List;

public class CommissionImpl extends CommissionPresenter<CommissionView> {

    /**
     * Page counter for the personal list; null until individualityPage is first called with
     * isRefresh true, and any earlier non-refresh call throws a NullPointerException.
     */
    private PersonalBean.PageBeanBean currPage;
    /**
     * Page counter for the team list, kept apart from currPage so the two lists page on their own;
     * null until teamPage first runs with isRefresh true.
     */
    private TeamBean.PageBeanBean teamBean;
    /**
     * Shared by all three request methods and overwritten by each, so cancelBiz reaches only
     * whichever request was started last.
     */
    private BeanNetUnit userInfoUtil;
    /**
     * Personal rows gathered across pages since the last personal refresh.
     */
    private List<PersonalBean.PageBeanBean.ResultListBean> resultListBeans = new ArrayList<>();
    /**
     * Team rows gathered across pages since the last team refresh.
     */
    private List<TeamBean.PageBeanBean.ResultListBean> teamListBean = new ArrayList<>();

    @Override
    public void individualityPage(String userId,String takeCash,boolean isRefresh) {
        if (isRefresh) {
            // A new page object and an empty list restart paging, so the increment that follows
            // asks for the first page again.
            currPage = new PersonalBean.PageBeanBean();
            resultListBeans.clear();
        }
        // The counter goes up before the request so the page number sent matches what is stored;
        // if a fresh object reports 0, the call sends "1".
        currPage.setPageNo(currPage.getPageNo() + 1);

        userInfoUtil = new BeanNetUnit<PersonalBean>()
                .setCall(CommissionManager.individualityPage(currPage.getPageNo()+"",userId,takeCash))
                .request(new NetBeanListener<PersonalBean>() {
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
                    public void onSuc(PersonalBean bean) {
                        if (bean.getPageBean() != null) {
                            if (bean.getPageBean().getResultList().size() == 0) {
                                // An empty result on a later page means the end was reached; on
                                // the first page it clears the list so stale rows from a previous
                                // query are not shown.
                                if (currPage.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    resultListBeans.clear();
                                }
                            } else {
                                resultListBeans.addAll(bean.getPageBean().getResultList());
                            }
                        }
                        v.individualityPage(bean, resultListBeans);
                        // A load-more that reaches the server's totalPage calls onReload; for
                        // example with totalPage 2, loading page 2 gives 2 >= 2. A refresh always
                        // ends with onLoadAll.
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
                        // Undoing the increment makes the retry, which increments again, request
                        // the same page; a failed page 4 drops to 3 and the retry sends 4.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showSysErrLayout(ObnoTorUtils.getErrMsg(errCode, errMsg), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                individualityPage(userId, takeCash, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        // Network errors roll back the same way, and the retry reuses the original
                        // userId, takeCash and isRefresh.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                individualityPage(userId, takeCash, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showSysErrLayout(ObnoTorUtils.getErrMsg(code, msg), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                individualityPage(userId, takeCash, isRefresh);
                            }
                        });
                    }
                });
    }

    @Override
    public void teamPage(String userId,String takeCash,boolean isRefresh) {
        if (isRefresh) {
            // Resets only team paging; the personal counter and rows are untouched.
            teamBean = new TeamBean.PageBeanBean();
            teamListBean.clear();
        }
        // Counter raised before the request so failure handlers can step it back by one.
        teamBean.setPageNo(teamBean.getPageNo() + 1);

        userInfoUtil = new BeanNetUnit<TeamBean>()
                .setCall(CommissionManager.teamPage(teamBean.getPageNo()+"",userId,takeCash))
                .request(new NetBeanListener<TeamBean>() {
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
                    public void onSuc(TeamBean bean) {
                        if (bean.getPageBean() != null) {
                            if (bean.getPageBean().getResultList().size() == 0) {
                                // Same end rule as the personal list, tested against the team
                                // counter.
                                if (teamBean.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    teamListBean.clear();
                                }
                            } else {
                                teamListBean.addAll(bean.getPageBean().getResultList());
                            }
                        }
                        v.teamPage(bean, teamListBean);
                        if (!isRefresh) {
                            // With totalPage 5, loading team page 5 while not refreshing calls
                            // onReload.
                            if (bean.getPageBean() != null && teamBean.getPageNo() >= bean.getPageBean().getTotalPage()) {
                                v.onReload();
                            }
                        } else {
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Rolls the team counter back so a retry asks for the same team page
                        // again.
                        teamBean.setPageNo(teamBean.getPageNo() - 1);
                        v.showSysErrLayout(ObnoTorUtils.getErrMsg(errCode, errMsg), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                teamPage(userId, takeCash, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        teamBean.setPageNo(teamBean.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                teamPage(userId, takeCash, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        teamBean.setPageNo(teamBean.getPageNo() - 1);
                        v.showSysErrLayout(ObnoTorUtils.getErrMsg(code, msg), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                teamPage(userId, takeCash, isRefresh);
                            }
                        });
                    }
                });
    }

    @Override
    public void newTxBalance(final String userId, final String type) {
        // Single request with no paging or stored list; a retry simply calls this method again
        // with the same userId and type.
        userInfoUtil = new BeanNetUnit<BankBalanceMoney>()
                .setCall(UserCallManager.newTxBalance(userId,type))
                .request(new NetBeanListener<BankBalanceMoney>() {

                    @Override
                    public void onLoadStart() {

                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {

                        // Only hides progress; unlike the list loaders, no onLoadFinished call is
                        // made here.
                        v.hideProgress();
                    }

                    @Override
                    public void onSuc(BankBalanceMoney money) {
                        // The response is passed on as it arrives, with no checks here.
                        v.onBalanceWithdrawCheckSuc(money);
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
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);

                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                newTxBalance(userId,type);
                            }
                        });
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Server failures and system errors both go through ObnoTorUtils.getErrMsg
                        // and both show the system error layout with the same retry.
                        String netErrorMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(netErrorMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                newTxBalance(userId,type);
                            }
                        });
                    }
                });


    }

    @Override
    public void cancelBiz() {
        // Passes the last stored unit, which may belong to any of the three request methods.
        cancelRequest(userInfoUtil);
    }
}
