/*
 * Runs the merchant requests through BeanNetUnit and reports each result to a BusinessHomeView.
 * The paged listing keeps a page cursor (currPage) and an accumulated list (datas) across calls. A
 * refresh resets both, a load-more appends the next page, and each success hands the whole list to
 * the view. Empty or failed results show a full-screen layout with retry when nothing is listed,
 * and a toast when rows are already on screen. The last request started by any method is kept so
 * cancelBiz can cancel it.
 */
package com.obnotor.golf.business.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.business.BusinessCallManager;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.business.bean.HotBusinessBean;
import com.obnotor.golf.business.presenter.BusinessHomePresenter;
import com.obnotor.golf.business.view.BusinessHomeView;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessHomePresenterImpl extends BusinessHomePresenter<BusinessHomeView> {


    /**
     * Every request method overwrites this field, so it only ever refers to the most recent
     * request.
     */
    private BeanNetUnit caddieBusinessUnit;
    /**
     * Holds the last page received, or a fresh PageNBean after a refresh. Its pageNo plus one is
     * the next page to ask for, and its pageSize sets the request size.
     */
    private PageNBean currPage;
    /**
     * Holds every row received since the last refresh, in arrival order.
     */
    private List<BusinessBean> datas = new ArrayList<>();
    private boolean isRefresh;

    //热门商家
    @Override
    public void getHotBusiness() {
        caddieBusinessUnit = new BeanNetUnit<HotBusinessBean>()
                .setCall(BusinessCallManager.getHotBusiness( ))
                .request(new NetBeanListener<HotBusinessBean>() {
                    @Override
                    public void onSuc(HotBusinessBean hotBusinessBean) {
                        // Only the hot list part of the response goes on to the view; pageBean is
                        // not read here.
                        v.onHotList(hotBusinessBean.getHotMerchantOrClub());
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int errorCode, String throwMsg) {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    //商家搜索接口

    @Override
    public void getSearchBusiness( String nickName) {
        caddieBusinessUnit = new BeanNetUnit<HotBusinessBean>()
                .setCall(BusinessCallManager.getSearchBusiness( nickName))
                .request(new NetBeanListener<HotBusinessBean>() {
                    @Override
                    public void onSuc(HotBusinessBean hotBusinessBean) {
                        // Search results reach the view through the same onListSuc as the paged
                        // listing. They do not touch datas or currPage, so a later load-more
                        // continues the earlier listing's cursor.
                        v.onListSuc(hotBusinessBean.getPageBean());
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.toast(ObnoTorUtils.getErrMsg(errCode, errMsg));
                    }

                    @Override
                    public void onNetErr() {
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int errorCode, String throwMsg) {
                        v.toast(ObnoTorUtils.getErrMsg(errorCode, throwMsg));
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }


    //商家展示
    @Override
    public void getBusinessHomeData(String nickname, String shopId,String userType, boolean isRefresh) {
        // nickname, shopId and userType go to BusinessCallManager unchanged, and the retry
        // listeners below reuse all four arguments.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // A fresh PageNBean restarts paging from its default page number and size. onReload
            // reopens pull-up in case an earlier onLoadAll closed it.
            currPage = new PageNBean();
            v.onReload();
        }
        // The first call must be a refresh, or currPage is still null here. The request asks for
        // the page after currPage, which changes only when a page arrives.
        int pageNo = currPage.getPageNo() + 1;
        // For example, after page 2 arrives currPage.pageNo is 2, so the next load-more asks for
        // page 3 with that page's size.
        caddieBusinessUnit = new BeanNetUnit<PageNBean<BusinessBean>>()
                .setCall(BusinessCallManager.getBusinessHomeData(nickname,shopId,userType,pageNo, currPage.getPageSize()))
                .request(new NetBeanListener<PageNBean<BusinessBean>>() {
                    @Override
                    public void onSuc(PageNBean<BusinessBean> bsnsListBeanPageNBean) {
                        // An empty page leaves currPage untouched. A load-more after listed rows
                        // ends paging; otherwise a refresh drops the old rows and the empty-state
                        // layout shows, whose retry repeats the same call.
                        if (CollectionUtil.isEmpty(bsnsListBeanPageNBean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(datas)) {
                            // The listener reads its own call's isRefresh parameter, which the
                            // anonymous class captures; a newer call cannot change it.
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                            return;
                        }
                        if (CollectionUtil.isEmpty(bsnsListBeanPageNBean.getList())) {
                            if (isRefresh) {
                                datas.clear();
                            }
                            // The retry repeats the exact call, so a failed refresh retries as a
                            // refresh and a load-more retries the same page number.
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getBusinessHomeData(nickname,shopId,userType,isRefresh);
                                }
                            });
                            return;
                        }
                        // currPage advances only here, after a non-empty page. A failed or empty
                        // request therefore asks for the same page number the next time.
                        currPage = bsnsListBeanPageNBean;
                        if (isRefresh) {
                            // Clearing first makes a refresh replace the rows, while a load-more
                            // appends to them.
                            datas.clear();
                        }
                        datas.addAll(bsnsListBeanPageNBean.getList());
                        // The same list object goes out each time, and BusinessFragment copies it
                        // into its own list.
                        v.onListSuc(datas);
                        // For example, with totalPage 3, page 3 closes pull-up. The toast shows
                        // only on load-more, so a refresh that returns page 1 of 1 closes pull-up
                        // without a message.
                        if (currPage.getPageNo() == currPage.getTotalPage()) {
                            if (!isRefresh) {
                                v.toast(R.string.common_load_all);
                            }
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        String errMsgStr = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        // With no rows showing, the full-screen error layout and its retry replace
                        // the list. Otherwise a toast keeps the current rows visible. onNetErr and
                        // onSysErr below follow the same rule.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsgStr, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getBusinessHomeData(nickname,shopId,userType, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsgStr);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getBusinessHomeData(nickname,shopId,userType,isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int errorCode, String throwMsg) {
                        String tipsMsg = ObnoTorUtils.getErrMsg(errorCode, throwMsg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(tipsMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getBusinessHomeData(nickname,shopId,userType,isRefresh);
                                }
                            });
                        } else {
                            v.toast(tipsMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress shows on a refresh or when nothing is listed. A load-more over
                        // existing rows relies on the pull indicator alone.
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // Both indicators are closed here, since either may be open: the progress
                        // from onLoadStart, the pull indicator from the user's gesture.
                        v.hideProgress();
                        v.onLoadFinished();
                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Only the request in caddieBusinessUnit is cancelled, which is the latest one started.
        cancelRequest(caddieBusinessUnit);
    }

}
