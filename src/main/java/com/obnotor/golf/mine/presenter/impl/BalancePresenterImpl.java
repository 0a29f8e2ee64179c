/*
 * Loads the balance screen's data through four requests: the balance itself, balance records for a
 * type, an activity found by a type, and the user profile. The first three forward the bean to the
 * view, show progress, and show retry layouts for every error kind. getUserInfo instead parses raw
 * JSON and stores the user and address parts through UserInfoManager. It shows no progress and
 * reports errors in dialogs. All four requests share one handle, so cancelBiz stops only the
 * latest.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.LimitedTimeBean;
import com.obnotor.golf.mine.bean.PrestoreBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.BalancePresenter;
import com.obnotor.golf.mine.view.BalanceView;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.CollectionBean;

public class BalancePresenterImpl extends BalancePresenter<BalanceView> {
    /**
     * Shared handle for all four requests; each call replaces the previous value, so an earlier
     * request can no longer be reached for cancelling.
     */
    private BeanNetUnit blackListUnit;

    /*我的余额*/
    @Override
    public void balanceData() {
        // Fetches the balance with no parameters; the result goes to onBalanceSuc unchanged.
        blackListUnit = new BeanNetUnit().setCall(UserCallManager.getBalaceData())
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onBalanceSuc(bean);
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
                                balanceData();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                balanceData();
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failures use the mapped message and a retry layout exactly like system
                        // errors.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                balanceData();
                            }
                        });
                    }
                });
    }

    /*余额流水*/
    @Override
    public void balanceYuCunData(final String type) {
        // The type string is sent as is and reused by every retry listener below.
        blackListUnit = new BeanNetUnit().setCall(UserCallManager.getBalaceYuCunData(type))
                .request(new NetBeanListener<PrestoreBean>() {
                    @Override
                    public void onSuc(PrestoreBean bean) {
                        v.onBalanceYucunSuc(bean);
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
                        // Network errors show a layout whose retry resends the same type.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                balanceYuCunData(type);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                balanceYuCunData(type);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                balanceYuCunData(type);
                            }
                        });
                    }
                });
    }

    @Override
    public void findActivityById(final String type) {
        // Looks up an activity by the given type value; the LimitedTimeBean result goes straight
        // to the view.
        blackListUnit = new BeanNetUnit().setCall(UserCallManager.findActivityById(type))
                .request(new NetBeanListener<LimitedTimeBean>() {

                    @Override
                    public void onSuc(LimitedTimeBean bean) {
                        v.findActivityById(bean);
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
                                findActivityById(type);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                findActivityById(type);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                findActivityById(type);
                            }
                        });
                    }
                });
    }


    @Override
    public void getUserInfo() {
        // The response arrives as a raw JSON string rather than a bean, so its parts are parsed
        // here.
        blackListUnit = new BeanNetUnit().setCall(UserCallManager.getUserInfoCall())
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String resultJson) {

                        // An empty response does nothing at all: no data is stored and onUserInfo
                        // is not called.
                        if (!StringUtil.isEmpty(resultJson)) {
                            JSONObject jsonObject = JSON.parseObject(resultJson);
                            // Each part is optional; mineVo, when present, replaces the stored
                            // login user info.
                            if (jsonObject.containsKey("mineVo")) {
                                UserInfoBean userInfoBean = JSONUtil.jsonToObject(jsonObject.getString("mineVo"), UserInfoBean.class);
                                UserInfoManager.sharedInstance().updateLoginUserInfo(context, userInfoBean);
                            }

                            // addressVo is handled on its own, so a response with only one of the
                            // two keys updates only that part.
                            if (jsonObject.containsKey("addressVo")) {
                                AddressBean addressBean = JSONUtil.jsonToObject(jsonObject.getString("addressVo"), AddressBean.class);
                                UserInfoManager.sharedInstance().updateAddressInfo(context, addressBean);
                            }

                            // Called for any non-empty response, even one holding neither key,
                            // after both stores have been updated.
                            v.onUserInfo();
                        }
                    }

                    // Start and finish are ignored, so this request shows no progress indicator.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {
                        // Errors here use dialogs rather than layouts; the button dismisses the
                        // dialog and requests again, and the second listener is null.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserInfo();
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // System errors map code and message to display text and offer the same
                        // dismiss-and-retry dialog.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserInfo();
                            }
                        }, null);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A missing code or message is treated like a system error with a retry
                        // dialog; a failure with both present only shows a fixed toast and offers
                        // no retry.
                        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(msg)) {
                            v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getUserInfo();
                                }
                            }, null);
                        } else {
                            v.toast("更新用户信息失败");
                        }
                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Cancels whichever of the four requests was started last.
        cancelRequest(blackListUnit);
    }
}
