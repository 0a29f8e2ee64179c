/*
 * Drives a phone-contacts screen through its view. It fetches users matching a phone list, asks
 * for an item's collect state, and sends team invites by phone. Each method builds a BeanNetUnit
 * from a call built by MomentCallManager or TeamCallManager, starts it, and keeps the unit it gets
 * back in a field for cancelBiz. Every listener maps load start and finish to the progress
 * indicator. Every failure path shows an error layout whose retry calls the same method again with
 * the same arguments.
 */
package com.obnotor.golf.moments.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.moments.presenter.PhoneInfoPresenter;
import com.obnotor.golf.moments.view.PhoneInfoView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

/**
 * The phone book and invite requests share one field, so cancelBiz reaches only the latest of
 * those; the collect request is held in its own field.
 */
public class PhoneInfoPresenterImpl extends PhoneInfoPresenter<PhoneInfoView> {
    /**
     * Starts as an unstarted unit, so cancelBiz called before any request still has an object to
     * hand to cancelRequest.
     */
    private BeanNetUnit funsListUnit = new BeanNetUnit();
    /**
     * Replaced on each getPhoneBookcollectList call, and retries count as calls.
     */
    private BeanNetUnit collectUnit = new BeanNetUnit();

    @Override
    public void getPhoneBookList(String phones) {
        // The phones string goes to the call builder as one value, so any joining of several
        // numbers happens before this method is called.
        funsListUnit = new BeanNetUnit<List<FunsBean>>()
                .setCall(MomentCallManager.getPhoneBookListCall(phones))
                .request(new NetBeanListener<List<FunsBean>>() {
                    @Override
                    public void onSuc(List<FunsBean> bean) {
                        // inviteTeam uses this same view callback, so the view cannot tell from
                        // this call which request produced the list.
                        v.PhoneInfoData(bean);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        String msg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        // Server-reported failures and system errors share one error layout.
                        // ObnoTorUtils builds the text from the code and message.
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry reuses the captured phones and starts a fresh unit, which
                                // then replaces funsListUnit.
                                getPhoneBookList(phones);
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
                        // The view hears that loading ended only after the progress indicator has
                        // been hidden.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Network errors get a separate layout with no message text, unlike onFail
                        // and onSysErr.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getPhoneBookList(phones);
                            }
                        });

                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        // The int code here selects the getErrMsg form that takes a numeric code,
                        // whereas onFail passes its code as a string.
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getPhoneBookList(phones);
                            }
                        });
                    }
                });
    }

    @Override
    public void getPhoneBookcollectList(String orderId, String type, String isCollect) {

        // This uses its own field, so a phone book request still in flight stays reachable by
        // cancelBiz.
        collectUnit = new BeanNetUnit<CollectionBean>()
                .setCall(MomentCallManager.getGzNearbyIsCollectCall(orderId, type, isCollect))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        // The collect state comes back through its own view callback rather than
                        // through PhoneInfoData.
                        v.onFunsCollect(bean);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        String msg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry sends the same orderId, type and isCollect as the failed
                                // attempt.
                                getPhoneBookcollectList(orderId, type, isCollect);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Only the progress indicator is hidden here, and v.onLoadFinished is not
                        // called, unlike the phone book and invite listeners.
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // A network-error retry also replaces collectUnit with the new
                                // request's unit.
                                getPhoneBookcollectList(orderId, type, isCollect);
                            }
                        });

                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getPhoneBookcollectList(orderId, type, isCollect);
                            }
                        });
                    }
                });
    }

    @Override
    public void inviteTeam(String phone, String teamId) {
        // The invite result is read as a list of FunsBean and stored in funsListUnit, replacing
        // any phone book unit held there.
        funsListUnit = new BeanNetUnit<List<FunsBean>>()
                .setCall(TeamCallManager.inviteTeam(phone,teamId))
                .request(new NetBeanListener<List<FunsBean>>() {
                    @Override
                    public void onSuc(List<FunsBean> bean) {
                        // Invite results reach the same view method as the phone book list, so the
                        // view has to handle both kinds of response there.
                        v.PhoneInfoData(bean);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        String msg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry invites the same phone to the same team, which replaces
                                // funsListUnit again.
                                inviteTeam(phone,teamId );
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
                        // As in the phone book request, the view is told the load ended after
                        // progress is hidden.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // A network-error retry also starts a new invite and replaces
                                // funsListUnit.
                                inviteTeam(phone,teamId );
                            }
                        });

                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        // Same numeric-code message building as the phone book's onSysErr.
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                inviteTeam(phone,teamId);
                            }
                        });
                    }
                });
    }

    /**
     * Cancels the collect request and whichever phone book or invite request was started last.
     * Earlier phone book or invite requests are no longer referenced here.
     */
    @Override
    public void cancelBiz() {
        // Only the unit currently held is cancelled, so a request whose unit was replaced by a
        // later call is not reached here.
        cancelRequest(funsListUnit);
        // If no collect request has been made, this passes the initial unstarted unit.
        cancelRequest(collectUnit);
    }
}
