/*
 * Runs three network requests for a match scoring screen and sends each outcome to the matching
 * callback. One fetches recorded scores for a match, a hole and a member list. One submits a score
 * payload as a JSON string, and one fetches member scores for a competition. Each request is built
 * from a MatchCallManager call and started with request(). The BeanNetUnit that comes back is
 * stored in the single shared matchdetailNetUnit field, which cancelBiz passes to cancelRequest.
 * Every onFail, onNetErr and onSysErr path opens a dialog whose first button dismisses it and
 * reissues the same request with the captured arguments, and whose second button dismisses it and
 * calls baseFinish.
 */
package com.obnotor.golf.match.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchRecordSoreBean;
import com.obnotor.golf.match.bean.MemberScoreResultBean;
import com.obnotor.golf.match.presenter.MatchLiveScorePresenter;
import com.obnotor.golf.match.view.MatchLiveScoreView;

public class MatchLiveScorePresenterImpl extends MatchLiveScorePresenter<MatchLiveScoreView> {

    /**
     * Holds whichever request was started last, because all three methods overwrite it. An earlier
     * request that is still running is no longer referenced here once another one starts. The
     * initial unparameterised instance gives cancelBiz a non-null unit even before any request has
     * been made.
     */
    BeanNetUnit matchdetailNetUnit = new BeanNetUnit();

    @Override
    public void cancelBiz() {
        // Cancels only the unit currently stored, meaning the most recent of
        // getMatchLiveScoreData, commitScore or getScore.
        cancelRequest(matchdetailNetUnit);
    }

    @Override
    public void getMatchLiveScoreData(String matchId, String holeId, String memberIds) {
        // The anonymous listener captures matchId, holeId and memberIds. Every retry path below
        // therefore calls this method again with exactly those values, which builds a fresh call
        // and replaces matchdetailNetUnit.
        matchdetailNetUnit = new BeanNetUnit<MatchRecordSoreBean>().setCall(MatchCallManager.getRecordScoreMsg(matchId, holeId, memberIds)).request(new NetBeanListener<MatchRecordSoreBean>() {
            @Override
            public void onSuc(MatchRecordSoreBean data) {
                // A successful but null body is treated as empty content. The empty layout's retry
                // re-requests, so onMatchLiveScoreData is only ever given a non-null bean.
                if (data == null)
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getMatchLiveScoreData(matchId,holeId,memberIds);
                        }
                    });
                else
                    v.onMatchLiveScoreData(data);

            }

            @Override
            public void onFail(String code, String message) {
                // getErrMsg turns the string code and the server message into the dialog text;
                // onSysErr below uses the same helper with an int code instead.
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the retry, so it is already gone if the
                        // new request fails and opens another one.
                        dialog.dismiss();
                        getMatchLiveScoreData(matchId,holeId,memberIds);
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
                // showProgress here and hideProgress in onLoadFinished bracket the request; none
                // of the result callbacks touch the progress indicator themselves.
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }

            @Override
            public void onNetErr() {
                // Network errors use a dialog with no message text, but its retry and leave
                // buttons behave the same as in onFail.
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getMatchLiveScoreData(matchId,holeId,memberIds);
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
            public void onSysErr(int code, String message) {
                // The code arrives as an int here rather than a String, but it is turned into the
                // same kind of dialog text as in onFail.
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getMatchLiveScoreData(matchId,holeId,memberIds);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });

            }
        });
    }

    @Override
    public void commitScore(String json) {
        // The JSON is sent as given, and every retry resends the identical string. Unlike the two
        // fetches, the success body goes to submitScore with no null check, so a null String
        // reaches it unchanged.
        matchdetailNetUnit = new BeanNetUnit<String>().setCall(MatchCallManager.commitScore(json)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String str) {
                v.submitScore(str);
            }

            @Override
            public void onFail(String code, String message) {
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                // A rejected submission offers to resend the same json or to leave the screen;
                // nothing is cleared in between.
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commitScore(json);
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

            @Override
            public void onNetErr() {
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commitScore(json);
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
            public void onSysErr(int code, String message) {
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        commitScore(json);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }
        });
    }

    @Override
    public void getScore(String competitionId) {
        // On success only data.getMemberScores() is handed to getScores. A null bean shows the
        // empty layout instead of being dereferenced, and its retry calls getScore again with the
        // same competitionId.
        matchdetailNetUnit = new BeanNetUnit<MemberScoreResultBean>().setCall(MatchCallManager.getScore(competitionId)).request(new NetBeanListener<MemberScoreResultBean>() {
            @Override
            public void onSuc(MemberScoreResultBean data) {
                if (data == null)
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getScore(competitionId);
                        }
                    });
                else
                    v.getScores(data.getMemberScores());
            }

            @Override
            public void onFail(String code, String message) {
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getScore(competitionId);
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

            @Override
            public void onNetErr() {
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getScore(competitionId);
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
            public void onSysErr(int code, String message) {
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getScore(competitionId);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }
        });
    }
}
