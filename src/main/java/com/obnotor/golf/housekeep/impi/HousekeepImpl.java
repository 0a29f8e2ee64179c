/*
 * Presenter that runs three requests built by HousekeepManager and passes each result to the view
 * v: the category list, the banner list, and a paged listing of items for a category. The listing
 * adds each page to datas, and currPage holds the number of the page last requested. A fresh call
 * clears the list, shows it empty and starts the count again. A failed listing request steps the
 * page number back, while failures of the category and banner requests are ignored. cancelBiz
 * cancels the three request handles.
 */
package com.obnotor.golf.housekeep.impi;

import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.housekeep.HousekeepManager;
import com.obnotor.golf.housekeep.bean.CategoryListBean;
import com.obnotor.golf.housekeep.bean.FindListByCategoryIdBean;
import com.obnotor.golf.housekeep.presenter.HousekeepPresenter;
import com.obnotor.golf.housekeep.view.HousekeepView;

import java.util.ArrayList;
import java.util.List;

public class HousekeepImpl extends HousekeepPresenter<HousekeepView> {
    private BeanNetUnit userInfoUtil;
    private BeanNetUnit categoryUtil;
    private BeanNetUnit bannerUtil;
    /**
     * The same list object is kept across pages and handed to the view every time, so the view
     * sees one list that keeps growing.
     */
    private List<FindListByCategoryIdBean> datas = new ArrayList<>();
    /**
     * currPage is null until the first fresh call, so findListByCategoryId must be called with
     * isFresh true before any call with false.
     */
    private PageBean currPage;
    @Override
    public void categoryList(String categoryId) {
        // Each kind of request keeps its own handle, so cancelBiz cancels all of them.
        categoryUtil = new BeanNetUnit<List<CategoryListBean>>().setCall(HousekeepManager.categoryList(categoryId)).request(new NetBeanListener<List<CategoryListBean>>() {
            @Override
            public void onSuc(List<CategoryListBean> list) {
                // Only a success reaches the view; the empty callbacks below leave the shown
                // categories as they are when a request fails.
                v.categoryList(list);
            }

            @Override
            public void onFail(String retCode, String retMsg) {

            }

            @Override
            public void onSysErr(int status, String msg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }
        });
    }

    @Override
    public void findListByCategoryId(String categoryId, boolean isFresh) {
        if (isFresh) {
            datas.clear();
            // The view is given the emptied list straight away, before the new request returns.
            v.findListByCategoryId(datas);
            currPage = new PageBean();
        }
        // The number is raised before the request is sent, so currPage names the page in flight.
        // rollbackPage undoes this on failure: a failed request for page 3 leaves 2, and the next
        // call asks for page 3 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        userInfoUtil = new BeanNetUnit<PageNBean<FindListByCategoryIdBean>>().setCall(HousekeepManager.findListByCategoryId(categoryId,currPage.getPageNo()))
                .request(new NetBeanListener<PageNBean<FindListByCategoryIdBean>>() {
                    @Override
                    public void onSuc(PageNBean<FindListByCategoryIdBean> best) {
                        // An empty page after the first means there is no more data, so the view
                        // is told everything is loaded. An empty first page clears the list
                        // instead. In every case the view is refreshed just below.
                        if (best.getList().size() == 0) {
                            if (currPage.getPageNo() != 1) {
                                v.onLoadAll();
                            }
                            else {
                                datas.clear();
                            }
                        }
                        else {
                            datas.addAll(best.getList());
                        }
                        v.findListByCategoryId(datas);
                    }

                    @Override
                    public void onFail(String retCode, String retMsg) {
                        rollbackPage();
                    }

                    @Override
                    public void onSysErr(int status, String msg) {
                        rollbackPage();
                    }

                    @Override
                    public void onNetErr() {
                        rollbackPage();
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Ends the progress display started in onLoadStart and lets the view close
                        // its own loading state.
                        v.hideProgress();
                        v.onLoadFinished();
                    }
                });
    }

    @Override
    public void getBannerList(String categoryId) {
        bannerUtil = new BeanNetUnit<List<HomeBaseBean>>().setCall(HousekeepManager.getBannerList(categoryId)).request(new NetBeanListener<List<HomeBaseBean>>() {
            @Override
            public void onSuc(List<HomeBaseBean> list) {
                // As with categories, only a success updates the view; failures leave the banners
                // unchanged.
                v.getBannerList(list);

            }

            @Override
            public void onFail(String retCode, String retMsg) {

            }

            @Override
            public void onSysErr(int status, String msg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(categoryUtil);
        cancelRequest(bannerUtil);
        cancelRequest(userInfoUtil);
    }

    private void rollbackPage() {
        currPage.setPageNo(currPage.getPageNo() - 1);
    }
}
