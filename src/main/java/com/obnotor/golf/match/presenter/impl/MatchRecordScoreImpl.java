/*
 * Drives score recording for a competition through three requests: verifying a secret key, loading
 * the players, and choosing a member. Each request's BeanNetUnit replaces scoreUnit, which
 * cancelBiz cancels. Successes are reported through suc, getPlayers and chooseMemberResult.
 * Business failures are handled differently per request. A rejected key clears the input instead
 * of retrying. A rejected player load offers a retry or clearInput. A rejected member choice
 * passes the raw message to strResult. Network and system errors on all three requests offer a
 * retry with the same arguments or baseFinish.
 */
package com.obnotor.golf.match.presenter.impl;

import android.content.DialogInterface;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchScoreMembers;
import com.obnotor.golf.match.presenter.MatchRecordScorePresenter;
import com.obnotor.golf.match.view.MatchRecordScoreView;

public class MatchRecordScoreImpl extends MatchRecordScorePresenter<MatchRecordScoreView> {
    /**
     * Starts as an unparameterised instance so that cancelBiz has a non-null unit before any
     * request. Every method overwrites it, so only the latest request can be reached from here.
     */
    BeanNetUnit scoreUnit = new BeanNetUnit();

    @Override
    public void checkSecKey(final String competitionId, final String secKey) {
        // The parameters are final so the listener can capture them; retries after network and
        // system errors resend the same competitionId and secKey.
        scoreUnit = new BeanNetUnit<String>().setCall(MatchCallManager.checkSecKey(competitionId, secKey)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String data) {
                // The response String is not examined; reaching onSuc is all that counts as
                // acceptance.
                v.suc();
            }

            @Override
            public void onFail(String code, String message) {
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                // A business failure here has no retry button. The first button dismisses the
                // dialog and calls clearInput, so that a different key can be typed. The second
                // button leaves the screen.
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.clearInput();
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
                // showProgress here and hideProgress in onLoadFinished bracket each request in
                // this class; the result callbacks leave the progress indicator alone.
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
                        checkSecKey(competitionId, secKey);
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
                // A system error, unlike onFail, does retry with the same key, because the key
                // itself was not rejected by a business response.
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        checkSecKey(competitionId, secKey);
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
    public void getPlayer(final String competitionId) {
        // The competitionId is captured, so every retry path reloads the players for the same
        // competition.
        scoreUnit = new BeanNetUnit<MatchScoreMembers>().setCall(MatchCallManager.getPlayerMember(competitionId)).request(new NetBeanListener<MatchScoreMembers>() {
            @Override
            public void onSuc(MatchScoreMembers members) {
                // members goes to getPlayers without a null check, so a null body reaches it as
                // null.
                v.getPlayers(members);
            }

            @Override
            public void onFail(String code, String message) {
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                // On a business failure the first button retries with the same competitionId. The
                // second button calls clearInput instead of finishing, so the user stays on the
                // screen.
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getPlayer(competitionId);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.clearInput();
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
                        getPlayer(competitionId);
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
                        getPlayer(competitionId);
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
    public void chooseMember(final String competitionId, final String memberId, final String memberName, final String memberIds) {
        // All four arguments are captured and resent unchanged when the user retries after a
        // network or system error.
        scoreUnit = new BeanNetUnit<String>().setCall(MatchCallManager.chooseMember(competitionId, memberId, memberName, memberIds)).request(new NetBeanListener<String>() {
            @Override
            public void onSuc(String data) {
                // data is discarded; reaching onSuc is enough to trigger chooseMemberResult.
                v.chooseMemberResult();
            }

            @Override
            public void onFail(String code, String message) {
                // Only the raw message is forwarded. The code is dropped, getErrMsg is not
                // applied, and no dialog or retry is offered.
                v.strResult(message);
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
                        chooseMember(competitionId, memberId, memberName, memberIds);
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
                        chooseMember(competitionId, memberId, memberName, memberIds);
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
    public void cancelBiz() {
        // Cancels only the unit in scoreUnit, meaning the most recent of checkSecKey, getPlayer or
        // chooseMember.
        cancelRequest(scoreUnit);
    }
}
