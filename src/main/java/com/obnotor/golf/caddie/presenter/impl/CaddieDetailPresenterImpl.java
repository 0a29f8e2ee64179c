/*
 * Drives a detail screen that makes several independent network calls through BeanNetUnit and
 * reports each outcome to the view v. The calls are a single fetch of the first circle page, a
 * paged dynamic list, a paged comment list, and actions for collecting, adding to and removing
 * from the black list, reporting and sending an application. Each paged list keeps its own page
 * state (currPage, caddiePage) and accumulated items (datas, caddieBottomBeans). It advances the
 * page number before each request and rolls it back on a failure, so a retry asks for the same
 * page. The isRefresh field is shared: getCaddieDetailDatas and commentList write it, and
 * getCaddieDetailData reads it to decide whether to show progress. Error callbacks show a retry
 * layout, a retry dialog or a toast, and each retry calls the same public method again with the
 * captured arguments.
 */
package com.obnotor.golf.caddie.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.CaddieCallManager;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.caddie.bean.DynamicListBean;
import com.obnotor.golf.caddie.presenter.CaddieDetailPresenter;
import com.obnotor.golf.caddie.view.CaddieDetailView;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the caddie detail screen. Every request is stored in the single caddieHomeUnit
 * field and also kept in caddieHomeUnits, so cancelBiz cancels all of them.
 */
public class CaddieDetailPresenterImpl extends CaddieDetailPresenter<CaddieDetailView> {

    /**
     * Every method overwrites this field, so it only ever refers to the latest request; each value
     * is also added to caddieHomeUnits.
     */
    private BeanNetUnit caddieHomeUnit;
    /**
     * Gains one entry per request, every retry included, and is emptied only by cancelBiz.
     */
    private final List<BeanNetUnit> caddieHomeUnits = new ArrayList<>();
    /**
     * Paging state of the dynamic list. It is created only when getCaddieDetailDatas is called
     * with isRefresh true, and on success it is replaced by the server's page, so pageNo and
     * totalPage then come from the response.
     */
    private PageBean<DynamicListBean> currPage;
    /**
     * Dynamic list items accumulated across pages. Whether this list is empty decides between a
     * full-screen error layout and a toast, and whether progress is shown.
     */
    private List<DynamicListBean> datas = new ArrayList<>();
    /**
     * Comment items accumulated across pages by commentList; refresh clears them and loading more
     * appends.
     */
    private List<CaddieBottomBean> caddieBottomBeans = new ArrayList<>();
    /**
     * Holds the refresh flag from the last call to getCaddieDetailDatas or commentList. Inside
     * those two methods' listeners the final parameter of the same name shadows this field, so
     * only the listener in getCaddieDetailData reads the field itself.
     */
    private boolean isRefresh;
    /**
     * Paging state of the comment list; unlike currPage it is also created when still null, so the
     * first commentList call need not be a refresh.
     */
    private PageNBean caddiePage;

    @Override
    public void getCaddieDetailData(final String userId) {
        // Always asks for page 1 with size 10 and passes the whole response to onListSuc; it
        // changes neither datas nor currPage.
        caddieHomeUnit = new BeanNetUnit<CircleResponseBean>()
                .setCall(CaddieCallManager.getCircle(userId,String.valueOf(1), String.valueOf(10)))
                .request(new NetBeanListener<CircleResponseBean>() {
                    @Override
                    public void onSuc(CircleResponseBean bean) {
                        v.onListSuc(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }

                    @Override
                    public void onLoadStart() {
                        // Here isRefresh is the field, the flag of the last paged call, and datas
                        // is the dynamic list, so progress shows while that list is empty or the
                        // last paged call was a refresh.
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // Besides hiding progress, the view's own onLoadFinished is called, which
                        // the action requests below do not do.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // With an empty dynamic list a full-screen error layout with a retry is
                        // shown; once that list has items a toast is used, so the items stay
                        // visible.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieDetailData(userId);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // Same choice as for network errors: a retry layout when the dynamic list
                        // is empty, otherwise a toast with the mapped message.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieDetailData(userId);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
        caddieHomeUnits.add(caddieHomeUnit);
    }

    @Override
    public void getCaddieDetailDatas(final String userId,final boolean isRefresh) {
        // Stored in the field so that the progress check in getCaddieDetailData can see whether
        // the last paged load was a refresh.
        this.isRefresh=isRefresh;
        // A refresh starts a new page object and tells the view to reload. The first call must be
        // a refresh, because currPage is created nowhere else.
        if (isRefresh) {
            currPage = new PageBean<>();
            v.onReload();
        }

        // The page number is advanced before the request, for example from 2 to 3. Each failure
        // callback below moves it back to 2, so a retry requests page 3 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        caddieHomeUnit = new BeanNetUnit<PageBean<DynamicListBean>>()
                .setCall(CaddieCallManager.getCircles(userId,String.valueOf(currPage.getPageNo()),
                        String.valueOf(currPage.getPageSize())))
                .request(new NetBeanListener<PageBean<DynamicListBean>>() {
                    @Override
                    public void onSuc(PageBean<DynamicListBean> bean) {
                        // Replacing currPage with the response takes over the server's pageNo,
                        // pageSize and totalPage for the next increment.
                        currPage = bean;
                        // A refresh drops the old items so the list starts again from the returned
                        // page; loading more appends to it.
                        if (isRefresh) {
                            datas.clear();
                        }
                        datas.addAll(bean.getList());
                        // The view always gets the whole accumulated list, not just the new page.
                        v.onDTListSuc(datas, currPage);
                        // End of data is detected when the returned page equals totalPage, for
                        // example page 3 of 3. The toast only appears when loading more, but
                        // onLoadAll is called either way.
                        if(currPage.getPageNo()==currPage.getTotalPage()){
                            if (!isRefresh)
                                v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Rolls back the increment; a business failure is only reported as a
                        // toast, with no retry offered.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown for a first load or a refresh, not when appending to a
                        // list that already has items.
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
                        // Rolling back first matters because the retry increments again; without
                        // it the retry would skip a page.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // The retry reuses this call's refresh flag, so a failed
                                    // refresh resets currPage again before requesting.
                                    getCaddieDetailDatas(userId, isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieDetailDatas(userId, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
        caddieHomeUnits.add(caddieHomeUnit);
    }
    @Override
    public void collect(final String caddie,final String type,final String isCollect) {
        // With an empty target id no request is made and nothing is shown.
        if (StringUtil.isEmpty(caddie)) {
            return;
        }
        caddieHomeUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getCollectCall(caddie,type,isCollect))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        // On success the detail data is reloaded with caddie passed as the user
                        // id, so the view receives fresh data after the change.
                        getCaddieDetailData(caddie);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Business, network and system failures each show a dialog whose button
                        // dismisses it and calls collect again with the same arguments; each retry
                        // adds another unit to caddieHomeUnits.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        collect(caddie,type,isCollect);
                                    }
                                }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        // Unlike the list loads, action requests always show progress, whatever
                        // the lists hold.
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
                                collect(caddie,type,isCollect);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        collect(caddie,type,isCollect);
                                    }
                                }, null);
                    }
                });
        caddieHomeUnits.add(caddieHomeUnit);
    }
    @Override
    public void addBackList(final String userId,final String byBlackId) {
        caddieHomeUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getaddblackData(userId,byBlackId))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        // The view receives the server's CollectionBean unchanged.
                        v.onAddblackDan(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Business failures, network errors and system errors all offer a retry
                        // dialog that repeats the same add with the same ids.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        addBackList(userId,byBlackId);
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
                                addBackList(userId,byBlackId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        addBackList(userId,byBlackId);
                                    }
                                }, null);
                    }
                });
        caddieHomeUnits.add(caddieHomeUnit);
    }

    @Override
    public void removeBackList(final String userId,final String byBlackId) {
        caddieHomeUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getRemoveblackListData(userId,byBlackId))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onRemoveblackDan(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Here a business failure only shows a toast with no retry; only a network
                        // error offers a retry dialog.
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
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
                                removeBackList(userId,byBlackId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // A system error also only shows a toast; code is boxed with
                        // Integer.valueOf before being passed to getErrMsg.
                        v.toast(ObnoTorUtils.getErrMsg(Integer.valueOf(code), msg));
                    }
                });
        caddieHomeUnits.add(caddieHomeUnit);
    }

    @Override
    public void Jubao(final String beReportUserId,final String content,final String type) {
        // Sends a report about beReportUserId with the given content and type. Every failure kind
        // offers a retry dialog that resends the same report.
        caddieHomeUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getJuBaoData(beReportUserId,content,type))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onJuBao(bean);

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        Jubao(beReportUserId,content,type);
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
                                Jubao(beReportUserId,content,type);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        Jubao(beReportUserId,content,type);
                                    }
                                }, null);
                    }
                });
        caddieHomeUnits.add(caddieHomeUnit);
    }
    @Override
    public void commentList(final boolean isRefresh,final String reviewerId,final String commentType) {
        this.isRefresh=isRefresh;
        // A new page object is created on refresh or when none exists yet, and the view is told to
        // reload.
        if (isRefresh || caddiePage==null) {
            caddiePage = new PageNBean<>();
            v.onReload();
        }
        // Uses the same rollback scheme as the dynamic list: the page is incremented here and
        // decremented by every failure callback.
        caddiePage.setPageNo(caddiePage.getPageNo() + 1);
        // Only the page number is sent for comments; no page size is passed.
        caddieHomeUnit = new BeanNetUnit<PageNBean<CaddieBottomBean>>()
                .setCall(UserCallManager.commentList(reviewerId, commentType,
                        String.valueOf(caddiePage.getPageNo())))
                .request(new NetBeanListener<PageNBean<CaddieBottomBean>>() {
                    @Override
                    public void onSuc(PageNBean<CaddieBottomBean> bean) {
                        // The response replaces caddiePage, so its pageNo and totalPage drive the
                        // end-of-list check below.
                        caddiePage = bean;
                        if (isRefresh) {
                            caddieBottomBeans.clear();
                        }
                        caddieBottomBeans.addAll(bean.getList());
                        // Passes the whole accumulated comment list to the view.
                        v.commentList(caddieBottomBeans);
                        // For example, page 2 of 2 ends the list; the toast only appears when
                        // loading more pages.
                        if (caddiePage.getPageNo() == caddiePage.getTotalPage()) {
                            if (!isRefresh)
                                v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Shows the raw server message, not one mapped through
                        // ObnoTorUtils.getErrMsg.
                        caddiePage.setPageNo(caddiePage.getPageNo() - 1);
                        v.toast(msg);
                    }

                    @Override
                    public void onLoadStart() {
                        // Checks the comment list, not datas, so each paged list decides about
                        // progress from its own items.
                        if (CollectionUtil.isEmpty(caddieBottomBeans) || isRefresh) {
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
                        // Unlike the dynamic list, network and system errors here always replace
                        // the screen with an error layout, even when comments are already shown.
                        caddiePage.setPageNo(caddiePage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                commentList(isRefresh,reviewerId,commentType);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        caddiePage.setPageNo(caddiePage.getPageNo() - 1);
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                commentList(isRefresh,reviewerId,commentType);
                            }
                        });
                    }
                });
        caddieHomeUnits.add(caddieHomeUnit);
    }

    @Override
    public void application(final String friendId) {
        caddieHomeUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.application(friendId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        // The view is only notified; the String result is not used.
                        v.application();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A business failure shows the raw server message as a toast with no
                        // retry; network and system errors below show retry dialogs.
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                application(friendId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        application(friendId);
                                    }
                                }, null);
                    }
                });
        caddieHomeUnits.add(caddieHomeUnit);
    }

    /**
     * Every request started here is kept in caddieHomeUnits, so all of them are cancelled.
     */
    @Override
    public void cancelBiz() {
        // Calls cancelRequest on each stored unit, including units whose requests have already
        // finished.
        for (BeanNetUnit unit : caddieHomeUnits) {
            cancelRequest(unit);
        }
        // Clearing afterwards means requests started later go into an empty list.
        caddieHomeUnits.clear();
    }
}
