/*
 * Presenter for a newer search screen. It offers the same hot-word, merchant and shop lookups as
 * SearchImpl, plus a paged course search that builds up results across calls. searchSite keeps the
 * page cursor in currPage and the merged course rows in datas. A call with isRef true resets the
 * cursor, and on success also the rows; a call with isRef false asks for the next page and
 * appends. Unlike SearchImpl, every method simply overwrites beanNetUnit, so cancelBiz reaches
 * only the most recently started request.
 */
package com.obnotor.golf.home.presenter.impl;

import android.util.Log;

import com.obnotor.golf.R;
import com.obnotor.golf.business.BusinessCallManager;
import com.obnotor.golf.business.bean.HotBusinessBean;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.HomeCallManager;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.home.presenter.SearchNewPresenter;
import com.obnotor.golf.home.view.ISearchNewView;
import com.obnotor.golf.store.StoreManager;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;

import java.util.ArrayList;
import java.util.List;

public class SearchNewImpl extends SearchNewPresenter<ISearchNewView> {
    /**
     * Holds only the latest request; starting a new one drops the reference to the previous unit.
     */
    BeanNetUnit                      beanNetUnit        = new BeanNetUnit();
    /**
     * Page cursor for searchSite. It is created only on a refresh, so the first searchSite call
     * needs isRef true. It is shared by the request and its callbacks, so overlapping calls move
     * the same counter.
     */
    private PageBean<CourseListBean> currPage;
    /**
     * All course rows loaded since the last refresh. The same list object is handed to the view
     * every time.
     */
    private List<CourseListBean> datas = new ArrayList<>();
    @Override
    public void getHotWords(int cityCode) {
        // Works like the hot-word lookup in SearchImpl: results go to the view only when non-null,
        // and every other callback just logs.
        beanNetUnit = new BeanNetUnit<SearchHotBean>().setCall(HomeCallManager.getHotWords(cityCode))
                .request(new NetBeanListener<SearchHotBean>() {
                    @Override
                    public void onSuc(SearchHotBean searchHotBean) {
                        Log.e("----", "search = " + searchHotBean);
                        if (searchHotBean != null){
                            v.getHotWords(searchHotBean.getHot());
                        }

                    }

                    @Override
                    public void onFail(String err, String msg) {
                        Log.e("----", "search = onFail " + msg);

                    }

                    @Override
                    public void onLoadStart() {
                        Log.e("----", "search = onLoadStart ");

                    }

                    @Override
                    public void onLoadFinished() {
                        Log.e("----", "search = onLoadFinished ");

                    }

                    @Override
                    public void onNetErr() {
                        Log.e("----", "search =onNetErr ");

                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        Log.e("----", "search =onSysErr " + err);

                    }
                });

    }

    @Override
    public void findMerchantListByLikeName(String name) {
        // Merchant and shop searches behave as in SearchImpl: results go straight to the view and
        // failures show nothing to the user.
        beanNetUnit = new BeanNetUnit<PageNBean<FindMerchantListByCategoryIdBean>>().setCall(StoreManager.findMerchantListByLikeName(name))
                .request(new NetBeanListener<PageNBean<FindMerchantListByCategoryIdBean>>() {

                    @Override
                    public void onSuc(PageNBean<FindMerchantListByCategoryIdBean> o) {
                        v.findMerchantListByLikeName(o);
                    }


                    @Override
                    public void onFail(String err, String msg) {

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

                    }

                    @Override
                    public void onSysErr(int code, String err) {

                    }
                });
    }

    @Override
    public void searchShop(String text) {
        beanNetUnit = new BeanNetUnit<HotBusinessBean>().setCall(BusinessCallManager.getSearchBusiness(text)).request(new NetBeanListener<HotBusinessBean>() {
            @Override
            public void onSuc(HotBusinessBean hotBusinessBean) {
                v.getSearchShop(hotBusinessBean.getPageBean());
            }

            @Override
            public void onFail(String err, String msg) {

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

            }

            @Override
            public void onSysErr(int code, String err) {

            }
        });
    }

    @Override
    public void searchSite(final String text, String pageSize, final boolean isRef) {
        // A refresh replaces the cursor with a new PageBean and calls v.onReload before the
        // request starts. datas is not cleared here but only once the response succeeds, so old
        // rows stay on screen until then.
        if (isRef){
            currPage = new PageBean<>();
            v.onReload();
        }
        // The page number is advanced before the request is built, so each call asks for the page
        // after the last one. For example, if a new PageBean starts at 0, a refresh asks for page
        // 1 and the next non-refresh call asks for page 2.
        currPage.setPageNo(currPage.getPageNo()+1);
        String city = null;
        if (ObnoTorUtils.getCurrLocation() != null) {
            city = ObnoTorUtils.getCurrLocation().getCity();
        }
        // pageSize arrives as text. Integer.valueOf throws NumberFormatException for a non-numeric
        // value, and it does so after the cursor has already been advanced and before any request
        // is sent.
        beanNetUnit = new BeanNetUnit<PageBean<CourseListBean>>().setCall(CourseCallManager
                .getCityCoursesList(currPage, city , text , null, Integer.valueOf(pageSize), "0"))
                .request(new NetBeanListener<PageBean<CourseListBean>>() {
                    @Override
                    public void onSuc(PageBean<CourseListBean> courseListBeanPageBean) {
                        // On a refresh the rows are cleared only here, on success, so a failed
                        // refresh keeps the previous rows.
                        if (isRef){
                            datas.clear();
                        }
                        // An empty page other than page 1 calls onLoadAll. An empty first page
                        // clears datas, so the view receives an empty list. A null list leaves
                        // datas as it was but still sends it to the view again.
                        if (courseListBeanPageBean.getList()!=null) {
                            if (courseListBeanPageBean.getList().size() == 0) {
                                if (courseListBeanPageBean.getPageNo() != 1) {
                                    v.onLoadAll();
                                }else {
                                    datas.clear();
                                }

                            } else {

                                datas.addAll(courseListBeanPageBean.getList());
                            }
                        }
                        v.getSearchSite(datas);
                        // After a next-page load, onReload is called once the cursor reaches or
                        // passes the reported total page count. After a refresh, onLoadAll is
                        // called whatever the page count.
                        if (!isRef) {
                            if (currPage.getPageNo() >= courseListBeanPageBean.getTotalPage()) {
                                v.onReload();
                            }
                        }else{
                            v.onLoadAll();
                        }
                    }


                    @Override
                    public void onFail(String code, String err) {
                        // Each failure path steps the cursor back by one so the next call asks for
                        // the same page again. For example, if page 3 fails, the cursor returns to
                        // 2 and the next call requests 3 once more.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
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
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.toast(errMsg);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Only the unit currently in beanNetUnit is cancelled; units it replaced earlier are not
        // cancelled by this presenter.
        cancelRequest(beanNetUnit);
    }
}
