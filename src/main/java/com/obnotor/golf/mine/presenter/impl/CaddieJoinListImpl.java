/*
 * Runs three independent one-shot requests for the view: fetching a list of CaddieJoinListBean
 * entries, switching to a club by id, and leaving a club by id. Each one shows the spinner at the
 * start and hides it at the end, and passes success straight to the matching view method. On any
 * failure it shows an error layout whose retry repeats the same call with the same argument. All
 * three store their request in the single field unit, so cancelBiz reaches only the request
 * started last.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.CaddieJoinListBean;
import com.obnotor.golf.mine.presenter.CaddieJoinListPresenter;
import com.obnotor.golf.mine.view.CaddieJoinListView;

import java.util.List;

public class CaddieJoinListImpl extends CaddieJoinListPresenter<CaddieJoinListView> {

    /**
     * Shared by all three calls; starting one overwrites the reference to the previous request.
     */
    private BeanNetUnit unit;

    /**
     * There is no paging or caching: each call fetches the whole list again, and the view receives
     * the list object the listener was given.
     */
    @Override
    public void applicationClubList() {
        unit = new BeanNetUnit<List<CaddieJoinListBean>>()
                .setCall(UserCallManager.applicationClubList())
                .request(new NetBeanListener<List<CaddieJoinListBean>>() {
                    @Override
                    public void onSuc(List<CaddieJoinListBean> o) {
                        v.applicationClubList(o);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // onFail and onSysErr both turn code and message into text through
                        // getErrMsg and show the system-error layout; only onNetErr uses the
                        // network layout, which carries no message.
                        String errMsg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                applicationClubList();
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner is shown for every request, whatever is already on screen.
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
                                applicationClubList();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                applicationClubList();
                            }
                        });
                    }
                });
    }

    /**
     * Asks the server to switch to clubId. The reply string is ignored, and the view is only told
     * that the switch succeeded.
     */
    @Override
    public void switchClubs(final String clubId) {
        unit = new BeanNetUnit<String>()
                .setCall(UserCallManager.switchClubs(clubId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String o) {
                        v.switchClubs();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // clubId is final so that the retry listener can resend the same
                                // id.
                                switchClubs(clubId);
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
                                switchClubs(clubId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                switchClubs(clubId);
                            }
                        });
                    }
                });
    }

    /**
     * Same flow as switchClubs, applied to leaving clubId; success calls v.exitClub with no data.
     */
    @Override
    public void exitClub(final String clubId) {
        unit = new BeanNetUnit<String>()
                .setCall(UserCallManager.exitClub(clubId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String o) {
                        v.exitClub();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                exitClub(clubId);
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
                        // A failed exit replaces the screen with an error layout rather than a
                        // toast, and the retry repeats the exit.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                exitClub(clubId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                exitClub(clubId);
                            }
                        });
                    }
                });
    }

    /**
     * Cancels whichever of the three requests was started last.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(unit);
    }
}
