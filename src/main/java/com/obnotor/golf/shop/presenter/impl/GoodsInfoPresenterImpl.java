/*
 * Runs the network requests of an order-confirmation view: loading a business detail, submitting
 * order data, refreshing the user's profile and default address, and reading team-payment data.
 * Each method builds a `BeanNetUnit`, stores it in `homeUnit` and reports results to `v`.
 * `getUserInfo` and `getUserTeamMoney` receive raw JSON strings and parse them with fastjson. The
 * team-payment calls and the user-info call report errors in dialogs whose button dismisses the
 * dialog and sends the same request again. `getGoodsInfoData` uses retry layouts instead.
 */
package com.obnotor.golf.shop.presenter.impl;

import android.content.DialogInterface;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.detail.BusinessDetailManager;
import com.obnotor.golf.detail.bean.BusinessDetailBean;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.OderInfoBean;
import com.obnotor.golf.shop.bean.ShopCarBean;
import com.obnotor.golf.shop.presenter.GoodsInfoPresenter;
import com.obnotor.golf.shop.view.GoodsInfoView;

import java.util.List;

public class GoodsInfoPresenterImpl extends GoodsInfoPresenter<GoodsInfoView> {

    @Override
    public void cancelBiz() {
        cancelRequest(homeUnit);
    }

    /**
     * Each method overwrites this field, so `cancelBiz` cancels only the request started last.
     */
    private BeanNetUnit homeUnit;

    /**
     * Only success reaches the view, through `v.detail`. The three failure callbacks do nothing,
     * so on an error the view only sees the progress indicator hidden.
     */
    @Override
    public void detail(final String id) {
        homeUnit = new BeanNetUnit<BusinessDetailBean>()
                .setCall(BusinessDetailManager.detail(id))
                .request(new NetBeanListener<BusinessDetailBean>() {
                    @Override
                    public void onSuc(BusinessDetailBean bean) {
                        v.detail(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    /**
     * All arguments go unchanged to `getGoodsInfoCall`. The retry listeners capture the same final
     * arguments, so a retry sends an identical request. A failure reported by the server only
     * shows its message as a toast.
     */
    @Override
    public void getGoodsInfoData(final String addrId, final String type_id, final String ticket_id,
                                 final String userId, final String jiesuanType, final ShopCarBean item, final String totalMoney,
                                 final String remark, final String payteamId, final String usePoints) {
        homeUnit = new BeanNetUnit<OderInfoBean>()
                .setCall(ShopHomeCallManager.getGoodsInfoCall(addrId, type_id, ticket_id,
                        userId, jiesuanType, item, totalMoney, remark, payteamId, usePoints))
                .request(new NetBeanListener<OderInfoBean>() {

                    @Override
                    public void onSuc(OderInfoBean bean) {
                        v.onGoodsInfoData(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(msg);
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
                        // The error layouts offer a retry, while `onFail` does not.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGoodsInfoData(addrId, type_id, ticket_id, userId,
                                        jiesuanType, item, totalMoney, remark, payteamId, usePoints);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGoodsInfoData(addrId, type_id, ticket_id, userId,
                                        jiesuanType, item, totalMoney, remark, payteamId, usePoints);
                            }
                        });
                    }
                });
    }

    /**
     * Refreshes the stored login user and the address shown on the view from a single response. No
     * progress indicator is shown for this request.
     */
    @Override
    public void getUserInfo() {
        homeUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getUserInfoCall())
                .request(new NetBeanListener<String>() {


                    @Override
                    public void onSuc(String json) {
                        // An empty response does nothing. Each of the two keys is optional and
                        // handled on its own, so the response may update the user, the address,
                        // both, or neither.
                        if (!StringUtil.isEmpty(json)) {
                            JSONObject object = JSON.parseObject(json);
                            Log.e("mine", "json1 = " + object.toJSONString());
                            // The `mineVo` object is turned into a `UserInfoBean` and saved
                            // through `UserInfoManager` with the presenter's context. It is not
                            // passed to the view.
                            if (object.containsKey("mineVo")) {
                                UserInfoBean infoBean = JSONUtil.jsonToObject
                                        (object.getString("mineVo"), UserInfoBean.class);
                                UserInfoManager.sharedInstance().updateLoginUserInfo(context, infoBean);

                            }
                            // The `addressVo` object becomes an `AddressBean` and is passed to
                            // `v.onAddress`.
                            if (object.containsKey("addressVo")) {
                                AddressBean addressBean = JSONUtil.jsonToObject
                                        (object.getString("addressVo"), AddressBean.class);
                                Log.e("addressVo", JSONUtil.objectToJSON(addressBean));

                                v.onAddress(addressBean);
                            }

                        }


                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // When both `code` and `msg` are present, a fixed failure toast is shown
                        // and no retry is offered. Otherwise a system-error dialog is shown, with
                        // its text built by `getErrMsg`, and its button requests the user info
                        // again.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.toast("更新用户信息失败");
                        } else {
                            v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getUserInfo();
                                }
                            }, null);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        // The dialog's button dismisses the dialog before starting the new
                        // request.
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

                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserInfo();
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    /**
     * Reads the `flag` value from a raw JSON response and passes it to `v.onTeamMoneyManager` as a
     * string.
     */
    @Override
    public void getUserTeamMoney(final String userId) {
        homeUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getUserTeamCall(userId))
                .request(new NetBeanListener<String>() {


                    @Override
                    public void onSuc(String json) {
                        if (!StringUtil.isEmpty(json)) {
                            JSONObject object = JSON.parseObject(json);
                            // An empty response, or one without `flag`, reaches the view by no
                            // callback at all.
                            if (object.containsKey("flag")) {
                                v.onTeamMoneyManager(object.getString("flag"));
                            }

                        }


                    }

                    // Server failures and system errors both use the system-error dialog, and a
                    // retry from it sends the same `userId` again.
                    @Override
                    public void onFail(String code, String msg) {

                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoney(userId);
                            }
                        }, null);

                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoney(userId);

                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoney(userId);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    /**
     * Passes the returned team list straight to `v.onTeamMoneyList`. Its error handling is the
     * same as in `getUserTeamMoney`.
     */
    @Override
    public void getUserTeamMoneyList(final String userId) {


        homeUnit = new BeanNetUnit<List<MyTeamBean>>()
                .setCall(UserCallManager.getUserTeamMoneyListCall(userId))
                .request(new NetBeanListener<List<MyTeamBean>>() {


                    @Override
                    public void onSuc(List<MyTeamBean> list) {
                        v.onTeamMoneyList(list);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoneyList(userId);
                            }
                        }, null);

                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoneyList(userId);

                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoneyList(userId);
                            }
                        }, null);
                    }

                    // No progress indicator is shown for this request.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }
}
