/*
 * Loads the list of sign records for an order, signs a course item, and requests a sign-button
 * result for an item. All three methods store their BeanNetUnit in the single userSignClassUnit
 * field, so cancelBiz can reach only the request started last. Unlike the dialog-based presenters
 * beside it, this one shows failures as full error layouts through v.showSysErrLayout and
 * v.showNetErrorLayout. Each retry listener calls the same method with the same captured argument,
 * and server and system error texts pass through ObnoTorUtils.getErrMsg before they are shown.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.util.Log;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.UserSignBean;
import com.obnotor.golf.mine.presenter.SignPresenter;
import com.obnotor.golf.mine.view.SignView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public class SignPresenterImpl extends SignPresenter<SignView> {

    /**
     * Overwritten by getSignData, courseSign and getSignBtn alike. A new call leaves the previous
     * request unreferenced here.
     */
    private BeanNetUnit userSignClassUnit;



    /**
     * orderId goes to UserCallManager.getUserClassSignData as given, and the response is parsed as
     * a list of UserSignBean.
     */
    @Override
    public void getSignData(final String orderId) {

        userSignClassUnit = new BeanNetUnit()
                .setCall(UserCallManager.getUserClassSignData(orderId))
                .request(new NetBeanListener<List<UserSignBean>>() {

                    @Override
                    public void onSuc(List<UserSignBean> listResultBean) {
                        // toString is called on the list before it is passed on, so this path
                        // expects a non-null list. The log line uses the error level with the tag
                        // sign.
                        Log.e("sign",listResultBean.toString());
                        v.onListSuc(listResultBean);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Replaces the server's errMsg with the text from ObnoTorUtils.getErrMsg
                        // before it reaches the layout. onSysErr maps its int code the same way.
                        errMsg =ObnoTorUtils.getErrMsg(errCode, errMsg);
                        // The retry listener becomes the error layout's action. Calling
                        // getSignData again starts a new request for the same orderId.
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getSignData(orderId);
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
                        // Network errors use a separate layout that shows no message, but they
                        // retry getSignData(orderId) in the same way.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getSignData(orderId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // Reassigning errMsg changes only the local parameter. The int errCode
                        // selects the int overload of ObnoTorUtils.getErrMsg.
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                                public void onRetry() {
                                getSignData(orderId);
                            }
                        });
                    }
                });
    }

    /**
     * Sends the whole item through UserCallManager.courseSign and hands the String response
     * unchanged to v.courseSign.
     */
    @Override
    public void courseSign(final UserSignBean item) {
        userSignClassUnit = new BeanNetUnit()
                .setCall(UserCallManager.courseSign(item))
                .request(new NetBeanListener<String>() {

                    @Override
                    public void onSuc(String signResult) {
                        v.courseSign(signResult);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // A failed sign shows the full error layout rather than a dialog. Retry
                        // passes the same item reference again, so courseSign receives that object
                        // in whatever state it holds at the moment of the retry.
                        errMsg =ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                courseSign(item);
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
                                courseSign(item);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                courseSign(item);
                            }
                        });
                    }
                });
    }

    /**
     * Requests the sign-button state for item and passes the CollectionBean to v.onBtnSign. It
     * reuses userSignClassUnit, so it replaces the reference to any list or sign request that is
     * still pending.
     */
    @Override
    public void getSignBtn(final UserSignBean item) {

        userSignClassUnit = new BeanNetUnit()
                .setCall(UserCallManager.getUserClassSignBtn(item))
                .request(new NetBeanListener<CollectionBean>() {

                    @Override
                    public void onSuc(CollectionBean result) {

                        v.onBtnSign(result);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        errMsg =ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getSignBtn(item);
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
                                getSignBtn(item);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // All error paths of getSignBtn retry with the captured item, as
                        // courseSign does.
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getSignBtn(item);
                            }
                        });
                    }
                });
    }


    /**
     * Reaches only the unit of the latest of the three methods, since they share one field.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(userSignClassUnit);
    }
}
