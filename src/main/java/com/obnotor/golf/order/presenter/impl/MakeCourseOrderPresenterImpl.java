/*
 * Issues the requests of the course-order flow and turns each outcome into calls on v. Every
 * method builds a BeanNetUnit from an OrderCallManager or UserCallManager call, keeps it in one of
 * five unit fields for cancelBiz, and attaches a listener. On failure the pre-order calls
 * baseFinish; on its other errors it offers retry or baseFinish. The submits and the site
 * confirmation toast errors and offer a retry on network errors. The team lookups offer a retry
 * dialog on every error, while the friend and user-type checks ignore errors. A retry calls the
 * same method again with the captured arguments, replacing the stored unit.
 */
package com.obnotor.golf.order.presenter.impl;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.PlayerBean;
import com.obnotor.golf.order.OrderCallManager;
import com.obnotor.golf.order.bean.CourseOrderSubmitBean;
import com.obnotor.golf.order.bean.CoursePreOrderBean;
import com.obnotor.golf.order.bean.IsLuxuryFriendsBean;
import com.obnotor.golf.order.bean.MakeCourseOrderResp;
import com.obnotor.golf.order.bean.SiteIdentityBean;
import com.obnotor.golf.order.bean.SiteOrderBean;
import com.obnotor.golf.order.presenter.MakeCourseOrderPresenter;
import com.obnotor.golf.order.view.MakeCourseOrderView;

import java.util.Date;
import java.util.List;

/**
 * Only preOrder uses preOrderUnit. The team and friend lookups keep their own units. Every other
 * call overwrites submitOrderUnit.
 */
public class MakeCourseOrderPresenterImpl extends MakeCourseOrderPresenter<MakeCourseOrderView> {

    /**
     * Kept apart from submitOrderUnit so that starting a submit, confirm or check does not drop
     * the pre-order from what cancelBiz cancels.
     */
    private BeanNetUnit preOrderUnit;

    private BeanNetUnit submitOrderUnit;

    private BeanNetUnit teamMoneyUnit;

    private BeanNetUnit teamMoneyListUnit;

    private BeanNetUnit luxuryFriendsUnit;

    //取消获取
    @Override
    public void cancelBiz() {
        // Cancels the latest pre-order, the latest team and friend lookups, and whichever other
        // call started last.
        cancelRequest(preOrderUnit , submitOrderUnit);
        cancelRequest(teamMoneyUnit , teamMoneyListUnit , luxuryFriendsUnit);
    }


    /**
     * 预下单
     * @param date 日期
     */
    @Override
    public void preOrder(final String courseId, final String clubId , final Date date) {
        // The Date is formatted with the pattern yyyy-MM-dd before it is sent, so only the
        // calendar day reaches the call and any time of day is dropped. The arguments are final
        // because the retry listeners below capture them. Each retry calls preOrder again and
        // reassigns preOrderUnit, so cancelBiz reaches the newest attempt.
        preOrderUnit = new BeanNetUnit<CoursePreOrderBean>()
                .setCall(OrderCallManager.getPreCourseOrderCall(courseId,clubId , DateUtil.date2Str(date,"yyyy-MM-dd")))
                .request(new NetBeanListener<CoursePreOrderBean>() {
                    @Override
                    public void onSuc(CoursePreOrderBean data) {
                        v.onPreOrder(data);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        // The shown text comes from ObnoTorUtils.getErrMsg with both status and
                        // msg. This is the only onFail in the class that ends in baseFinish, and a
                        // pre-order failure offers no retry.
                        String message = ObnoTorUtils.getErrMsg(status,msg);
                        v.toastLong(message);
                        v.baseFinish();
                    }

                    @Override
                    public void onNetErr() {
                        // The first button dismisses and retries with the same course, club and
                        // date; the second dismisses and calls baseFinish, so both buttons either
                        // restart the pre-order or end in baseFinish.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                preOrder(courseId , clubId, date);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                v.baseFinish();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        String message = ObnoTorUtils.getErrMsg(status,msg);
                        // System errors get the same two-button choice with the getErrMsg text
                        // shown, whereas submitOrder only toasts them.
                        v.dialogShowSystemError(message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                preOrder(courseId , clubId, date);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                v.baseFinish();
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
                });
    }

    @Override
    public void submitOrder(final CourseOrderSubmitBean param) {
        // A null bean returns at once: no request, no progress and no message reach v.
        if (param == null){
            return;
        }
        submitOrderUnit = new BeanNetUnit<MakeCourseOrderResp>()
                .setCall(OrderCallManager.getSubmitOrderCall(param))
                .request(new NetBeanListener<MakeCourseOrderResp>() {
                    @Override
                    public void onSuc(MakeCourseOrderResp data) {
                        v.onSubmitSuc(data);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        // For status -12009 a new MakeCourseOrderResp with orderId "-1" is passed
                        // to onSubmitSuc. The toast below still runs afterwards, so v gets both
                        // the success callback and the message. Any other status only toasts.
                        if (status.equals("-12009")){
                            MakeCourseOrderResp resp = new MakeCourseOrderResp();
                            resp.setOrderId("-1");
                            v.onSubmitSuc(resp);
                        }
                        msg = ObnoTorUtils.getErrMsg(status,msg);
                        v.toast(msg);

                    }

                    @Override
                    public void onNetErr() {
                        // Retry resubmits the same param object, so changes made to it meanwhile
                        // go out with the retry; the second button calls baseFinish.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                submitOrder(param);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                v.baseFinish();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        // System errors only toast the getErrMsg text; unlike network errors they
                        // offer no retry.
                        msg = ObnoTorUtils.getErrMsg(status,msg);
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
                });
    }

    @Override
    public void getUserTeamMoney(final String userId) {
        // Builds its call from UserCallManager and stores it in teamMoneyUnit. The empty
        // onLoadStart and onLoadFinished below mean this lookup runs without showProgress or
        // hideProgress.
        teamMoneyUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getUserTeamCall(userId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        // The reply is a JSON string read with fastjson, and only a non-empty
                        // reply holding the key flag reaches v. A reply of {"flag":"1"} calls
                        // onTeamMoneyManager("1"). A reply without flag, or one StringUtil.isEmpty
                        // rejects, reaches no method of v.
                        if (!StringUtil.isEmpty(data)){
                            JSONObject object = JSON.parseObject(data);
                            if (object.containsKey("flag")){
                                v.onTeamMoneyManager(object.getString("flag"));
                            }
                        }

                    }

                    @Override
                    public void onFail(String status, String msg) {
                        msg = ObnoTorUtils.getErrMsg(status,msg);
                        // Failure, network error and system error all open a retry dialog whose
                        // retry calls getUserTeamMoney with the same userId; the second listener
                        // is null, so no cancel action is attached here.
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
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
                        },null);
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        msg = ObnoTorUtils.getErrMsg(status,msg);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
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

    @Override
    public void getUserTeamMoneyList(final String userId) {
        // Same pattern as getUserTeamMoney, but the reply is a List<MyTeamBean> passed to
        // onTeamMoneyList without parsing or filtering, and its unit is teamMoneyListUnit.
        teamMoneyListUnit = new BeanNetUnit<List<MyTeamBean>>()
                .setCall(UserCallManager.getUserTeamMoneyListCall(userId))
                .request(new NetBeanListener<List<MyTeamBean>>() {
                    @Override
                    public void onSuc(List<MyTeamBean> data) {
                        v.onTeamMoneyList(data);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        msg = ObnoTorUtils.getErrMsg(status,msg);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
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
                        },null);
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        msg = ObnoTorUtils.getErrMsg(status,msg);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserTeamMoneyList(userId);
                            }
                        }, null);
                    }

                    // No progress calls here either, matching getUserTeamMoney.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    @Override
    public void proxySiteOrderSubmit(final CourseOrderSubmitBean param) {
        if (param == null){
            return;
        }
        // The reply here is only an order id string, passed to v.proxySiteOrderSubmit. Because
        // this assigns submitOrderUnit, it and submitOrder cannot both be held for cancelBiz at
        // once.
        submitOrderUnit = new BeanNetUnit<String>()
                .setCall(OrderCallManager.proxySiteOrderSubmit(param))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String orderId) {
                        v.proxySiteOrderSubmit(orderId);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        // Status -12009 is handled exactly as in submitOrder: the response with
                        // orderId "-1" goes to onSubmitSuc, not to proxySiteOrderSubmit, and the
                        // toast follows.
                        if (status.equals("-12009")){
                            MakeCourseOrderResp resp = new MakeCourseOrderResp();
                            resp.setOrderId("-1");
                            v.onSubmitSuc(resp);
                        }
                        msg = ObnoTorUtils.getErrMsg(status,msg);
                        v.toast(msg);

                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                proxySiteOrderSubmit(param);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                v.baseFinish();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        msg = ObnoTorUtils.getErrMsg(status,msg);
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
                });
    }

    @Override
    public void isLuxuryFriends(String userId, final PlayerBean player, final int type) {
        // Only userId goes into the request; player and type are captured and passed back with the
        // reply list. Every error callback is empty and no progress is shown, so on any failure v
        // receives no call at all.
        luxuryFriendsUnit = new BeanNetUnit<List<IsLuxuryFriendsBean>>()
                .setCall(UserCallManager.isLuxuryFriends(userId))
                .request(new NetBeanListener<List<IsLuxuryFriendsBean>>() {
                    @Override
                    public void onSuc(List<IsLuxuryFriendsBean> data) {
                        v.isLuxuryFriends(data , player,type);
                    }

                    @Override
                    public void onFail(String status, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int status, String msg) {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    @Override
    public void siteOrdeConfirm(final String memberId, final String courseId, final String clubId, final String date, final String teeTime, final String holes, final String remark) {
        // The SiteOrderBean is forwarded only on success. Failures and system errors show a
        // message; network errors offer a retry.
        submitOrderUnit = new BeanNetUnit<SiteOrderBean>()
                .setCall(UserCallManager.siteOrdeConfirm(memberId , courseId , clubId , date , teeTime , holes, remark))
                .request(new NetBeanListener<SiteOrderBean>() {
                    @Override
                    public void onSuc(SiteOrderBean data) {
                        v.siteOrdeConfirm(data);
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(status,msg));
                    }

                    @Override
                    public void onNetErr() {
                        // Retry repeats the confirmation with all seven captured arguments; the
                        // second listener is null.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                siteOrdeConfirm(memberId , courseId , clubId , date , teeTime , holes, remark);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(status,msg));
                    }

                    // Like the team lookups, the confirmation shows no progress.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    @Override
    public void golfersUpdate(String id,String name ,String mobile) {
        // Same request and handling as AddStaffPresenterImpl.golfersUpdate, with raw msg toasts
        // and silent network errors, but its unit goes into submitOrderUnit.
        submitOrderUnit = new BeanNetUnit<String>()
                .setCall(OrderCallManager.golfersUpdate(id,name,mobile))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        v.golfersUpdate();
                    }

                    @Override
                    public void onFail(String status, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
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
                });
    }

    @Override
    public void siteOrderCheckUserType(String courseId, String clubId, String date, final SiteOrderBean.PlayerBean bean, String userType, String userId) {
        // userType and userId are sent along with course, club and date; bean is not sent and only
        // returns with the reply list. All errors are ignored and no progress is shown. Because
        // this stores into submitOrderUnit, a submitOrder or proxySiteOrderSubmit still running
        // when it starts is no longer what cancelBiz cancels.
        submitOrderUnit = new BeanNetUnit<List<SiteIdentityBean>>()
                .setCall(UserCallManager.siteOrderCheckUserType(courseId , clubId , date , userType , userId))
                .request(new NetBeanListener<List<SiteIdentityBean>>() {
                    @Override
                    public void onSuc(List<SiteIdentityBean> data) {
                        v.siteOrderCheckUserType(data , bean);
                    }

                    @Override
                    public void onFail(String status, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int status, String msg) {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }
}
