/*
 * Runs three requests for one competition's comments: a paged comment list, a reply with text and
 * picked media, and a delete. getMatchLiveBroadcastData raises the shared currPage number and
 * sends the call from MatchCallManager. On success it appends the comment page nested in a
 * MatchDetailBean to datas, and the failure callbacks lower the number again. All three requests
 * are stored in the one matchLiveBroadcastNetUnit field, so cancelBiz reaches only the last one
 * started. Reply and delete leave datas and currPage alone, report success through
 * onMatchPublishContent and onDeleteSuc, and their error layouts retry with the same arguments.
 */
package com.obnotor.golf.match.presenter.impl;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchDetailBean;
import com.obnotor.golf.match.bean.MatchLiveBroadCastBean;
import com.obnotor.golf.match.presenter.MatchLiveBroadcastPresenter;
import com.obnotor.golf.match.view.MatchLiveBroadcastView;

import java.util.ArrayList;
import java.util.List;

public class MatchLiveBroadcastPresenterImpl extends MatchLiveBroadcastPresenter<MatchLiveBroadcastView> {
    /**
     * Comments collected across pages; only the list request fills or clears it, and on list
     * errors its emptiness picks a full-screen layout over a toast.
     */
    List<MatchLiveBroadCastBean> datas = new ArrayList<>();
    /**
     * Shared by the list, reply and delete requests, each call overwriting it.
     */
    BeanNetUnit matchLiveBroadcastNetUnit;
    /**
     * Page number for the next list request; after a success it is the comment page nested in the
     * answer.
     */
    PageNBean currPage;
    boolean isRefresh;

    @Override
    public void cancelBiz() {
        // Cancels only the request started last, whichever of the three it was.
        cancelRequest(matchLiveBroadcastNetUnit);
    }

    @Override
    public void getMatchLiveBroadcastData(final boolean isRefresh, final String competitionId) {
        // currPage is only created here on refresh, so the first list load must pass true; inside
        // the listener isRefresh is the parameter, which hides this field.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean<>();
            v.onReload();
        }
        // The number is raised before the call is built; the failure callbacks lower currPage
        // again, whichever object it holds when they run.
        currPage.setPageNo(currPage.getPageNo() + 1);
        matchLiveBroadcastNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.getMatchLiveBroadcastCall(currPage, competitionId)).
                request(new NetBeanListener<MatchDetailBean>() {
                    @Override
                    public void onSuc(MatchDetailBean bean) {

                        // A null answer shows the empty layout and leaves currPage raised; its
                        // retry calls again with the same arguments, raising the number once more.
                        if (bean == null) {
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchLiveBroadcastData(isRefresh, competitionId);
                                }
                            });

                        } else {
                            // The comment page inside the detail becomes currPage, so the next
                            // load-more continues from the server's number.
                            currPage = bean.getMatchComments();
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(bean.getMatchComments().getList());
                            // The view gets the whole detail first, then the accumulated comments.
                            v.onListSuc(bean);
                            v.onListOnLine(datas);

                            // Paging ends at or past the total: e.g. page 3 of 3, or page 1 with a
                            // total of 0, both reach onLoadAll, with the toast shown only on a
                            // load-more.
                            if (currPage.getPageNo() >= currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Steps back the raise made for this request so a retry asks for the same
                        // page again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchLiveBroadcastData(isRefresh, competitionId);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        //第一次数据为空时或者是刷新的时候才显示加载进度
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchLiveBroadcastData(isRefresh, competitionId);
                                }
                            });
                        } else {
                            // A network error has no message, so a fixed string resource is shown.
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchLiveBroadcastData(isRefresh, competitionId);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }


    @Override
    public void getMatchCommitReply(final String content, final List<LocalMedia> path, final String competitionId) {
        // Posts the text and picked media for the competition; datas and currPage are untouched,
        // and success only calls onMatchPublishContent.
        matchLiveBroadcastNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.getMatchReplyCall(content, path, competitionId)).
                request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {

                            v.onMatchPublishContent();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A rejected reply only toasts the message, with no retry, while the
                        // network and system errors below take over the screen with a layout whose
                        // retry resends the same content and media.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }

                    @Override
                    public void onLoadStart() {
                       // Progress always shows here, whether or not comments are listed.
                       v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Only progress is hidden; the list's v.onLoadFinished is not called for a
                        // reply.
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {

                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchCommitReply(content,
                                            path, competitionId);
                                }
                            });

                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);

                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchCommitReply(content,
                                            path, competitionId);
                                }
                            });

                    }
                });
    }

    @Override
    public void deleteMatchComment(final String competitionId, final String commentId) {
        // Deletes one comment by id; success only reports onDeleteSuc and leaves datas as it was.
        matchLiveBroadcastNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.deleteMatchComment(competitionId, commentId)).
                request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {

                        v.onDeleteSuc();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Unlike a rejected reply, a rejected delete shows the full-screen error
                        // layout, and its retry sends the same delete again.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                deleteMatchComment(competitionId,
                                        commentId);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Hides progress only, as for a reply.
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {

                        // Every delete failure takes over the screen, even with comments listed.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                deleteMatchComment(competitionId,
                                        commentId);
                            }
                        });

                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);

                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                deleteMatchComment(competitionId,
                                        commentId);
                            }
                        });

                    }
                });
    }
}
