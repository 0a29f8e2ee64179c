/*
 * Abstract presenter contract for editing an existing booking. It reuses the hot-word search and
 * the order-detail load, submits the changed BookingIntentBean, and fetches a site's price
 * calendar using a params string.
 */
package com.obnotor.golf.booking.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.booking.bean.BookingIntentBean;

public abstract class BookingUpdatePresenter<V extends IBaseView> extends BasePresenter<V> {
   //获取球会热词
   public abstract void getHotWords(String searchName);
   //修改订单
   public abstract void updateSiteOrder(BookingIntentBean intentBean);
   //获取订单详情
   public abstract void orderDetail(String orderId);
   //获取价格日历
   public abstract void getCoursePrices(String siteId, String params);
}
