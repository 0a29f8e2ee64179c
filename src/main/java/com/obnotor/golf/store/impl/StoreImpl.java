/*
 * Runs three requests for the store list screen: categories for a city name, banner and hot-city
 * data for a city id, and a paged merchant search filtered by category, area, city and keyword.
 * The first two forward results straight to the view, and on failure they only hide progress. The
 * merchant search accumulates pages in datas, with currPage tracking the page. All three share
 * payUnit, so cancelBiz cancels only whichever request started last.
 */
package com.obnotor.golf.store.impl;

import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.store.StoreManager;
import com.obnotor.golf.store.StorePresenter;
import com.obnotor.golf.store.bean.CategoryListBean;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.store.bean.StoreListBannerAndCityBean;
import com.obnotor.golf.store.view.StoreView;

import java.util.ArrayList;
import java.util.List;

public class StoreImpl extends StorePresenter<StoreView> {
    /**
     * Overwritten by each of the three requests, so it always refers to the latest one.
     */
    private BeanNetUnit payUnit;
    private List<FindMerchantListByCategoryIdBean> datas = new ArrayList<>();
    private PageBean currPage;

    @Override
    public void categoryList(String cityName) {
        payUnit = new BeanNetUnit<List<CategoryListBean>>()
                .setCall(StoreManager.categoryList(cityName))
                .request(new NetBeanListener<List<CategoryListBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Unlike the merchant search, this only hides progress and does not call
                        // the view's onLoadFinished.
                        v.hideProgress();
                    }

                    // All three failure callbacks are empty, so on an error the view gets no
                    // category list and no error signal.
                    @Override
                    public void onFail(String code, String message) {
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int code, String message) {

                    }

                    @Override
                    public void onSuc(List<CategoryListBean> categoryListBeans) {
                        v.categoryList(categoryListBeans);
                    }
                });
    }

    @Override
    public void findMerchantListByCategoryId(String merchantCategoryId, String shopArea, String cityId, String keyword, boolean isLoadMore) {
        // A true flag restarts the search from a new PageBean. The filters are not stored, so
        // later pages of the same query depend on the caller passing the same filter values again.
        if (isLoadMore) {
            datas.clear();
            currPage = new PageBean();

        }
        // Advanced before the request and restored on failure, so the next call asks for the
        // failed page again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        payUnit = new BeanNetUnit<PageNBean<FindMerchantListByCategoryIdBean>>()
                .setCall(StoreManager.findMerchantListByCategoryId(merchantCategoryId, shopArea, cityId, keyword, currPage.getPageNo()))
                .request(new NetBeanListener<PageNBean<FindMerchantListByCategoryIdBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // Besides hiding progress, tells the view loading ended so it can stop any
                        // refresh or load-more indicator.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Undoing the increment on every failure path means the next call with the
                        // flag false asks for the same page again instead of skipping it.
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
                            // An empty later page signals the end through onLoadAll. An empty
                            // first page clears datas so old results vanish. A null list changes
                            // nothing.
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
                        // Passes the full accumulated list each time, not only the newest page.
                        v.findMerchantListByCategoryId(datas);
                        // With the flag false, onReload fires when the requested page is at or
                        // past the response's pageNo; for example, page 4 against pageNo 4
                        // triggers it, while page 2 does not. With the flag true, onLoadAll
                        // follows every success.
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
    public void getCarouselImageAddHotCity(String cityId) {
        payUnit = new BeanNetUnit<StoreListBannerAndCityBean>()
                .setCall(StoreManager.getCarouselImageAddHotCity(cityId))
                .request(new NetBeanListener<StoreListBannerAndCityBean>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onFail(String code, String message) {
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int code, String message) {

                    }

                    @Override
                    public void onSuc(StoreListBannerAndCityBean storeListBannerAndCityBean) {
                        // The banner and hot-city bean goes to the view unchanged.
                        v.getCarouselImageAddHotCity(storeListBannerAndCityBean);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the request currently held in payUnit, whichever of the three that is.
        cancelRequest(payUnit);
    }
}
