/*
 * Presenter for a paged list of ListBean items fetched by page number through
 * CourtManager.getForConceal. Results build up in hotBeans: page 1 replaces the list, later pages
 * append, and the view always receives the full accumulated list, while a null body is reported to
 * the view through onLoadAll. Progress is shown when loading starts; when loading finishes it is
 * hidden and v.onLoadFinished is called.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.ListBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.ScoringListPresenter;
import com.obnotor.golf.scoring.presenter.view.ScoringListView;

import java.util.ArrayList;
import java.util.List;

public class ScoringListImpl extends ScoringListPresenter<ScoringListView> {
    BeanNetUnit beanNetUnit = new BeanNetUnit<>();
    /**
     * The same instance is passed to the view on every success, so the view holds a live reference
     * that later pages extend.
     */
    List<ListBean> hotBeans = new ArrayList<>();
    /**
     * Set from the requested page on each non-null success and read right after to choose between
     * replacing and appending.
     */
    int pageNoS = 1;
    @Override
    public void getForConceal(int pageNo) {
        beanNetUnit = new BeanNetUnit<List<ListBean>>()
                .setCall(CourtManager.getForConceal(pageNo))
                .request(new NetBeanListener<List<ListBean>>() {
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
                            // Example: pages 1, 2 and 3 returning 20, 20 and 5 rows leave 45 rows;
                            // a new page-1 request clears them and keeps only its own rows.
                            pageNoS = pageNo;
                            if (pageNoS == 1) {
                                hotBeans.clear();
                                hotBeans.addAll(response);
                            } else {
                                hotBeans.addAll(response);
                            }
                            v.getForConceal(hotBeans);

                        } else {
                            // Only null counts as no more data; an empty list still goes through
                            // v.getForConceal with the list unchanged.
                            v.onLoadAll();
                        }

                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
