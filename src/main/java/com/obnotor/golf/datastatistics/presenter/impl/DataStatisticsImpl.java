/*
 * Loads the bill list page by page and keeps every page loaded so far in hotBeans, so each
 * successful reply hands v the whole list rather than just the latest page. Page 1 starts the list
 * over; any other page is appended. A null body calls v.onLoadAll instead, and when a request
 * finishes both hideProgress and onLoadFinished run on v.
 */
package com.obnotor.golf.datastatistics.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.datastatistics.bean.DataStatisticsBean;
import com.obnotor.golf.datastatistics.manager.DataStatisticsManager;
import com.obnotor.golf.datastatistics.presenter.presenter.DataStatisticsPresenter;
import com.obnotor.golf.datastatistics.presenter.view.DataStatisticsView;

import java.util.ArrayList;
import java.util.List;

public class DataStatisticsImpl extends DataStatisticsPresenter<DataStatisticsView> {
    BeanNetUnit beanNetUnit =new BeanNetUnit();
    /**
     * Rows of all pages loaded since the last page-1 request, in load order.
     */
    List<DataStatisticsBean.DataBean> hotBeans = new ArrayList<>();
    /**
     * Page number of the last successful reply.
     */
    int pageNoS = 1;
    @Override
    public void myBill(int page,String siteId ,String begin ,String end) {
        beanNetUnit =new BeanNetUnit()
                .setCall(DataStatisticsManager.myBill(page,siteId,begin,end))
                .request(new NetBeanListener<DataStatisticsBean>() {
                    @Override
                    public void onSuc(DataStatisticsBean data) {
                        if (data != null) {
                            // A missing list counts as an empty page.
                            if (data.getData() == null) {
                                data.setData(new ArrayList<DataStatisticsBean.DataBean>());
                            }
                            if (data.getData() != null) {
                                pageNoS = page;
                                // Example: page 1 with 10 rows leaves 10 in hotBeans, page 2 with
                                // 4 rows makes 14, and asking for page 1 again resets the list to
                                // that page's rows.
                                if (pageNoS == 1) {
                                    hotBeans.clear();
                                    hotBeans.addAll(data.getData());
                                } else {
                                    hotBeans.addAll(data.getData());
                                }
                            }
                            // The page's rows were already copied into hotBeans, so clearing the
                            // reply's list loses nothing; the reply object is then reused to carry
                            // the full list to v.
                            data.getData().clear();
                            data.getData().addAll(hotBeans);

                            v.myBill(data);

                        } else {
                            // A null body is reported through onLoadAll, not through myBill.
                            v.onLoadAll();
                        }

                    }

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
                    public void onFail(String errCode, String info) {
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                    }
                });
    }


    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
