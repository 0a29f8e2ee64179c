/*
 * Searches by user name and hands the resulting list of SearchAgencyBean to v.getByUserName. Every
 * other listener event only writes a line to the error log, so loading, network errors and
 * failures produce no call on v. Each search replaces the unit field, and cancelBiz passes the
 * latest unit to cancelRequest.
 */
package com.obnotor.golf.course.presenter.impl;

import android.util.Log;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.bean.SearchAgencyBean;
import com.obnotor.golf.course.presenter.SearchAgencyPresenter;
import com.obnotor.golf.course.view.ISearchAgencyView;

import java.util.List;

public class SearchAgencyImpl extends SearchAgencyPresenter<ISearchAgencyView> {
    /**
     * This starts as an empty unit rather than null, so cancelBiz called before any search still
     * passes a non-null object to cancelRequest.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit();

    @Override
    public void getByUserName(String name) {
        beanNetUnit = new BeanNetUnit<List<SearchAgencyBean>>()
                .setCall(CourseCallManager.getByUserName(name))
                .request(new NetBeanListener<List<SearchAgencyBean>>() {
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
                    public void onSuc(List<SearchAgencyBean> dataObj) {
                        // The list goes to v as received, with no null check.
                        v.getByUserName(dataObj);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        Log.e("----", "search = onFail " + msg);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        Log.e("----", "search =onSysErr " + msg);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
