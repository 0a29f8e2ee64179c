/*
 * Presenter for the moment detail screen that starts network requests to report a user, load, post
 * and delete comments, praise, share and collect, and forwards each result to a matching method on
 * v. Each public method builds a BeanNetUnit from a call made by MomentCallManager or
 * UserCallManager, starts it, and keeps the returned unit. Every listener calls showProgress on
 * load start and hideProgress on load finish, then handles a failure with a dialog, an error
 * layout or a toast. A retry calls the same method again with the captured arguments, which starts
 * a new request. All methods share momentListUnit and startedUnits: the previous unit is pushed
 * onto the list before the field is replaced, so cancelBiz can cancel every request started since
 * the last cancel.
 */
package com.obnotor.golf.moments.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.moments.bean.MomentLastDetailBean;
import com.obnotor.golf.moments.bean.MomentsBean;
import com.obnotor.golf.moments.presenter.MomentLastPresenter;
import com.obnotor.golf.moments.view.MomentsLastView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class MomentLastPresenterImpl extends MomentLastPresenter<MomentsLastView> {

    /**
     * Holds only the most recently started request. Every method here overwrites it, and so does
     * each retry. Earlier requests are kept in startedUnits so that cancelBiz can reach them too.
     */
    private BeanNetUnit momentListUnit;

    /**
     * Gains one entry for every request started, retries included, until cancelBiz clears it; on a
     * fresh presenter momentListUnit is still unset, so the first entry added is null.
     */
    private final List<BeanNetUnit> startedUnits = new ArrayList<>();

    @Override
    public void Jubao(final String beReportUserId, final String content, final String type) {
        // The old unit must be saved before the assignment below; if the two lines were swapped,
        // the replaced unit would be lost and cancelBiz could no longer cancel it.
        startedUnits.add(momentListUnit);
        // setCall supplies the report call built from the three arguments, and request starts it
        // with the listener; the unit that the chain returns becomes the new current request.
        momentListUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getJuBaoData(beReportUserId, content, type))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        // Success hands the returned CollectionBean to v.onJuBao unchanged.
                        v.onJuBao(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Server failures come in with a String code and system failures with an
                        // int code; both go through ObnoTorUtils.getErrMsg and show the same
                        // system error dialog, whose button dismisses it and reports again with
                        // the same arguments.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                MomentLastPresenterImpl.this.Jubao(beReportUserId, content, type);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        // Every method pairs showProgress here with hideProgress in
                        // onLoadFinished, so each request shows progress for its own lifetime.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // A network error opens the network error dialog instead of a layout, and
                        // its button repeats the report as the other failures do.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                MomentLastPresenterImpl.this.Jubao(beReportUserId, content, type);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                MomentLastPresenterImpl.this.Jubao(beReportUserId, content, type);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Fetches the child comments under superCommentId; beans is not part of the request and is
     * only handed back to v together with the loaded page.
     */
    @Override
    public void dynamicCommentsList(final String superCommentId, final MomentLastDetailBean.QuanZiCommentVO1Bean beans) {
        startedUnits.add(momentListUnit);
        // The response type is a PageBean of comment beans, although only its list is used below.
        momentListUnit = new BeanNetUnit<PageBean<MomentLastDetailBean.QuanZiCommentVO1Bean>>()
                .setCall(MomentCallManager.dynamicCommentsList(superCommentId))
                .request(new NetBeanListener<PageBean<MomentLastDetailBean.QuanZiCommentVO1Bean>>() {
                    @Override
                    public void onSuc(PageBean<MomentLastDetailBean.QuanZiCommentVO1Bean> bean) {
                        // Passes on only bean.getList(), so any other page fields in the response
                        // are dropped here.
                        v.dynamicCommentsList(bean.getList(),beans);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // This method reports failures through error layouts with an
                        // OnRetryListener instead of dialogs; a retry repeats the load for the
                        // same superCommentId and beans.
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                dynamicCommentsList(superCommentId,beans);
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
                        // The network error layout takes no message, only the retry listener.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                dynamicCommentsList(superCommentId,beans);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                dynamicCommentsList(superCommentId,beans);
                            }

                        });
                    }
                });

    }

    /**
     * Loads the detail for one comment. A server failure and a system failure both hand null to
     * the view, so the view's dynamicCommentsDetail must accept null. A network error shows the
     * network error layout with a retry.
     */
    @Override
    public void dynamicCommentsDetail(final int id, final int superCommentId) {
        startedUnits.add(momentListUnit);
        // The two int ids go straight to MomentCallManager.dynamicCommentsDetail, with no
        // conversion to strings as the praise method does.
        momentListUnit = new BeanNetUnit<MomentLastDetailBean>()
                .setCall(MomentCallManager.dynamicCommentsDetail(id, superCommentId))
                .request(new NetBeanListener<MomentLastDetailBean>() {
                    @Override
                    public void onSuc(MomentLastDetailBean bean) {
                        v.dynamicCommentsDetail(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.dynamicCommentsDetail(null);

                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    // A network error shows the error layout whose retry repeats the load.
                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry reloads with the same id and superCommentId captured
                                // when the first load was made.
                                dynamicCommentsDetail(id, superCommentId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dynamicCommentsDetail(null);
                    }
                });
    }

    /**
     * Deletes through MomentCallManager.getDtDeletelListCall with only DynamicomId;
     * getDtCommentDeleteList below uses getDtDeletelDynimicCall and a different result callback.
     */
    @Override
    public void quanziCommentDel(final String DynamicomId) {
        startedUnits.add(momentListUnit);
        momentListUnit = new BeanNetUnit<List<MomentsBean>>()
                .setCall(MomentCallManager.getDtDeletelListCall(DynamicomId))
                .request(new NetBeanListener<List<MomentsBean>>() {
                    @Override
                    public void onSuc(List<MomentsBean> list) {
                        // The list of MomentsBean from the response goes to v.quanziCommentDel as
                        // it arrives.
                        v.quanziCommentDel(list);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // Server and system failures both show the system error layout, and its
                        // retry repeats the delete for the same DynamicomId.
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                quanziCommentDel(DynamicomId);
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
                                quanziCommentDel(DynamicomId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                quanziCommentDel(DynamicomId);
                            }
                        });
                    }
                });
    }

    @Override
    public void  getQzDynamicPraiseDataNew(final int dynamicId, final int itemUserId) {
        startedUnits.add(momentListUnit);
        momentListUnit = new BeanNetUnit<CollectionBean>()
                .setCall(MomentCallManager.getQzDynamicPraiseDataNew(String.valueOf(dynamicId)))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        // The CollectionBean from the praise request goes to
                        // v.onDynamicPraiseData.
                        v.onDynamicPraiseData(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A server failure only toasts the raw msg, without ObnoTorUtils.getErrMsg
                        // and without a retry.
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
                        // Only a network error offers a retry here, through the network error
                        // layout; it praises again with the same two arguments.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getQzDynamicPraiseDataNew(dynamicId, itemUserId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // A system failure, like a server failure, only toasts msg and ends there.
                        v.toast(msg);
                    }
                });
    }

    @Override
    public void getDtDynamicShareList(final String shareType, final String shareDynamicId) {
        startedUnits.add(momentListUnit);
        // Both share arguments go to getDtShareListCall in the order received, and the resulting
        // list reaches v.onDynamicShareData.
        momentListUnit = new BeanNetUnit<List<MomentsBean>>()
                .setCall(MomentCallManager.getDtShareListCall(shareType, shareDynamicId))
                .request(new NetBeanListener<List<MomentsBean>>() {
                    @Override
                    public void onSuc(List<MomentsBean> list) {
                        v.onDynamicShareData(list);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // Share failures use the layouts, and each retry asks for the same
                        // shareType and shareDynamicId again.
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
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
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicShareList(shareType, shareDynamicId);
                            }
                        });
                    }
                });
    }

    /**
     * Posts a comment or reply: the seven string fields go to getDtDynamicCommentDataNew in the
     * same order as the parameters, while listItem stays local and is returned with the new
     * comment.
     */
    @Override
    public void getDtDynamicCommentDataNew(final String commentType,
                                   final String replyUserId,
                                   final String dynamicId,
                                   final String content,
                                   final String commentUserId,
                                   final String superCommentId,
                                   final String replyParentCommentId, final MomentLastDetailBean.QuanZiCommentVO1Bean listItem){
        startedUnits.add(momentListUnit);
        momentListUnit = new BeanNetUnit<MomentLastDetailBean.QuanZiCommentVO1Bean>()
                .setCall(MomentCallManager.getDtDynamicCommentDataNew(commentType, replyUserId,
                        dynamicId, content, commentUserId,
                        superCommentId, replyParentCommentId))
                .request(new NetBeanListener<MomentLastDetailBean.QuanZiCommentVO1Bean>() {
                    @Override
                    public void onSuc(MomentLastDetailBean.QuanZiCommentVO1Bean bean) {
                        // The created comment bean and the caller's listItem are passed together
                        // to v.onDTcommentData.
                        v.onDTcommentData(bean, listItem);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A server failure shows its message as a toast and offers no retry,
                        // unlike the network and system failures below.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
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
                                // Retrying sends the whole comment again with the same content and
                                // ids, and the same listItem.
                                getDtDynamicCommentDataNew(commentType, replyUserId,
                                        dynamicId, content, commentUserId,
                                        superCommentId, replyParentCommentId, listItem);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // A system failure shows the system error layout, whose retry posts the
                        // same comment again.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getDtDynamicCommentDataNew(commentType, replyUserId,
                                        dynamicId, content, commentUserId,
                                        superCommentId, replyParentCommentId, listItem);
                            }
                        });
                    }
                });
    }

    @Override
    public void collect(final String caddie, final String type, final String isCollect) {
        // An empty caddie, as StringUtil.isEmpty reports it, ends the method before anything is
        // saved or started, so no progress is shown and momentListUnit keeps its last request.
        if (StringUtil.isEmpty(caddie)) {
            return;
        }
        startedUnits.add(momentListUnit);
        // The response is typed as a plain String, and the collect call is built from caddie, type
        // and isCollect.
        momentListUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getCollectCall(caddie, type, isCollect))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        // The result string is not read; success just calls v.collect() with no
                        // arguments.
                        v.collect();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Collect failures use dialogs like the report method; each button
                        // dismisses the dialog and repeats the call with the same three arguments.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                collect(caddie, type, isCollect);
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
                                collect(caddie, type, isCollect);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                collect(caddie, type, isCollect);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Only DynamicomId is sent, through getDtDeletelDynimicCall; type, item and itemOne are kept
     * to pass back with the result.
     */
    @Override
    public void getDtCommentDeleteList(final String DynamicomId, final String type, final MomentLastDetailBean.QuanZiCommentVO1Bean item, final MomentLastDetailBean.QuanZiCommentVO1Bean itemOne) {
        startedUnits.add(momentListUnit);
        momentListUnit = new BeanNetUnit<List<MomentsBean>>()
                .setCall(MomentCallManager.getDtDeletelDynimicCall(DynamicomId))
                .request(new NetBeanListener<List<MomentsBean>>() {
                    @Override
                    public void onSuc(List<MomentsBean> list) {
                        // The deletion result list goes to v.onDeleteCommentData together with the
                        // untouched type and both comment beans.
                        v.onDeleteCommentData(list, type, item, itemOne);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // Server failures show a system error dialog whose button repeats the
                        // delete with all four arguments.
                        v.dialogShowSystemError(errMsg,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        getDtCommentDeleteList(DynamicomId, type,  item, itemOne);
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
                        // A network error shows the network error dialog, which offers the same
                        // retry.
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getDtCommentDeleteList(DynamicomId, type,  item, itemOne);
                                    }
                                }, null);

                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // A system failure uses the same dialog as a server failure, and its
                        // button likewise repeats the delete.
                        v.dialogShowSystemError(errMsg,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getDtCommentDeleteList(DynamicomId, type,  item, itemOne);
                                    }
                                }, null);
                    }
                });
    }

    /**
     * Cancels the requests started earlier and whatever request momentListUnit holds at this
     * moment, which is the last one any method started.
     */
    @Override
    public void cancelBiz() {
        // Each earlier unit goes to the inherited cancelRequest in the order it was started.
        for (BeanNetUnit unit : startedUnits) {
            cancelRequest(unit);
        }
        // Clearing keeps the list from carrying units that were already cancelled into the next
        // cancelBiz.
        startedUnits.clear();
        // momentListUnit is cancelled but not reset, so the next started request pushes this unit
        // onto startedUnits again.
        cancelRequest(momentListUnit);
    }
}
