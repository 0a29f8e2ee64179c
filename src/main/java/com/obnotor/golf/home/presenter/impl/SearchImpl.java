/*
 * Presenter for a search screen. It starts four kinds of network lookups: hot words for a city
 * code, merchants by partial name, shops by text, and courses by text in the user's current city.
 * Each result goes to the attached view v. Every method builds a typed BeanNetUnit from a
 * call-manager request and starts it with a NetBeanListener. It then stores the returned unit in
 * beanNetUnit, after first pushing the old one onto earlierUnits. Only searchSite shows failures
 * to the user, and cancelBiz stops every unit recorded since the previous cancelBiz.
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
import com.obnotor.golf.home.presenter.SearchPresenter;
import com.obnotor.golf.home.view.ISearchView;
import com.obnotor.golf.store.StoreManager;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;

import java.util.ArrayList;
import java.util.List;

public class SearchImpl extends SearchPresenter<ISearchView> {
    /**
     * Holds only the most recently started request. Every method overwrites it after moving the
     * previous one into earlierUnits, so cancelBiz can cancel earlier calls still in flight too.
     */
    BeanNetUnit                      beanNetUnit        = new BeanNetUnit();
    /**
     * Units replaced by later requests. The list grows by one entry on every lookup call and is
     * emptied only in cancelBiz, so between two cancels it keeps a reference to each superseded
     * unit.
     */
    private List<BeanNetUnit>        earlierUnits       = new ArrayList<BeanNetUnit>();

    @Override
    public void getHotWords(int cityCode) {
        // The push happens before the new unit is assigned, so the first call also adds the unused
        // BeanNetUnit created by the field initializer.
        earlierUnits.add(beanNetUnit);
        // Hot words reach the view only when the response bean is non-null. Failures, start,
        // finish and errors are only logged under the tag "----", so this lookup never drives the
        // progress indicator or shows a message.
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
        earlierUnits.add(beanNetUnit);
        // The merchant page goes to the view exactly as received. The three error callbacks are
        // empty, so a failed merchant search shows no message; the view only sees showProgress and
        // hideProgress.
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
        earlierUnits.add(beanNetUnit);
        // The view receives only the page bean taken from the HotBusinessBean, not the wrapper. As
        // with the merchant search, the failure callbacks are left empty.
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
    public void searchSite(final String text) {
        // city stays null when no current location is known, and is passed to the course request
        // as null. getCurrLocation is called twice: once for the check and once for the read.
        String city = null;
        if (ObnoTorUtils.getCurrLocation() != null) {
            city = ObnoTorUtils.getCurrLocation().getCity();
        }
        earlierUnits.add(beanNetUnit);
        // Each site search sends a fresh PageBean with its default state, so this presenter keeps
        // no paging between calls. The other filter arguments are fixed at null, 0 and "0".
        beanNetUnit = new BeanNetUnit<PageBean<CourseListBean>>().setCall(CourseCallManager
                .getCityCoursesList(new PageBean<CourseListBean>(), city , text , null , 0, "0"))
                .request(new NetBeanListener<PageBean<CourseListBean>>() {
                    @Override
                    public void onSuc(PageBean<CourseListBean> courseListBeanPageBean) {
                        // Every course in the page has setKeyWord called with the search text
                        // before the page reaches the view. text is declared final so the
                        // anonymous listener can capture it.
                        List<CourseListBean> list = courseListBeanPageBean.getList();
                        for (CourseListBean bean : list) {
                            bean.setKeyWord(text);
                        }
                        v.getSearchSite(courseListBeanPageBean);
                    }

                    @Override
                    public void onFail(String code, String err) {
                        // Server failures and system errors both pass their code and message
                        // through ObnoTorUtils.getErrMsg, and the resulting text is shown as a
                        // toast.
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
                        // A network error uses a fixed string resource instead of any
                        // server-supplied message.
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.toast(errMsg);
                    }
                });
    }

    /**
     * Cancels the request currently held in beanNetUnit and every earlier one.
     */
    @Override
    public void cancelBiz() {
        // Earlier units are cancelled first and then the list is cleared. A second cancelBiz in a
        // row therefore only cancels the current unit again, not the whole history.
        for (BeanNetUnit unit : earlierUnits) {
            cancelRequest(unit);
        }
        earlierUnits.clear();
        cancelRequest(beanNetUnit);
    }
}
