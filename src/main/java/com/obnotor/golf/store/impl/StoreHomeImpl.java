/*
 * Loads hot merchants for a city page by page and collects them in datas, which is handed whole to
 * the view after each successful response. The paging state in currPage and datas persists across
 * calls. Because currPage is created only when isLoadMore is true, the first call must pass true.
 * Callbacks drive the view's progress, load-finished, load-all and reload signals, and cancelBiz
 * cancels the last request started.
 */
package com.obnotor.golf.store.impl;

import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.store.StoreHomePresenter;
import com.obnotor.golf.store.StoreManager;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.store.view.StoreHomeView;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeImpl extends StoreHomePresenter<StoreHomeView> {

    /**
     * Holds only the most recent request, so each new call replaces it and cancelBiz reaches only
     * that one.
     */
    private BeanNetUnit payUnit;
    private List<FindMerchantListByCategoryIdBean> datas = new ArrayList<>();
    private PageBean currPage;

    @Override
    public void getHotMerchantByCity(boolean isLoadMore) {
        // A true flag resets the list and creates a new PageBean, so the increment below counts up
        // from a fresh page number.
        if (isLoadMore) {
            datas.clear();
            currPage = new PageBean();
        }
        // The page number is advanced before the request and restored if it fails. Failures
        // only hide the progress indicator.
        currPage.setPageNo(currPage.getPageNo() + 1);
        payUnit = new BeanNetUnit<PageNBean<FindMerchantListByCategoryIdBean>>()
                .setCall(StoreManager.getHotMerchantByCity(currPage.getPageNo()))
                .request(new NetBeanListener<PageNBean<FindMerchantListByCategoryIdBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                    }

                    @Override
                    public void onNetErr() {
                        currPage.setPageNo(currPage.getPageNo() - 1);

                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        currPage.setPageNo(currPage.getPageNo() - 1);

                    }

                    @Override
                    public void onSuc(PageNBean<FindMerchantListByCategoryIdBean> findMerchantListByCategoryIdPageNBean) {
                        if (findMerchantListByCategoryIdPageNBean.getList() != null) {
                            // An empty page after page 1 means no more data and triggers
                            // onLoadAll. An empty first page clears datas so the view receives an
                            // empty list. A null list leaves datas untouched.
                            if (findMerchantListByCategoryIdPageNBean.getList().size() == 0) {
                                if (currPage.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    datas.clear();
                                }
                            } else {
                                datas.addAll(findMerchantListByCategoryIdPageNBean.getList());
                            }
                        }
                        // The whole accumulated list is passed, not just the new page, so the view
                        // should replace its contents rather than append.
                        v.getHotMerchantByCity( datas);
                        // When the flag is false, onReload fires once the requested page reaches
                        // the response's pageNo; for example, requested page 3 with pageNo 3
                        // triggers it. When the flag is true, every success ends with onLoadAll.
                        if (!isLoadMore) {
                            if (currPage.getPageNo() >= findMerchantListByCategoryIdPageNBean.getPageNo()) {
                                v.onReload();
                            }
                        } else {
                            v.onLoadAll();
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels whatever request payUnit last held, through the base presenter.
        cancelRequest(payUnit);
    }
}
