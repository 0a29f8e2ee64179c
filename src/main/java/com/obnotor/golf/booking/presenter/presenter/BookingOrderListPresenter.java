/*
 * Abstract presenter contract for a booking list screen. It covers loading by date range, paged
 * promotion lists, a single promotion lookup and switching between the start and end dates.
 * Implementations supply the network work, and the view type is left generic.
 */
package com.obnotor.golf.booking.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BookingOrderListPresenter<V extends IBaseView> extends BasePresenter<V> {
    //订场列表
    public abstract void siteOrderAgent(String startDate, String endDate, boolean isToToday);
    //优惠信息列表
    public abstract void promotionList(String siteOrderId, String siteId, boolean isRefresh);
    //调用促销接口获取优惠信息
    public abstract void promotion(String siteOrderId, String siteTime, String memberId);
    //开始日期结束日期切换
    public abstract void updateFromOrTo(String fromDate, String toDate);

}
