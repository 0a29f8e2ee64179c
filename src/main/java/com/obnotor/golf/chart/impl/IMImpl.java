/*
 * Sends server requests for red packets, tickets, group membership, contacts, comments, paged
 * messages, a pay password check and user team data, and passes each outcome back as IIMView
 * callbacks. Each method that sends a request follows one pattern: keepUnit saves the previous
 * handle, a BeanNetUnit is built from a call-manager call, and its NetBeanListener brackets the
 * request with showProgress and hideProgress. On success the result goes to a view callback, and
 * on failure a toast, layout or dialog is shown, whose retry calls the same method again with the
 * same arguments. imUnit and imUnits hold every handle so cancelBiz can stop them all, while
 * mDatas and currPage carry the message paging state between getInfoMsg calls.
 */
package com.obnotor.golf.chart.impl;

import android.content.DialogInterface;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.db.bean.PushNotifyBean;
import com.solrenor.imlib.manager.IMDaoHelper;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.chart.IMCallManager;
import com.obnotor.golf.chart.bean.ContactResultBean;
import com.obnotor.golf.chart.bean.GroupMemberBean;
import com.obnotor.golf.chart.bean.RedPacketBean;
import com.obnotor.golf.chart.bean.TicketResultBean;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.chart.presenter.IMPresenter;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.InfoMsgBean;
import com.obnotor.golf.mine.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The network work for IMPresenter lives here: each overridden method starts at most one request
 * and returns at once, and its results arrive later through the listener callbacks.
 */
public class IMImpl extends IMPresenter<IIMView> {
    /**
     * Every request method overwrites this single handle with its newest request; the earlier
     * handles are kept in imUnits so that cancelBiz cancels them as well.
     */
    private BeanNetUnit imUnit;
    /**
     * Holds every older handle. keepUnit adds one each time a new request replaces imUnit, so the
     * list grows by one per request and empties only in cancelBiz.
     */
    private final List<BeanNetUnit> imUnits = new ArrayList<>();
    /**
     * Message rows accumulated across pages by getInfoMsg; cleared only when a refresh succeeds.
     */
    private List<InfoMsgBean> mDatas = new ArrayList<>();
    /**
     * Holds the last page the server sent for getInfoMsg. It is null before the first call and
     * becomes a fresh PageNBean whenever paging restarts. Its page number and size set the next
     * request.
     */
    private PageNBean currPage;
    /**
     * Records the mode of the latest getInfoMsg call. Inside that method's callbacks the parameter
     * of the same name is the one read, because it shadows this field.
     */
    boolean isRefresh;
    private List<PushNotifyBean> notifyDatas = new ArrayList<>();

    @Override
    public void cancelBiz() {
        for (BeanNetUnit unit : imUnits) {
            cancelRequest(unit);
        }
        imUnits.clear();
        cancelRequest(imUnit);
    }

    /**
     * Must run before imUnit is reassigned; skipping it would leave the older request running with
     * no way to cancel it. On the very first request imUnit is null, and that null is not added to
     * the list.
     */
    private void keepUnit() {
        if (imUnit != null) {
            imUnits.add(imUnit);
        }
    }

    @Override
    public void getGifts(String id) {

    }

    @Override
    public void getCoupons() {
    }

    @Override
    public void sendRedPacket(String moneyAmount, String count, String qunId, String content) {
        keepUnit();
        imUnit = new BeanNetUnit<String>()
                .setCall(IMCallManager.sendRedPacket(moneyAmount, count, qunId, content))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        Log.e("red", "send = " + result.toString());
                        // The server's raw string goes straight to the view's sendRedPacket, which
                        // does its own parsing or display.
                        v.sendRedPacket(result);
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
                        // Covers a lost connection: the error layout's retry resends with the same
                        // four captured arguments.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                sendRedPacket(moneyAmount, count, qunId, content);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // A server-side error shows a dialog rather than a layout. Its click
                        // handler closes the dialog before resending, so a new dialog from a
                        // second failure does not stack on the old one.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                sendRedPacket(moneyAmount, count, qunId, content);
                            }
                        }, null);
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        // A refused request only shows the server's message and offers no retry,
                        // unlike the two error paths above.
                        v.toast(errmsg);
                    }
                });
    }

    @Override
    public void getRedPacketState(IIMView view, String redId) {
        keepUnit();
        imUnit = new BeanNetUnit<String>()
                .setCall(IMCallManager.getRedPacketState(redId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        Log.e("red", "get = " + result.toString());
                        view.getRedPacketState(result);
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // Both connection and server errors show a toast and then call baseFinish,
                        // so this lookup is never retried. A refused request, handled in onFail,
                        // only shows a toast and leaves the screen open.
                        view.toast("网络连接错误，请稍后再试");
                        view.baseFinish();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Shows the raw server message, without passing it through
                        // ObnoTorUtils.getErrMsg as the other methods do.
                        view.toast(msg);
                        view.baseFinish();
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        view.toast(errmsg);
                    }
                });
    }

    @Override
    public void redPacketsWars(String redId) {
        keepUnit();
        imUnit = new BeanNetUnit<RedPacketBean>()
                .setCall(IMCallManager.redPacketWars(redId))
                .request(new NetBeanListener<RedPacketBean>() {
                    @Override
                    public void onSuc(RedPacketBean bean) {
                        Log.e("red", "wars = " + bean.toString());
                        v.getList(bean);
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
                                redPacketsWars(redId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // getErrMsg builds the displayed text from the numeric code and the server
                        // message. The same helper is used by every server-error path except the
                        // one in getRedPacketState.
                        String err = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(err, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                redPacketsWars(redId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        v.toast(errmsg);
                    }
                });
    }

    @Override
    public void getTicket(String receiverId, String youHuiQuanId, String ticketZzId) {
        keepUnit();
        imUnit = new BeanNetUnit<TicketResultBean>()
                .setCall(IMCallManager.getTicket(receiverId, youHuiQuanId, ticketZzId))
                .request(new NetBeanListener<TicketResultBean>() {
                    @Override
                    public void onSuc(TicketResultBean bean) {
                        Log.e("ticket", "tickets = " + bean.toString());
                        v.getList(bean);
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
                                getTicket(receiverId, youHuiQuanId, ticketZzId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String err = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(err, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getTicket(receiverId, youHuiQuanId, ticketZzId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                    }
                });
    }

    @Override
    public void getGroups(final String targetId) {
        keepUnit();
        imUnit = new BeanNetUnit<List<GroupBean>>()
                .setCall(IMCallManager.getYFGroups(targetId))
                .request(new NetBeanListener<List<GroupBean>>() {
                    @Override
                    public void onSuc(List<GroupBean> list) {
                        v.getGroups(list);
                        // Saving the list here means the stored groups match the last successful
                        // fetch. A failed fetch leaves whatever was saved before.
                        IMDaoHelper.getInstance().saveGroupList(list);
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
                                getGroups(targetId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGroups(targetId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        // A refused request is only written to the log with the text from
                        // getErrMsg; the user sees nothing.
                        String s = ObnoTorUtils.getErrMsg(code, errmsg);
                        Log.e("errmsg", "errmsg = " + s);
                    }


                });
    }


    @Override
    public void getInfo(String userId) {
        keepUnit();
        imUnit = new BeanNetUnit<UserInfoBean>()
                .setCall(UserCallManager.getUserContacts(userId))
                .request(new NetBeanListener<UserInfoBean>() {
                    @Override
                    public void onSuc(UserInfoBean bean) {
                        v.getPersonInfo(bean);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }

                    @Override
                    public void onFail(String code, String errmsg) {

                    }
                });
    }

    @Override
    public void adminDealGroup(final String groupId, final String askerId, final String confirm) {
        keepUnit();
        imUnit = new BeanNetUnit<String>()
                .setCall(IMCallManager.dealGroup("1", groupId, askerId, confirm, null))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        // Success reports the tag "5" with the caller's own confirm value, not the
                        // server's reply. agreeInGroup and inviteMembers report under the same
                        // tag.
                        v.dealResult("5", confirm);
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
                                adminDealGroup(groupId, askerId, confirm);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                adminDealGroup(groupId, askerId, confirm);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {

                    }
                });
    }

    @Override
    public void agreeInGroup(final String groupId, final String confirm) {
        keepUnit();
        imUnit = new BeanNetUnit<String>()
                .setCall(IMCallManager.dealGroup("2", groupId, null, confirm, null))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {

                        // Like adminDealGroup, this echoes confirm under tag "5" and ignores the
                        // body the server returns.
                        v.dealResult("5", confirm);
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
                                agreeInGroup(groupId, confirm);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                agreeInGroup(groupId, confirm);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {

                    }
                });
    }

    @Override
    public void deleteGroupMembers(final String groupId, String members) {
        keepUnit();
        imUnit = new BeanNetUnit<String>()
                .setCall(IMCallManager.dealGroup("3", groupId, null, null, members))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        Log.e("deal", "3 = " + result);

                        // Unlike the "5" cases, the server's own result string is passed on, under
                        // tag "3".
                        v.dealResult("3", result);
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
                                deleteGroupMembers(groupId, members);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                deleteGroupMembers(groupId, members);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {

                    }
                });
    }

    @Override
    public void quitGroup(final String groupId) {
        keepUnit();
        imUnit = new BeanNetUnit<String>()
                .setCall(IMCallManager.dealGroup("4", groupId, null, null, null))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        Log.e("deal", "4 = " + result);
                        v.dealResult("4", result);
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
                                quitGroup(groupId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                quitGroup(groupId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {

                    }
                });
    }

    @Override
    public void getGroupMembers(final String groupId) {
        keepUnit();
        imUnit = new BeanNetUnit<PageBean<GroupMemberBean>>()
                .setCall(IMCallManager.getGroupMembers(groupId, "1", "100"))
                .request(new NetBeanListener<PageBean<GroupMemberBean>>() {
                    @Override
                    public void onSuc(PageBean<GroupMemberBean> bean) {
                        // The PageBean wrapper is dropped here, so the view never learns the total
                        // count or whether more members exist.
                        v.getList(bean.getList());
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
                                getGroupMembers(groupId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGroupMembers(groupId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {

                    }
                });
    }


    @Override
    public void getMobileContacts(final String phones, final String groupId) {
        keepUnit();
        imUnit = new BeanNetUnit<ContactResultBean>()
                .setCall(IMCallManager.getMobileContacts(phones, groupId))
                .request(new NetBeanListener<ContactResultBean>() {
                    @Override
                    public void onSuc(ContactResultBean bean) {
                        v.getList(bean);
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
                                getMobileContacts(phones, groupId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getMobileContacts(phones, groupId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        // Here a refused request is handled like a server error: it shows the same
                        // layout with a retry. Without this, a refusal would leave the screen
                        // without any message.
                        String errMsg = ObnoTorUtils.getErrMsg(code, errmsg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getMobileContacts(phones, groupId);
                            }
                        });
                    }
                });
    }

    @Override
    public void getTeamContacts(final String phones, final String teamId) {
        keepUnit();
        imUnit = new BeanNetUnit<ContactResultBean>()
                .setCall(TeamCallManager.teamCommunication(phones, teamId))
                .request(new NetBeanListener<ContactResultBean>() {
                    @Override
                    public void onSuc(ContactResultBean bean) {
                        v.getList(bean);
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
                                getTeamContacts(phones, teamId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getTeamContacts(phones, teamId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, errmsg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getTeamContacts(phones, teamId);
                            }
                        });
                    }
                });
    }

    @Override
    public void inviteMembers(final String member, final String groupId) {
        keepUnit();
        imUnit = new BeanNetUnit<Object>()
                .setCall(IMCallManager.inviteJoinGroup(member, groupId))
                .request(new NetBeanListener<Object>() {
                    @Override
                    public void onSuc(Object result) {
                        v.dealResult("5", member);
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
                                inviteMembers(member, groupId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                inviteMembers(member, groupId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        v.toast(errmsg);
                    }
                });
    }

    @Override
    public void getComments() {
        keepUnit();
        imUnit = new BeanNetUnit<PageNBean<PushNotifyBean>>()
                .setCall(IMCallManager.getComments("1", "200"))
                .request(new NetBeanListener<PageNBean<PushNotifyBean>>() {
                    @Override
                    public void onSuc(PageNBean<PushNotifyBean> bean) {
                        v.getList(bean.getList());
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
                                getComments();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getComments();
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {

                    }
                });
    }

    @Override
    public void getInfoMsg(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Paging restarts on a refresh and on the very first call, when currPage is still null. In
        // both cases onReload runs before the request goes out. A load-more call with currPage set
        // keeps the current page and rows.
        if (isRefresh || currPage == null) {
            currPage = new PageNBean<>();
            v.onReload();
        }
        // The next page number is worked out for this request only; currPage changes only when the
        // server answers, so the retries offered by the error layouts below ask for the same page.
        // For example, if a fresh page object holds 0, the first request asks for page 1; once the
        // server answers page 1, the next call asks for page 2.
        final int pageNo = currPage.getPageNo() + 1;
        keepUnit();
        imUnit = new BeanNetUnit<PageNBean<InfoMsgBean>>()
                .setCall(IMCallManager.getInfoMsgs(String.valueOf(pageNo), String.valueOf(currPage.getPageSize())))
                .request(new NetBeanListener<PageNBean<InfoMsgBean>>() {
                    @Override
                    public void onSuc(PageNBean<InfoMsgBean> bean) {
                        // An empty page leaves currPage as it was. A load-more after listed rows
                        // ends paging; otherwise the empty layout shows, a refresh first dropping
                        // the old rows. Its retry repeats the call in the same mode, which asks
                        // for the same page again.
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            if (isRefresh) {
                                mDatas.clear();
                            } else if (!CollectionUtil.isEmpty(mDatas)) {
                                v.toast(R.string.common_load_all);
                                v.onLoadAll();
                                return;
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getInfoMsg(isRefresh);
                                }
                            });
                        } else {
                            // Only a non-empty reply advances the page, by adopting the server's
                            // PageNBean whole, with its page number, total and size.
                            currPage = bean;
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            mDatas.addAll(bean.getList());
                            // The whole accumulated list is passed each time, not just the new
                            // rows, so the view can replace its data. For example, two pages of 10
                            // give the view 10 rows and then 20.
                            v.getList(mDatas);
                            // The end is found when the returned page number equals the total page
                            // count. For example, with totalPage 3, the third successful load-more
                            // returns pageNo 3, so it toasts and calls onLoadAll. A refresh that
                            // lands on the last page calls onLoadAll without the toast.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                if (!isRefresh)
                                    v.toast(R.string.common_load_all);
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // A full progress indicator appears only when no rows are listed yet or on
                        // a refresh. A load-more over rows already shown runs without one.
                        if (CollectionUtil.isEmpty(mDatas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // Calls the view's onLoadFinished after hideProgress on every outcome that
                        // reaches this callback, so whichever loading state the view started ends
                        // here.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry passes the captured mode. Since currPage changes only
                                // on success, a failed load-more is retried for the same page
                                // number.
                                getInfoMsg(isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getInfoMsg(isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        // A refusal only shows a toast and leaves currPage and mDatas as they
                        // were, so the next call asks for the same page again.
                        v.toast(errmsg);
                    }
                });
    }

    @Override
    public void checkInGroup(final String groupId, final String member) {
        keepUnit();
        imUnit = new BeanNetUnit<String>()
                .setCall(IMCallManager.checkInGroup(groupId, member))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        v.dealResult("6", result);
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
                                checkInGroup(groupId, member);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                checkInGroup(groupId, member);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        v.toast(errmsg);
                    }
                });
    }

    @Override
    public void inviteJoinTeam(final String phone, final String teamId) {
        keepUnit();
        imUnit = new BeanNetUnit<String>()
                .setCall(TeamCallManager.inviteTeam(phone, teamId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        v.dealResult("6", phone);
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
                                inviteJoinTeam(phone, teamId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                inviteJoinTeam(phone, teamId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String errmsg) {
                        v.toast(errmsg);
                    }
                });
    }

    @Override
    public void checkPwd(String userId, String password,String unix,String memberId) {
        keepUnit();
        imUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getCheckPayPwdData(userId, password,unix,memberId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        // Success reports with a null tag and the server's reply, which sets this
                        // apart from every tagged dealResult call above.
                        v.dealResult(null, result);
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
                                checkPwd(userId, password,unix,memberId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                checkPwd(userId, password,unix,memberId);
                            }
                        });
                    }


                    @Override
                    public void onFail(String code, String errmsg) {
                        // As with the contact lookups, a refused check gets the server-error
                        // layout and a retry with the same four arguments.
                        String errMsg = ObnoTorUtils.getErrMsg(code, errmsg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                checkPwd(userId, password,unix,memberId);
                            }
                        });
                    }
                });
    }

    /**
     * 查询用户车队标记，结果中的 flag 交给视图
     *
     * @param userId
     */
    @Override
    public void getUserTeamMoney(final String userId) {
        // No progress indicator is shown, since onLoadStart and onLoadFinished are empty. Every
        // failure kind opens a dialog whose button closes it and sends the request again for the
        // same userId.
        keepUnit();
        imUnit = new BeanNetUnit<>()
                .setCall(UserCallManager.getUserTeamCall(userId)).request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        // The reply is a JSON text parsed with fastjson. An empty reply, or an
                        // object without a "flag" key, reaches no view callback. For example,
                        // {"flag":1} leads to onTeamMoneyManager("1"), because getString turns the
                        // number into text.
                        if (!StringUtil.isEmpty(result)) {
                            JSONObject jsonObject = JSON.parseObject(result);
                            if (jsonObject.containsKey("flag")) {
                                v.onTeamMoneyManager(jsonObject.getString("flag"));
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A refusal uses the system-error dialog with getErrMsg's text, so the
                        // user can retry from it just as with a server error.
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
     * 用户车队列表
     *
     * @param userId
     */
    @Override
    public void getUserTeamMoneyList(final String userId) {
        // Passes the list from UserCallManager.getUserTeamMoneyListCall unchanged to
        // onTeamMoneyList. No progress indicator is shown, and all three failure kinds share the
        // dialog retry pattern of getUserTeamMoney.
        keepUnit();
        imUnit = new BeanNetUnit<>()
                .setCall(UserCallManager.getUserTeamMoneyListCall(userId)).request(new NetBeanListener<List<MyTeamBean>>() {
                    @Override
                    public void onSuc(List<MyTeamBean> bean) {
                        v.onTeamMoneyList(bean);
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
                        // A lost connection gets the separate network-error dialog, which is given
                        // no message text. Its button closes it and requests the list again.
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

                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }
                });
    }
}
