/*
 * Runs a paged search of moments by keyword, gender and city, gathering every loaded page in
 * mDatas and handing the whole list to v.search after each success. A refresh call, or the first
 * call, replaces the page counter and empties the list; any other call asks for the next page and
 * appends. The search criteria are not stored, so each call must pass them again, and a change of
 * criteria needs isRefresh true or the new results are appended at the next page number. Failures
 * step the counter back and open a dialog whose retry repeats the search with the same arguments.
 */
package com.obnotor.golf.moments.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.moments.bean.MomentsNewBean;
import com.obnotor.golf.moments.presenter.MomentSearchPresenter;
import com.obnotor.golf.moments.view.MomentSearchView;

import java.util.ArrayList;
import java.util.List;

public class MomentSearchPresenterImpl extends MomentSearchPresenter<MomentSearchView> {
    /**
     * Page counter, replaced on refresh or while still null.
     */
    private PageBean currPage;
    /**
     * The latest search request; cancelBiz hands it to cancelRequest.
     */
    private BeanNetUnit momentListUnit;
    /**
     * Results gathered since the last reset; the same list instance is passed to v.search each
     * time.
     */
    List<MomentsNewBean> mDatas = new ArrayList<>();
    boolean isRefresh;
    @Override
    public void search(String keyWord, String gender, String city, final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh || currPage == null) {
            currPage = new PageBean<>();
            mDatas.clear();
            v.onReload();//上拉加载模式重置
        }
        // Advanced before each request and stepped back when a request fails, so a retry asks
        // for the same page.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // Built after the increment, so the request carries the new page number along with the
        // given criteria.
        momentListUnit = new BeanNetUnit<>()
                .setCall(MomentCallManager.search(keyWord, gender, city, currPage))
                .request(new NetBeanListener<PageBean<MomentsNewBean>>() {
                    @Override
                    public void onSuc(PageBean<MomentsNewBean> bean) {
                        // A null list leaves mDatas unchanged, and v.search still receives what is
                        // held.
                        if (bean.getList() != null) {
                            if (bean.getList().size() == 0) {
                                // An empty page after page 1 marks the end. An empty page 1 clears
                                // the list so v.search gets it empty, and the counter stays at 1
                                // here, so a later call with isRefresh false asks for page 2.
                                if (currPage.getPageNo() != 1) {
                                    v.onLoadAll();
                                }else{
                                    mDatas.clear();
                                }
                            }else {
                                mDatas.addAll(bean.getList());
                            }
                        }
                        v.search(mDatas);
                        // For a load-more call, a page number at or past totalPage ends the list:
                        // with totalPage 2, the second load calls onLoadAll. A refresh calls
                        // onReload instead.
                        if (!isRefresh) {
                            if (currPage.getPageNo() >= bean.getTotalPage()) {
                                v.onLoadAll();
                            }
                        } else{
                            v.onReload();
                        }
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        // With page 3 failing, the counter drops back to 2 and the dialog's retry
                        // asks for 3 again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(s, s1);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                search(keyWord, gender, city, isRefresh);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress shows for a refresh or while nothing is loaded; a load-more
                        // call on a non-empty list shows none.
                        if (CollectionUtil.isEmpty(mDatas) || isRefresh) {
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
                        // Same step back as onFail for a network failure.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                search(keyWord, gender, city, isRefresh);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Same step back as onFail for an error code reported by the server.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                                search(keyWord, gender, city, isRefresh);
                            }
                        },null);
                    }
                });
    }

    /**
     * Cancels the search request stored last in momentListUnit.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(momentListUnit);
    }
}
