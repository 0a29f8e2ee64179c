/*
 * Presenter behind the booking and payment screens: each public method builds a call from one of
 * the call managers, starts it through a BeanNetUnit and routes the listener callbacks to the view
 * v. A successful result goes to a matching view callback. A failure, a network error or a system
 * error opens a dialog whose confirm action re-runs the same method with the same arguments. Every
 * method shares the coachAppiont slot and the earlierRequests list, moving the previous unit into
 * the list before storing the new one, so cancelBiz can cancel everything started since it last
 * ran. Apart from the two team methods, each request shows progress when it starts and hides it
 * when loading finishes.
 */
package com.obnotor.golf.coach.presenter.impl;

import android.content.DialogInterface;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.caddie.CaddieCallManager;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.CoachCallManager;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.coach.presenter.CoachAppointPresenter;
import com.obnotor.golf.coach.view.CoachAppiontView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.order.OrderCallManager;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class CoachAppiontPresenterImpl extends CoachAppointPresenter<CoachAppiontView> {


    /**
     * Holds the most recently started request. Each method moves the previous one into
     * earlierRequests before overwriting it, so cancelBiz can still cancel it.
     */
    private BeanNetUnit coachAppiont;

    /**
     * Requests started before the current coachAppiont. The list only grows as request methods run
     * and is emptied by cancelBiz, so an unfinished earlier request, such as one replaced by a
     * retry, can still be cancelled.
     */
    private final List<BeanNetUnit> earlierRequests = new ArrayList<>();

    /**
     * Fetches payment information for orderId on channel chanel. The body arrives as a raw string
     * and is handed to the view unchanged once it parses as a JSON object.
     */
    @Override
    public void initPay(final String orderId,final String chanel) {
        // Must run before the assignment below: overwriting coachAppiont first would drop the only
        // reference to the previous unit, and cancelBiz could no longer reach it.
        if (coachAppiont != null) earlierRequests.add(coachAppiont);
        // setCall fixes the call and request starts it, returning the unit that is kept for
        // cancellation; the listener callbacks arrive afterwards.
        coachAppiont = new BeanNetUnit<>().
                setCall(OrderCallManager.getPayInfoCall(orderId,chanel)).
                request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // An empty or missing body ends here with no effect: neither the view
                        // callback nor the warning toast runs.
                        if(!StringUtil.isEmpty(bean)){
                            // Only a body that parses to a JSON object reaches the view; a null
                            // parse result shows the pay_warn1 string as a toast instead.
                            if(JSON.parseObject(bean)!=null){
                                v.onPayInfoSuc(bean);
                            }else{
                                v.toast(context.getString(R.string.pay_warn1));
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // ObnoTorUtils.getErrMsg turns the failure code and server message into
                        // the text shown in the system-error dialog.
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        // The first listener handles the dialog's confirm action; the second
                        // listener is passed as null.
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Retrying calls initPay again with the captured arguments, which
                                // repeats the bookkeeping: the failed unit moves into
                                // earlierRequests and a fresh unit takes coachAppiont. Each retry
                                // adds one entry to the list until cancelBiz clears it.
                                initPay(orderId,chanel);
                            }
                        }, null);
                    }

                    // onLoadStart and onLoadFinished bracket the request, so the progress shown
                    // here is hidden again by onLoadFinished below.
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
                        // A network error uses its own dialog, which takes no message text, but it
                        // retries the same way as the two error paths.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                initPay(orderId,chanel);
                            }
                        }, null);
                    }

                    // A system error carries an int code, where onFail gets a string code; both
                    // paths open the same retry dialog.
                    @Override
                    public void onSysErr(int code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                initPay(orderId,chanel);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Same flow as initPay, but builds its call with getPaySufInfoCall from the order id alone and
     * reports success through onPayInfoSucess instead of onPayInfoSuc.
     */
    @Override
    public void initSufPay(final String orderId) {
        if (coachAppiont != null) earlierRequests.add(coachAppiont);
        coachAppiont = new BeanNetUnit<>().
                setCall(OrderCallManager.getPaySufInfoCall(orderId)).
                request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // As in initPay, an empty body produces neither a view call nor a toast.
                        if(!StringUtil.isEmpty(bean)){
                            if(JSON.parseObject(bean)!=null){
                                v.onPayInfoSucess(bean);
                            }else{
                                v.toast(context.getString(R.string.pay_warn1));
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The retry re-enters initSufPay with only the order id, since
                                // this call takes no channel.
                                initSufPay(orderId);
                            }
                        }, null);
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                initSufPay(orderId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                initSufPay(orderId);
                            }
                        }, null);
                    }
                });
    }

    /**
     * 预约教练
     */
    @Override
    public void getCoachAppiontData(final CaddieListBean item, final String playDate, final String playTime, final String AppiontName,
                                    final String AppiontPhone, final String AppiontBackup, final String AppointId, final String teamId,
                                    final String inviterId) {
        // The unit already in coachAppiont, whichever method started it, is parked first. All nine
        // arguments are captured by the listener below, so each retry resends exactly the same
        // booking fields.
        if (coachAppiont != null) earlierRequests.add(coachAppiont);
        coachAppiont = new BeanNetUnit<>().
                setCall(CoachCallManager.getCoachAppoint(item,playDate,playTime,AppiontName,AppiontPhone,AppiontBackup,AppointId,teamId,inviterId)).
                request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        // The CollectionBean is forwarded without a null check, so the view
                        // receives whatever the unit delivers.
                        v.onCoachAppiontData(bean);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The retry resends the original item, date, time, contact fields,
                                // ids and inviter. Changing any input therefore needs a new call
                                // from the view, not this dialog.
                                getCoachAppiontData(item,playDate, playTime, AppiontName,
                                         AppiontPhone, AppiontBackup,AppointId,teamId,inviterId);
                            }
                        }, null);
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getCoachAppiontData(item,playDate, playTime, AppiontName,
                                        AppiontPhone, AppiontBackup,AppointId,teamId,inviterId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getCoachAppiontData(item,playDate, playTime, AppiontName,
                                        AppiontPhone, AppiontBackup,AppointId,teamId,inviterId);
                            }
                        }, null);
                    }
                });

    }

    /**
     * Caddie counterpart of getCoachAppiontData. The call comes from
     * CaddieCallManager.getYYCaddie, there is no team id, and success goes to onCaddieAppiontData.
     */
    @Override
    public void getCaddieAppiontData(final CaddieListBean item, final String playDate, final String playTime, final String AppiontName,
                                     final String AppiontPhone, final String AppiontBackup, final String AppointId, final String inviterId) {
        // Shares coachAppiont with the coach and payment methods, so starting a caddie booking
        // moves any unit that one of them started into earlierRequests.
        if (coachAppiont != null) earlierRequests.add(coachAppiont);
        coachAppiont = new BeanNetUnit<>().
                setCall(CaddieCallManager.getYYCaddie(item,playDate,playTime,AppiontName,AppiontPhone,AppiontBackup,AppointId,inviterId)).
                request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onCaddieAppiontData(bean);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The retry re-enters getCaddieAppiontData, not the coach booking,
                                // with the same eight arguments in the same order.
                                getCaddieAppiontData(item,playDate, playTime, AppiontName,
                                        AppiontPhone, AppiontBackup,AppointId,inviterId);
                            }
                        }, null);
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getCaddieAppiontData(item, playDate, playTime, AppiontName,
                                        AppiontPhone, AppiontBackup,AppointId,inviterId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getCaddieAppiontData(item,playDate, playTime, AppiontName,
                                        AppiontPhone, AppiontBackup,AppointId,inviterId);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Books a coach course. It takes a CoachCourse instead of a CaddieListBean and passes
     * payteamId where the coach booking passes teamId; otherwise it follows the same request and
     * retry flow.
     */
    @Override
    public void getClassAppiontData(final CoachCourse item, final String playDate, final String playTime, final String AppiontName,
                                    final String AppiontPhone, final String AppiontBackup, final String AppointId, final String payteamId,
                                    final String inviterId) {
        if (coachAppiont != null) earlierRequests.add(coachAppiont);
        // The shared slot is replaced here as well, so a course booking started while another
        // request is running leaves that request reachable only through earlierRequests.
        coachAppiont = new BeanNetUnit<>().
                setCall(CoachCallManager.getCoachClassAppoint(item,playDate,playTime,AppiontName,AppiontPhone,AppiontBackup,AppointId,payteamId,inviterId)).
                request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        // Writes the result's toString to the error log under the tag ssss before
                        // handing the result to the view.
                        Log.e("ssss","------   "+bean.toString());
                        v.onCoachClassAppiontData(bean);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getClassAppiontData(item,playDate, playTime, AppiontName,
                                        AppiontPhone, AppiontBackup,AppointId,payteamId,inviterId);
                            }
                        }, null);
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getClassAppiontData(item,playDate, playTime, AppiontName,
                                        AppiontPhone, AppiontBackup,AppointId,payteamId,inviterId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getClassAppiontData(item,playDate, playTime, AppiontName,
                                        AppiontPhone, AppiontBackup,AppointId,payteamId,inviterId);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Asks for the user's team information and forwards only its flag value. No progress indicator
     * appears for this request because its load callbacks are empty.
     */
    @Override
    public void getUserTeamMoney(final String userId) {
        if (coachAppiont != null) earlierRequests.add(coachAppiont);
        coachAppiont = new BeanNetUnit<>().
                setCall(UserCallManager.getUserTeamCall(userId)).
                request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        if(!StringUtil.isEmpty(bean)){
                            // The unit delivers a raw string, which is parsed here so that a
                            // single key can be read.
                            JSONObject object = JSON.parseObject(bean);
                            // Example: a body of {"flag":"1"} calls onTeamMoneyManager("1"), while
                            // {} or any object without flag produces no view call at all.
                            if(object.containsKey("flag")){
                                v.onTeamMoneyManager(object.getString("flag"));
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getUserTeamMoney(userId);
                            }
                        }, null);
                    }

                    // Left empty, so no progress indicator appears while loading; errors still
                    // open the retry dialogs.
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getUserTeamMoney(userId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getUserTeamMoney(userId);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Loads the user's teams as MyTeamBean entries and hands the list to onTeamMoneyList. Like
     * getUserTeamMoney, it shows no progress.
     */
    @Override
    public void getUserTeamMoneyList(final String userId) {
        if (coachAppiont != null) earlierRequests.add(coachAppiont);
        coachAppiont = new BeanNetUnit<>().
                setCall(UserCallManager.getUserTeamMoneyListCall(userId)).
                request(new NetBeanListener<List<MyTeamBean>>() {
                    @Override
                    public void onSuc(List<MyTeamBean> bean) {
                        // The list is passed on as received, with no null or empty check here.
                        v.onTeamMoneyList(bean);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getUserTeamMoneyList(userId);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getUserTeamMoneyList(userId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getUserTeamMoneyList(userId);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Cancels the earlier requests kept in earlierRequests and the one currently stored in
     * coachAppiont, which is the last one started by any method in this class.
     */
    @Override
    public void cancelBiz() {
        // The earlier units are cancelled first, then the list is cleared so that a later
        // cancelBiz does not cancel the same units again.
        for (BeanNetUnit unit : earlierRequests) {
            cancelRequest(unit);
        }
        earlierRequests.clear();
        // If no request method has run, null is passed to cancelRequest. coachAppiont keeps its
        // reference after this call, so the next request method moves the cancelled unit into
        // earlierRequests, and a later cancelBiz cancels it once more.
        cancelRequest(coachAppiont);
    }
}
