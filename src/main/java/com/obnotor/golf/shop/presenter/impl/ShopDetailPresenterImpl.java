/*
 * Drives a goods detail screen: each public method builds a call through a call manager, sends it
 * with BeanNetUnit, and routes the result or error from a NetBeanListener to the view field v.
 * State is shared across calls. currPage pages both detail requests, caddiePage and commentPage
 * page the two comment lists, and datas and caddieBottomBeans collect list pages. shopDetailBean
 * holds the last detail response, which the collection toggle needs before it sends anything. A
 * detail load or getCommentList must first run with isRefresh true to create its page object, and
 * cancelBiz can stop only the request started last.
 */
package com.obnotor.golf.shop.presenter.impl;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.bean.CommentRes;
import com.obnotor.golf.shop.bean.CommentScore;
import com.obnotor.golf.shop.bean.ShopDetailRes;
import com.obnotor.golf.shop.presenter.ShopDetailPresenter;
import com.obnotor.golf.shop.view.ShopDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging state lives in fields that persist between calls, so each request continues from whatever
 * page the previous request left behind.
 */
public class ShopDetailPresenterImpl extends ShopDetailPresenter<ShopDetailView> {
    /**
     * Page counter shared by getShopDetailData and getShopGeneralDetailData; it is created only
     * when either is called with isRefresh true, advanced before each request and stepped back by
     * one on their error paths.
     */
    PageBean currPage;
    /**
     * Last detail response, set only on success of either detail request and read by
     * getShopCollectionData to choose the collect flag.
     */
    ShopDetailRes shopDetailBean;
    /**
     * Comments gathered across pages by getCommentList; cleared only when a refreshing request
     * succeeds, and handed to the view as this same list object.
     */
    List<CommentRes> datas = new ArrayList<>();
    /**
     * Every request method overwrites this, so it holds only the most recently started request,
     * and cancelBiz reaches no earlier request still in flight.
     */
    private BeanNetUnit homeUnit;
    /**
     * Refresh flag last passed to getShopDetailData, getShopGeneralDetailData or getCommentList;
     * commentList does not write it, and the callbacks read their captured parameter rather than
     * this field.
     */
    public boolean isRefresh;
    /**
     * Paging state for getCommentList; replaced on success by the page object from the server, so
     * the next page number follows what the server reported.
     */
    PageNBean commentPage;
    /**
     * Items gathered across pages by commentList, cleared only when a refreshing request succeeds.
     */
    private List<CaddieBottomBean> caddieBottomBeans=new ArrayList<>();
    /**
     * Paging state for commentList; unlike commentPage it is also created while still null, so the
     * first commentList call works with either flag.
     */
    private PageNBean caddiePage;

    /**
     * Requests the next page of goods detail and passes gallery, comment list and the whole bean
     * to the view in that order. With isRefresh false the existing currPage is reused, so an
     * earlier refreshing call here or in getShopGeneralDetailData must have created it.
     */
    @Override
    public void getShopDetailData(String goos_id, Boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageBean<>();
        }
        // Advance before sending so the call carries the new page; each error path below steps
        // back by one, e.g. page 2 goes out as 3 and returns to 2 on a network error, so a retry
        // asks for 3 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        homeUnit = new BeanNetUnit<ShopDetailRes>()
                .setCall(ShopHomeCallManager.getShopDetailCall(goos_id, currPage.getPageNo(), currPage.getPageSize()))
                .request(new NetBeanListener<ShopDetailRes>() {
                    @Override
                    public void onSuc(ShopDetailRes bean) {
                        // Stored so a later getShopCollectionData call can read the collect state
                        // of this response.
                        shopDetailBean = bean;
                        v.onShopDetail(bean.getGoodsGllery());
                        v.onShopComment(bean.getCommentList());
                        v.onShopGoodsDetail(bean);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // A business failure here only rolls the page back; no message or retry is
                        // shown to the view.
                        currPage.setPageNo(currPage.getPageNo() - 1);


                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    /**
                     * 网络异常
                     */
                    @Override
                    public void onNetErr() {
                        // Roll back first so the retry, which reuses the captured goods id and
                        // refresh flag, requests the same page again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopDetailData(goos_id, isRefresh);
                            }
                        });
                    }

                    /**
                     * 系统异常
                     *
                     * @param errCode
                     * @param errMsg
                     */
                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // Same rollback as the network case; ObnoTorUtils.getErrMsg turns code and
                        // message into display text before the error layout with retry is shown.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errorMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errorMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopDetailData(goos_id, isRefresh);
                            }
                        });
                    }
                });
    }

    /**
     * Same flow and same currPage counter as getShopDetailData, but built from the general detail
     * call and reporting every failure, business ones included, as a dialog instead of an error
     * layout. Because the counter is shared, calling the two methods in turn without a refresh
     * continues one run of page numbers.
     */
    @Override
    public void getShopGeneralDetailData(String goos_id, Boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageBean<>();
        }
        currPage.setPageNo(currPage.getPageNo() + 1);
        homeUnit = new BeanNetUnit<ShopDetailRes>()
                .setCall(ShopHomeCallManager.getShopGeneralDetailCall(goos_id, currPage.getPageNo(), currPage.getPageSize()))
                .request(new NetBeanListener<ShopDetailRes>() {
                    @Override
                    public void onSuc(ShopDetailRes bean) {
                        shopDetailBean = bean;
                        v.onShopDetail(bean.getGoodsGllery());
                        v.onShopComment(bean.getCommentList());
                        v.onShopGoodsDetail(bean);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Unlike getShopDetailData, a business failure here both rolls back and
                        // offers a retry dialog.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errorMsg = ObnoTorUtils.getErrMsg(errCode,
                                errMsg);
                        v.dialogShowSystemError(errorMsg,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        // Dismiss, then resend with the same id and refresh flag;
                                        // the page was already rolled back, so the same page
                                        // number is requested.
                                        dialog.dismiss();
                                        getShopGeneralDetailData(
                                                goos_id, isRefresh);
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
                        v.onLoadFinished();
                    }

                    /**
                     * 网络异常
                     */
                    @Override
                    public void onNetErr() {
                        // The rollback keeps the retried request on the same page number.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                        getShopGeneralDetailData(
                                                goos_id, isRefresh);

                                    }
                                }, null);

                    }

                    /**
                     * 系统异常
                     *
                     * @param errCode
                     * @param errMsg
                     */
                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // System errors are treated like business failures here: rollback, then a
                        // dialog whose button retries.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errorMsg = ObnoTorUtils.getErrMsg(errCode,
                                errMsg);
                        v.dialogShowSystemError(errorMsg,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                        getShopGeneralDetailData(
                                                goos_id, isRefresh);
                                    }
                                }, null);

                    }
                });
    }

    /**
     * Sends a collect or uncollect request for the goods, returning silently for an empty id or
     * when no detail has loaded. Failures touch no paging state, and each error dialog resends the
     * same goods id after dismissing itself.
     */
    @Override
    public void getShopCollectionData(final String goodsid) {
        if(StringUtil.isEmpty(goodsid) || shopDetailBean == null){
            return;
        }
        // shopDetailBean is assigned only in the success callbacks of the two detail requests, so
        // nothing is sent until a detail load has succeeded. The flag sent is "0" when the item is
        // already collected and "-1" when it is not, so the request toggles the current state.
        String isCollect = shopDetailBean.isIs_collect()?"0":"-1";
        homeUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getCollectCall(goodsid, "7", isCollect))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        CollectionBean collectionBean = new CollectionBean();
                        collectionBean.setMessage(bean);
                        collectionBean.setMes(isCollect);
                        // The view receives the object fastjson parses from the response string.
                        collectionBean = JSON.parseObject(bean, CollectionBean.class);
                        v.onShopCollection(collectionBean);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getShopCollectionData(goodsid);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Only the progress is hidden; unlike the detail and list loads,
                        // v.onLoadFinished is not called for this request.
                        v.hideProgress();
                    }

                    /**
                     * 网络异常
                     */
                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getShopCollectionData(goodsid);
                            }
                        }, null);
                    }

                    /**
                     * 系统异常
                     *
                     * @param errCode
                     * @param errMsg
                     */
                    @Override
                    public void onSysErr(int errCode, String errMsg) {

                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getShopCollectionData(goodsid);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Adds goods to the cart, passing the user id and cart parameter string to the call manager as
     * given; no page state is involved and the response bean goes straight to the view. Every
     * error path shows a dialog whose button resends the same two arguments.
     */
    @Override
    public void getShopAddCarData(final String userId, final String goodsCartParam) {
        homeUnit = new BeanNetUnit<CollectionBean>()
                .setCall(ShopHomeCallManager.getShopAddCarCall(userId, goodsCartParam))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onShopAddCar(bean);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        String errorMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.dialogShowSystemError(errorMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getShopAddCarData(userId, goodsCartParam);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // As with the collection request, only the progress is hidden here.
                        v.hideProgress();
                    }

                    /**
                     * 网络异常
                     */
                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getShopAddCarData(userId, goodsCartParam);
                            }
                        }, null);
                    }

                    /**
                     * 系统异常
                     *
                     * @param errCode
                     * @param errMsg
                     */
                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        String errorMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.dialogShowSystemError(errorMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getShopAddCarData(userId, goodsCartParam);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Praises a comment through the moments call, sending the numeric id as its decimal string,
     * e.g. 42 as "42". Errors use the error layouts with retry rather than dialogs, and no page
     * state is touched.
     */
    @Override
    public void getShopCommentPraiseList(final int dynamicId) {
        homeUnit = new BeanNetUnit<CollectionBean>()
                .setCall(MomentCallManager.geQzDynamicPraiseCall(String.valueOf(dynamicId)))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onShopPraseSuf(bean);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        String errorMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errorMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopCommentPraiseList(dynamicId);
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

                    /**
                     * 网络异常
                     */
                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopCommentPraiseList(dynamicId);
                            }
                        });
                    }

                    /**
                     * 系统异常
                     *
                     * @param errCode
                     * @param errMsg
                     */
                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        String errorMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errorMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopCommentPraiseList(dynamicId);
                            }
                        });
                    }
                });
    }

    /**
     * Loads one page of comment items for a reviewer and comment type into caddieBottomBeans,
     * using caddiePage for paging and sending the page number as a decimal string.
     */
    @Override
    public void commentList(final boolean isRefresh, final String reviewerId, final String commentType) {

        // Reset on refresh or first use and tell the view to reload; the gathered list is not
        // cleared here but only once the refresh succeeds, so old items remain until new ones
        // arrive.
        if (isRefresh || caddiePage == null){
            caddiePage = new PageNBean<>();
            v.onReload();
        }

        // Step ahead of the request; onFail, onNetErr and onSysErr each step back so a later call
        // requests this page again.
        caddiePage.setPageNo(caddiePage.getPageNo() + 1);

        homeUnit = new BeanNetUnit<PageNBean<CaddieBottomBean>>()
                .setCall(UserCallManager.commentList(reviewerId,commentType,String.valueOf(caddiePage.getPageNo())))
                .request(new NetBeanListener<PageNBean<CaddieBottomBean>>() {
                    @Override
                    public void onSuc(PageNBean<CaddieBottomBean> bean) {
                        // Adopt the page object from the server, whose pageNo and totalPage drive
                        // both the last-page check below and the next increment.
                        ShopDetailPresenterImpl.this.caddiePage = bean;
                        if (isRefresh){
                            caddieBottomBeans.clear();
                        }
                        // On a load-more the new items are appended after the existing ones, and
                        // the view always receives the whole gathered list.
                        caddieBottomBeans.addAll(bean.getList());

                        v.commentList(caddieBottomBeans);
                        /**
                         * 判断 是否是 最后一页
                         */
                        if(ShopDetailPresenterImpl.this.caddiePage.getPageNo() == ShopDetailPresenterImpl.this.caddiePage.getTotalPage()){
                            if(!isRefresh){
                                ShopDetailPresenterImpl.this.v.toast(R.string.common_load_all);
                            }
                            ShopDetailPresenterImpl.this.v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // A business failure only rolls back and shows the raw server message in a
                        // toast; no retry layout is offered.
                        caddiePage.setPageNo(caddiePage.getPageNo() - 1);
                        v.toast(errMsg);
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown only for a first load or a refresh, so fetching
                        // further pages beneath existing items does not cover the list.
                        if(CollectionUtil.isEmpty(caddieBottomBeans) || isRefresh){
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
                        // Roll back before offering retry; the retry reuses the original refresh
                        // flag, so a retried refresh resets caddiePage and calls onReload again.
                        caddiePage.setPageNo(caddiePage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                commentList(isRefresh, reviewerId,commentType);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        caddiePage.setPageNo(caddiePage.getPageNo() - 1);
                        String errorMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errorMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                commentList(isRefresh,reviewerId,commentType);
                            }
                        });
                    }
                });
    }

    /**
     * Same paging pattern as commentList but over commentPage and datas, with the whole page
     * object passed to the call builder. Unlike commentList, commentPage is created only on
     * refresh, so the first call must pass isRefresh true.
     */
    @Override
    public void getCommentList(final String userId, final String productId, final String commentType, boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            commentPage = new PageNBean<>();
            v.onReload();
        }
        // Advanced before the request, then stepped back on onFail, onNetErr and onSysErr so the
        // same page is asked for next time.
        commentPage.setPageNo(commentPage.getPageNo() + 1);
        homeUnit = new BeanNetUnit<PageNBean<CommentRes>>()
                .setCall(ShopHomeCallManager.getCommnetCall(userId, productId, commentType, commentPage))
                .request(new NetBeanListener<PageNBean<CommentRes>>() {
                    @Override
                    public void onSuc(PageNBean<CommentRes> bean) {
                        ShopDetailPresenterImpl.this.commentPage=bean;
                        if(isRefresh){
                            ShopDetailPresenterImpl.this.datas.clear();
                        }
                        datas.addAll(bean.getList());
                        // The view is given datas itself, so it shares the list that later appends
                        // and clears by this presenter modify.
                        v.onCommentSuf(datas);
                        /**
                         * 判断 是否是 最后一页
                         */
                        if(ShopDetailPresenterImpl.this.commentPage.getPageNo() == ShopDetailPresenterImpl.this.commentPage.getTotalPage()){
                            if(!isRefresh){
                                ShopDetailPresenterImpl.this.v.toast(R.string.common_load_all);
                            }
                            ShopDetailPresenterImpl.this.v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Unlike commentList, a business failure here rolls back and then shows
                        // the error layout with retry.
                        commentPage.setPageNo(commentPage.getPageNo() - 1);
                        String errorMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errorMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCommentList(userId, productId, commentType, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // As in commentList, progress appears only when nothing is listed yet or
                        // on refresh.
                        if(CollectionUtil.isEmpty(datas) || isRefresh){
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    /**
                     * 网络异常
                     */
                    @Override
                    public void onNetErr() {
                        commentPage.setPageNo(commentPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCommentList(userId, productId, commentType, isRefresh);
                            }
                        });
                    }

                    /**
                     * 系统异常
                     *
                     * @param errCode
                     * @param errMsg
                     */
                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        commentPage.setPageNo(commentPage.getPageNo() - 1);
                        String errorMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errorMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCommentList(userId, productId, commentType, isRefresh);
                            }
                        });
                    }
                });
    }

    /**
     * 获取商品详情评分
     *
     * @param productId 	商品id
     */
    @Override
    public void getCommentScore(final String productId, final String commentType) {
        // Fetches the rating for a product and comment type and passes only its getGetScore value
        // to the view; no page state is kept, so a retry simply resends the same arguments.
        homeUnit = new BeanNetUnit<CommentScore>()
                .setCall(ShopHomeCallManager.getCommnetScoreCall(productId, commentType))
                .request(new NetBeanListener<CommentScore>() {
                    @Override
                    public void onSuc(CommentScore beans) {
                        v.onCommentScore(beans.getGetScore());
                    }

                    // A business failure is ignored: nothing is shown and no retry is offered,
                    // while network and system errors below get retry layouts.
                    @Override
                    public void onFail(String errCode, String errMsg) {


                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    /**
                     * 网络异常
                     */
                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCommentScore(productId, commentType);
                            }
                        });
                    }

                    /**
                     * 系统异常
                     *
                     * @param errCode
                     * @param errMsg
                     */
                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        String errorMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.showSysErrLayout(errorMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCommentScore(productId, commentType);
                            }
                        });
                    }
                });
    }

    /**
     * Cancels, through the inherited cancelRequest, only the request held in homeUnit, i.e.
     * whichever method started a request last.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(homeUnit);
    }


}
