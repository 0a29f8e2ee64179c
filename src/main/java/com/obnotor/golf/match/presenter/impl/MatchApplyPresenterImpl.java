/*
 * Loads what a match sign-up screen needs and submits the sign-up order, passing each server
 * result straight to the view. Every request method follows one path: the unit in applyUnit is
 * pushed onto startedUnits, a new BeanNetUnit is built from a call factory and started, and the
 * unit that request(...) returns becomes applyUnit. Listener callbacks then drive the view:
 * progress on start and finish where shown, the result on success, and a dialog or toast on
 * failure whose retry button calls the same method again with the same argument. cancelBiz walks
 * the shared list and then the current field, so it reaches every unit started since the last
 * cancel.
 */
package com.obnotor.golf.match.presenter.impl;

import android.content.DialogInterface;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchApplyMessage;
import com.obnotor.golf.match.bean.MatchTeamBean;
import com.obnotor.golf.match.presenter.MatchApplyPresenter;
import com.obnotor.golf.match.view.MatchApplyView;
import com.obnotor.golf.mine.UserCallManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 赛事报名
 */
public class MatchApplyPresenterImpl extends MatchApplyPresenter<MatchApplyView> {
    /**
     * Holds the unit of the most recent request. It starts as a bare unit that was never given a
     * call, and the first request moves that bare unit into startedUnits along with every later
     * replaced unit.
     */
    BeanNetUnit applyUnit = new BeanNetUnit();

    /**
     * Units that applyUnit held before a newer request replaced them, kept so cancelBiz reaches them.
     */
    private final List<BeanNetUnit> startedUnits = new ArrayList<>();

    /**
     * Fetches the sign-up price data for one match and hands it to the view through
     * getApplyMessage. All three failure paths show a blocking dialog with two buttons: one
     * re-runs this method with the same matchId, the other closes the screen through baseFinish.
     */
    @Override
    public void applyPriceMessage(final String matchId) {
        // The outgoing unit must be saved before the field is overwritten, or cancelBiz could
        // reach only the newest request. The list is emptied only by cancelBiz, so each call,
        // retries included, adds one entry. Example: after applyPriceMessage and then
        // applyMessage, startedUnits holds the bare initial unit and the price unit, while
        // applyUnit holds the message unit.
        startedUnits.add(applyUnit);
        // request(...) starts the call and returns the unit, which is why its result can be stored
        // in the field that cancelBiz reads.
        applyUnit = new BeanNetUnit<>().
                setCall(MatchCallManager.getApplyMessage(matchId)).
                request(new NetBeanListener<MatchApplyMessage>() {

                    @Override
                    public void onSuc(MatchApplyMessage bean) {
                        v.getApplyMessage(bean);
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
                        // The first listener is the retry button and the second the leave button;
                        // each dismisses the dialog before acting, so it does not linger over a
                        // new request or a closing screen.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // A retry goes back through the public method, so the new
                                        // unit is recorded in startedUnits like any other call.
                                        applyPriceMessage(matchId);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        v.baseFinish();
                                    }
                                });
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // The raw code and message go through ObnoTorUtils.getErrMsg first, so the
                        // dialog shows the mapped text and not the server's raw text.
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        applyPriceMessage(matchId);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        v.baseFinish();
                                    }
                                });
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Business failures carry a String code while system errors carry an int,
                        // but both go through ObnoTorUtils.getErrMsg to become the dialog text.
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        applyPriceMessage(matchId);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        v.baseFinish();
                                    }
                                });
                    }
                });
    }

    /**
     * Fetches the sign-up team data for the given type and passes the MatchTeamBean to onListSuc.
     * Error handling matches applyPriceMessage: a dialog whose buttons either retry with the same
     * type or finish the screen.
     */
    @Override
    public void applyMessage(final String type) {
        // Same bookkeeping as every request method here: keep the previous unit reachable for
        // cancelBiz, then replace it.
        startedUnits.add(applyUnit);
        applyUnit = new BeanNetUnit<>().
                setCall(MatchCallManager.getapplyMessage(type)).
                request(new NetBeanListener<MatchTeamBean>() {

                    @Override
                    public void onSuc(MatchTeamBean bean) {
                        v.onListSuc(bean);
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
                                        applyMessage(type);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        v.baseFinish();
                                    }
                                });
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        applyMessage(type);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        v.baseFinish();
                                    }
                                });
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        applyMessage(type);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        v.baseFinish();
                                    }
                                });
                    }
                });
    }

    /**
     * Submits the sign-up order built from the map and hands the returned string to getOrder.
     * Unlike the load methods, a business or system failure only shows a toast with no retry, so
     * the user stays on the screen and can submit again; only a network error opens the
     * retry-or-leave dialog.
     */
    @Override
    public void applyMatchOrder(final Map<String, String> map) {
        startedUnits.add(applyUnit);
        applyUnit = new BeanNetUnit<>().setCall(MatchCallManager.applyMatchOrder(map)).request(
                new NetBeanListener<String>() {

                    @Override
                    public void onSuc(String o) {
                        v.getOrder(o);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.toast(errMsg);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.toast(errMsg);
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // The retry passes the same map instance again, so any
                                        // change made to that map after the first call is sent
                                        // with the retry.
                                        applyMatchOrder(map);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        v.baseFinish();
                                    }
                                });
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }
                }
        );
    }

    /**
     * Asks for a team money flag for the given id with no progress indicator. The view hears back
     * only when the body is a non-empty string whose parsed object holds a "flag" key; an empty
     * body or an object without that key ends with no view call.
     */
    @Override
    public void getUserTeamMoney(final String id) {
        startedUnits.add(applyUnit);
        applyUnit = new BeanNetUnit<>().setCall(UserCallManager.getUserTeamCall(id)).request(new NetBeanListener<String>() {
            // Both load hooks are left empty, so this request and the ones in the methods below
            // run with no progress shown.
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(String s) {
                // StringUtil.isEmpty guards the parse, so JSON.parseObject is reached only with a
                // non-empty body. Example: a body of {"flag":"A"} sends "A" to onTeamMoneyManager,
                // while {} sends nothing.
                if (!StringUtil.isEmpty(s)) {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.containsKey("flag")) {
                        v.onTeamMoneyManager(jsonObject.getString("flag"));
                    }
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                // The second listener is null, so this dialog is given a retry action but no leave
                // action, unlike the dialogs of the methods above.
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getUserTeamMoney(id);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getUserTeamMoney(id);
                    }
                }, null);
            }

            @Override
            public void onNetErr() {
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getUserTeamMoney(id);
                    }
                }, null);
            }
        });
    }

    /**
     * Loads the list of teams for the given type and passes it unchanged to onTeamMoneyList, with
     * the same silent loading and retry-only dialogs as getUserTeamMoney.
     */
    @Override
    public void getUserTeamMoneyList(final String type) {
        startedUnits.add(applyUnit);
        applyUnit = new BeanNetUnit<>().setCall(UserCallManager.getUserTeamMoneyListCall(type)).request(new NetBeanListener<List<MyTeamBean>>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(List<MyTeamBean> s) {
                v.onTeamMoneyList(s);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getUserTeamMoneyList(type);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getUserTeamMoneyList(type);
                    }
                }, null);
            }

            @Override
            public void onNetErr() {
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getUserTeamMoneyList(type);
                    }
                }, null);
            }
        });
    }

    /**
     * Loads the teams through MatchCallManager.getTeams; on success the list is written to the log
     * at error level under the tag "---" and then given to the view's getTeams.
     */
    @Override
    public void getTeams() {
        startedUnits.add(applyUnit);
        applyUnit = new BeanNetUnit<>().setCall(MatchCallManager.getTeams()).request(new NetBeanListener<List<MyTeamBean>>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(List<MyTeamBean> s) {
                Log.e("---", "te---- "+s);
                v.getTeams(s);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTeams();
                    }
                }, null);
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTeams();
                    }
                }, null);
            }

            @Override
            public void onNetErr() {
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTeams();
                    }
                }, null);
            }
        });
    }

    /**
     * Loads the members of one team through TeamCallManager rather than MatchCallManager and
     * passes the list to getTeamMembers; each failure dialog offers only a retry with the same
     * teamId.
     */
    @Override
    public void getTeamMembers(final String teamId) {
        startedUnits.add(applyUnit);
        applyUnit = new BeanNetUnit<>().setCall(TeamCallManager.getBigListManagerMember(teamId)).request(new NetBeanListener<List<TeamMemberListBean>>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(List<TeamMemberListBean> s) {
                v.getTeamMembers(s);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTeamMembers(teamId);
                    }
                }, null);
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
                errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTeamMembers(teamId);
                    }
                }, null);
            }

            @Override
            public void onNetErr() {
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTeamMembers(teamId);
                    }
                }, null);
            }
        });
    }

    /**
     * Every unit started by this presenter, earlier ones and the one currently in applyUnit, is
     * handed to cancelRequest.
     */
    @Override
    public void cancelBiz() {
        // The list is walked first and then cleared, so each saved unit is handed over once per
        // cancel. applyUnit is pushed onto the list only when a later request replaces it, so the
        // current one needs its own call below; it also stays in the field afterwards, so the next
        // request moves it into the list and a later cancelBiz hands it to cancelRequest again.
        for (BeanNetUnit unit : startedUnits) {
            cancelRequest(unit);
        }
        startedUnits.clear();
        cancelRequest(applyUnit);
    }
}
