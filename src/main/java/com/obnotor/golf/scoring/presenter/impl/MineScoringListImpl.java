/*
 * Presenter for a paged list of ListBean items fetched with CourtManager.getJoin, plus a separate
 * two-string update call whose String reply goes to the view. The paged request keeps its items in
 * hotBeans across calls: page 1 replaces them, any other page appends, and the view always
 * receives the whole accumulated list. Both requests show and hide the view's progress, and the
 * paged one also calls v.onLoadFinished when loading finishes. The two methods share beanNetUnit,
 * so cancelBiz reaches only the latest request.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.ListBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.MineScoringListPresenter;
import com.obnotor.golf.scoring.presenter.view.MineScoringListView;

import java.util.ArrayList;
import java.util.List;

public class MineScoringListImpl extends MineScoringListPresenter<MineScoringListView> {
    BeanNetUnit beanNetUnit = new BeanNetUnit<>();
    /**
     * Holds the rows of every page loaded since the last page-1 response; the same list instance
     * is handed to the view each time, so the view sees later appends without getting a new
     * reference.
     */
    List<ListBean> hotBeans = new ArrayList<>();
    /**
     * Records the page number of the last non-null success; it is read right after being set, to
     * choose between replacing and appending.
     */
    int pageNoS = 1;
    @Override
    public void getJoin(String arg, int pageNo) {
        beanNetUnit = new BeanNetUnit<List<ListBean>>()
                .setCall(CourtManager.getJoin(arg,pageNo))
                .request(new NetBeanListener<List<ListBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // Follows hideProgress in the same callback, so the view gets both calls
                        // on each load-finished event.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onFail(String code, String message) {
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                    }

                    @Override
                    public void onSuc(List<ListBean> response) {
                        if (response != null) {
                            // Example: loading page 1 with 10 rows and then page 2 with 10 rows
                            // leaves 20 rows; requesting page 1 again clears the list back to that
                            // response's rows. An empty but non-null list still takes this branch
                            // and calls v.getJoin, not v.onLoadAll.
                            pageNoS = pageNo;
                            if (pageNoS == 1) {
                                hotBeans.clear();
                                hotBeans.addAll(response);
                            } else {
                                hotBeans.addAll(response);
                            }
                            v.getJoin(hotBeans);

                        } else {
                            // Only a null body is treated as the end of the data; hotBeans is left
                            // unchanged.
                            v.onLoadAll();
                        }
                    }
                });
    }

    @Override
    public void getUpdatel(String arg1, String arg2) {
        beanNetUnit = new BeanNetUnit<String>()
                .setCall(CourtManager.getUpdatel(arg1,arg2))
                .request(new NetBeanListener<String>() {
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
                    public void onFail(String code, String message) {
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                    }

                    @Override
                    public void onSuc(String response) {
                        if(response!=null){
                            v.getUpdatel(response);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
