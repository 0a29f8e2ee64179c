/*
 * Abstract presenter contract, implemented by OrderImpl, for loading one order's details and
 * sending a change update built from three strings.
 */
package com.obnotor.golf.booking.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class OrderPresenter<V extends IBaseView> extends BasePresenter<V> {
    //获取订单详情
    public abstract void orderDetail(String id);
    //更新场次订单
    public abstract void changeUpdate(String ids, String timeSource, String statu);
}
