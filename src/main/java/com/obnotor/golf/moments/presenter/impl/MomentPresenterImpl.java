/*
 * Runs the moments screen's network work: each public method builds a call through
 * MomentCallManager, sends it with a BeanNetUnit and passes results, progress and errors on to the
 * attached MomentsView v. The two feed methods and the goods list share one paging cursor,
 * currPage, and the feed methods also share the growing list mDatas, so they advance, roll back
 * and reset the same page number. Each request object is stored in momentListUnit, replacing
 * whichever request came before, and cancelBiz hands only that latest one to the superclass. Every
 * callback dereferences v, so the view has to be set, for instance through setView, before any
 * request is made. Most error paths offer a retry that calls the same method again with the
 * arguments it captured.
 */
package com.obnotor.golf.moments.presenter.impl;

import android.content.DialogInterface;
import android.os.Handler;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.moments.MomentsUtil;
import com.obnotor.golf.moments.bean.GiftResultBean;
import com.obnotor.golf.moments.bean.MomentDetailBean;
import com.obnotor.golf.moments.bean.MomentsBean;
import com.obnotor.golf.moments.presenter.MomentPresenter;
import com.obnotor.golf.moments.view.MomentsView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter bound to MomentsView; the field v it reports to comes from MomentPresenter and is
 * assigned in setView.
 */
public class MomentPresenterImpl extends MomentPresenter<MomentsView> {

    /**
     * Search type last passed to getMomentList; the feed callbacks use their captured parameter
     * rather than this field.
     */
    private int msearchType;
    /**
     * Latest request started by any method here; each method overwrites it, so earlier requests
     * still in flight can no longer be reached for cancelling.
     */
    private BeanNetUnit momentListUnit;
    /**
     * Paging cursor shared by getMomentList, getFollowMomentList and getDtDynamicGoodsList; null
     * until the first paged call, incremented before each request, decremented on failure, and
     * replaced by the server's PageBean when a feed page arrives with items.
     */
    private PageBean currPage;
    /**
     * Moments gathered across all loaded pages of either feed; the whole list, not just the new
     * page, is handed to onMomentData each time, and only a refresh clears it.
     */
    List<MomentsBean> mDatas = new ArrayList<>();
    /**
     * Refresh flag of the most recent feed call; the feed callbacks read their own captured
     * parameter, while getDtDynamicGoodsList reads this field to decide whether to restart paging.
     */
    boolean isRefresh;
    /**
     * Page number that getDtDynamicGoodsList last sent.
     */
    int  pageNo;

    /**
     * Loads the next page of the main feed, or page one again on refresh. Example: after the
     * server answered page 2 of 5, a load-more asks for page 3; if that fails the number drops
     * back to 2, so a retry asks for 3 again instead of skipping it.
     */
    @Override
    public void getMomentList(final boolean isRefresh, final int searchType) {
        // Records the flag for getDtDynamicGoodsList; the listener below keeps using the final
        // parameter, which shadows this field, so later calls do not change how this response is
        // handled.
        MomentPresenterImpl.this.isRefresh = isRefresh;
        msearchType = searchType;
        // A refresh, or the first call ever, throws away the old cursor and tells the view to
        // reload before the new page number is computed.
        if (isRefresh || currPage == null) {
            currPage = new PageBean();
            v.onReload();
        }
        // The page number is raised before the call is built because the call is made from
        // currPage and so carries the number being requested.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // Assigning here makes this request the one cancelBiz will cancel.
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getMomentListCall(MomentsUtil.getNetSearchType(searchType), currPage))
                .request(new NetBeanListener<PageBean<MomentsBean>>() {
                    @Override
                    public void onSuc(PageBean<MomentsBean> bean) {
                        // An empty page keeps currPage at the number just requested. A load-more
                        // with moments listed ends paging; otherwise a refresh clears mDatas and
                        // the empty layout is shown, and its retry repeats the same kind of call.
                        if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(mDatas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(bean.getList())) {
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMomentList(isRefresh, searchType);
                                }
                            });
                        } else {
                            // Adopting the server's page makes its pageNo and totalPage the base
                            // for the next increment and for the end-of-list test below.
                            currPage = bean;
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            // After a refresh has cleared it, the new items start the list; on a
                            // load-more they are appended after the items already shown.
                            mDatas.addAll(bean.getList());
                            v.onMomentData(mDatas);
                            // End of paging is an exact match of the returned page number with the
                            // total, e.g. pageNo 3 of totalPage 3; a refresh that lands on the
                            // last page calls onLoadAll but skips the toast, since the user did
                            // not ask for more.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Undoes the increment from the start of the call so that the retry, which
                        // increments again, requests the same page.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        // The view is shown the text returned by ObnoTorUtils.getErrMsg for this
                        // code and message, not the server's raw message.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                di.dismiss();
                                // The retry re-enters getMomentList with the captured flag and
                                // search type, so a failed refresh retries as a refresh and a
                                // failed load-more as a load-more.
                                getMomentList(isRefresh, searchType);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        // The full progress indicator appears only when nothing is listed yet or
                        // on a refresh; a load-more under existing items gets no progress
                        // indicator here.
                        if (CollectionUtil.isEmpty(mDatas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // Both the progress indicator and the view's own loading state are ended
                        // when the request completes.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // A network failure also rolls the page number back before offering a
                        // retry dialog, for the same reason as in onFail.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                di.dismiss();
                                getMomentList(isRefresh, searchType);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // A system error takes the same rollback and dialog path as onFail, only
                        // with an int code.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                di.dismiss();
                                getMomentList(isRefresh, searchType);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Loads the followed-users feed through getMomentListFollowCall with the same paging rules as
     * getMomentList, but it does not store the search type. Because currPage and mDatas are
     * shared, a non-refresh call here right after the main feed continues that feed's page number
     * and appends to the same list; only a refresh starts cleanly.
     */
    @Override
    public void getFollowMomentList(final boolean isRefresh, final int searchType) {
        // Stored for getDtDynamicGoodsList; the callbacks below again use the captured parameter.
        MomentPresenterImpl.this.isRefresh = isRefresh;
        if (isRefresh || currPage == null) {
            currPage = new PageBean();
            v.onReload();
        }
        // Raised before the call is built so the follow call asks for the next page.
        currPage.setPageNo(currPage.getPageNo() + 1);
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getMomentListFollowCall(MomentsUtil.getNetSearchType(searchType), currPage))
                .request(new NetBeanListener<PageBean<MomentsBean>>() {
                    @Override
                    public void onSuc(PageBean<MomentsBean> bean) {
                        if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(mDatas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(bean.getList())) {
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getFollowMomentList(isRefresh, searchType);
                                }
                            });
                        } else {
                            // Replacing the cursor with the server's page keeps the next increment
                            // and the end test in step with the server.
                            currPage = bean;
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            mDatas.addAll(bean.getList());
                            v.onMomentData(mDatas);
                            // Same last-page test as the main feed: an exact match of pageNo and
                            // totalPage ends paging, with a toast only on a load-more.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Rolls the page back so the retry dialog requests the same page again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                di.dismiss();
                                getFollowMomentList(isRefresh, searchType);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        // As in the main feed, the progress indicator is only shown for a first
                        // load or a refresh.
                        if (CollectionUtil.isEmpty(mDatas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // Hiding is delayed by 500 ms through a Handler built on the calling
                        // thread's Looper, so that thread must have one; the hide and the view's
                        // finish notice run together after the delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.hideProgress();
                                v.onLoadFinished();
                            }
                        },500);

                    }

                    @Override
                    public void onNetErr() {
                        // Network failures undo the page increment before showing the retry
                        // dialog.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                di.dismiss();
                                getFollowMomentList(isRefresh, searchType);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // System errors undo the increment as well, so the retried call asks for
                        // the same page.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                di.dismiss();
                                getFollowMomentList(isRefresh, searchType);
                            }
                        }, null);
                    }
                });
    }


    /**
     * Fetches one moment's details for the given ids with no paging or shared state; failures
     * replace the content with an error layout whose retry repeats the same request.
     */
    @Override
    public void getDtDetailList(final int dynamicId, final int userid) {

        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getDtDetailListCall(dynamicId, userid))
                .request(new NetBeanListener<MomentDetailBean>() {
                    @Override
                    public void onSuc(MomentDetailBean bean) {
                        v.onDTDetailData(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The mapped message is shown in a full error layout rather than a dialog,
                        // as suits a screen that has nothing else to show.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDetailList(dynamicId, userid);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown on every call, since this screen has no cached list to
                        // keep visible.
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
                                getDtDetailList(dynamicId, userid);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDetailList(dynamicId, userid);
                            }
                        });
                    }
                });
    }

    /**
     * Sends a comment built from the five arguments and passes the server's string to
     * onDTcommentData. A plain failure only toasts the mapped message, while network and system
     * errors show a layout whose retry calls getDtCommentlList with the same arguments. The
     * parameters are captured by the anonymous listeners, so they have to stay effectively final
     * and must not be reassigned in this method.
     */
    @Override
    public void getDtDynamicCommentDataNew(String commentType, String replyUserId, final String dynamicId, String content, String commentUserId) {
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getDtDynamicCommentDataNew(commentType, replyUserId, dynamicId, content, commentUserId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        v.onDTcommentData(data);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A rejected comment leaves the screen as it is and only reports the
                        // mapped message, so the user can edit and send again.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // This retry goes through getDtCommentlList, which builds its call
                                // with getDtDynamicCommentListCall rather than
                                // getDtDynamicCommentDataNew.
                                getDtCommentlList(commentType, replyUserId, dynamicId, content, commentUserId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtCommentlList(commentType, replyUserId, dynamicId, content, commentUserId);
                            }
                        });
                    }
                });
    }


    /**
     * Makes the getDtDynamicCommentListCall request with the same five arguments and the same
     * callbacks as getDtDynamicCommentDataNew; both hand a plain String to onDTcommentData, so the
     * view gets no sign of which request it came from.
     */
    @Override
    public void getDtCommentlList(final String commentType, String replyUserId, final String dynamicId,
                                  String content, String commentUserId) {
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getDtDynamicCommentListCall(commentType, replyUserId, dynamicId, content, commentUserId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        v.onDTcommentData(data);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // As with the new-comment request, a failure only toasts the mapped
                        // message and offers no retry.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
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
                        // Its own retries call this method again with the captured arguments.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtCommentlList(commentType, replyUserId, dynamicId, content, commentUserId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtCommentlList(commentType, replyUserId, dynamicId, content, commentUserId);
                            }
                        });
                    }
                });
    }


    /**
     * Sends a praise request for the moment, with the id turned into a String, and passes the
     * returned CollectionBean to onDynamicPraiseData. itemUserId is not sent; it is only carried
     * along to the network retry.
     */
    @Override
    public void getQzDynamicPraiseDataNew(int dynamicId, final int itemUserId) {
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getQzDynamicPraiseDataNew(String.valueOf(dynamicId)))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onDynamicPraiseData(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Unlike most methods here, the server's message is toasted as received,
                        // without going through ObnoTorUtils.getErrMsg.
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
                        // Only a network failure offers a retry; the failure and system-error
                        // paths just toast.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getQzDynamicPraiseDataNew(dynamicId, itemUserId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // System errors are also only toasted with the raw message, leaving the
                        // current screen in place.
                        v.toast(msg);
                    }
                });
    }

    /**
     * Makes the geQzDynamicPraiseCall request for the moment and reports to the same
     * onDynamicPraiseData as getQzDynamicPraiseDataNew, but every failure here shows an error
     * layout with a retry instead of a toast.
     */
    @Override
    public void getDtDynamicPraiseList(final int dynamicId, final int itemUserId) {
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.geQzDynamicPraiseCall(String.valueOf(dynamicId)))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onDynamicPraiseData(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failure and system error share the mapped message and the full error
                        // layout.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicPraiseList(dynamicId, itemUserId);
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
                                getDtDynamicPraiseList(dynamicId, itemUserId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicPraiseList(dynamicId, itemUserId);
                            }
                        });
                    }
                });
    }

    /**
     * Attaches the view that every callback in this presenter reports to; a later call replaces
     * it.
     */
    @Override
    public void setView(MomentsView v) {
        this.v = v;
    }

    /**
     * Fetches the gift group for groupId and passes the returned String to onDynamicGoodsGift, the
     * same view method name that getDtDynamicGoodsList calls with a GiftResultBean, so the
     * overload chosen follows the argument type.
     */
    @Override
    public void getGiftGroup(final String groupId) {
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getGiftGroup(groupId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        v.onDynamicGoodsGift(data);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failures replace the content with an error layout whose retry asks for
                        // the same group again.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGiftGroup(groupId);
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
                                getGiftGroup(groupId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGiftGroup(groupId);
                            }
                        });
                    }
                });
    }

    /**
     * Loads the next page of goods using the shared cursor. It starts again only when the field
     * isRefresh, left by the last feed call, is true or no cursor exists; otherwise it goes on
     * from whatever page number currPage holds, and it never calls onReload.
     */
    @Override
    public void getDtDynamicGoodsList() {
        isRefresh = isRefresh;
        if (isRefresh || currPage == null) {
            currPage = new PageBean();
        }
        // Example: with currPage at 2 this request asks for page 3; if it fails the number drops
        // back to 2, so the retry asks for 3 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        pageNo=  currPage.getPageNo();
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getDtGoodsListCall(currPage))
                .request(new NetBeanListener<GiftResultBean>() {
                    // The response is passed on whole; currPage is not replaced by anything the
                    // server returns, so the next call simply adds one to the number sent this
                    // time.
                    @Override
                    public void onSuc(GiftResultBean bean) {
                        v.onDynamicGoodsGift(bean);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The rollback keeps the number matched to the last page that was actually
                        // loaded.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicGoodsList();
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown on every page request, since this method keeps no list
                        // of its own.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // A network failure rolls the page back before the error layout is shown,
                        // so its retry requests the same page.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicGoodsList();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Here the raw message is toasted first, and the error layout then shows
                        // the mapped message.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.toast(msg);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicGoodsList();
                            }
                        });
                    }
                });
    }


    /**
     * Sends a share of the given moment with the given share type and passes the returned list of
     * moments to onDynamicShareData; there is no paging or shared state.
     */
    @Override
    public void getDtDynamicShareList(String shareType, String shareDynamicId) {
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getDtShareListCall(shareType, shareDynamicId))
                .request(new NetBeanListener<List<MomentsBean>>() {
                    @Override
                    public void onSuc(List<MomentsBean> list) {
                        v.onDynamicShareData(list);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failures show the mapped message in an error layout whose retry repeats
                        // the share with the same two arguments.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicShareList(shareType, shareDynamicId);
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
                                getDtDynamicShareList(shareType, shareDynamicId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicShareList(shareType, shareDynamicId);
                            }
                        });
                    }
                });
    }

    /**
     * Requests deletion of a moment by id and passes the returned list to onDTDeleteData.
     */
    @Override
    public void getDtDeleteList(String DynamicId) {
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getDtDeletelListCall(DynamicId))
                .request(new NetBeanListener<List<MomentsBean>>() {
                    @Override
                    public void onSuc(List<MomentsBean> list) {
                        v.onDTDeleteData(list);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Any failure replaces the screen with an error layout; its retry sends
                        // the same delete request again.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDeleteList(DynamicId);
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
                                getDtDeleteList(DynamicId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDeleteList(DynamicId);
                            }
                        });
                    }
                });
    }

    /**
     * Requests deletion of a comment by id and passes the returned list to onDeleteCommentData;
     * unlike the other single requests, errors are reported in dialogs that keep the current
     * screen visible.
     */
    @Override
    public void getDtCommentDeleteList(final String DynamicomId) {
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getDtDeletelDynimicCall(DynamicomId))
                .request(new NetBeanListener<List<MomentsBean>>() {
                    @Override
                    public void onSuc(List<MomentsBean> list) {
                        v.onDeleteCommentData(list);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        // The dialog's click handler repeats the delete request with the same id.
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getDtCommentDeleteList(DynamicomId);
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
                        // A network failure offers the same retry through the network-error
                        // dialog.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getDtCommentDeleteList(DynamicomId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getDtCommentDeleteList(DynamicomId);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Sends a gift: the call takes giftId first and id second, the reverse of this method's
     * parameter order, and the returned String goes to onDynamicGoodsGift.
     */
    @Override
    public void getDtDynamicGoodsSend(final String id, final String giftId, final String sendType) {
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.getDtSendGoodsCall(giftId, id, sendType))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        v.onDynamicGoodsGift(data);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The raw message is toasted before it is mapped, and the mapped text then
                        // fills the error layout whose retry sends the gift again.
                        v.toast(msg);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicGoodsSend(id, giftId, sendType);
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
                        // A network failure retries with the same three captured arguments.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicGoodsSend(id, giftId, sendType);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicGoodsSend(id, giftId, sendType);
                            }
                        });
                    }
                });
    }

    /**
     * Only the most recent request, whatever method started it, is passed to cancelRequest;
     * calling this before any request passes null.
     */
    @Override
    public void cancelBiz() {
        super.cancelRequest(momentListUnit);
    }
}
