/*
 * Abstract presenter contract for order operations keyed by order and user ids, bound to an
 * IBaseLoadView view; each method is void, so subclasses decide how results are delivered.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class AgencyOrderPresenter<V extends IBaseLoadView> extends BasePresenter<V> {

    /**
     * Only listing method here, and the only one taking pullToRefresh.
     */
    public abstract void getOrderByProxyUser(String type, String userId, boolean pullToRefresh);

    public abstract void beSureAppointmentOrder(String orderId, String userId, String score);

    public abstract void cancleAppointmentOrder(String orderId, String userId, String score);

    public abstract void beSureUnsubscribeOrder(String orderId);

    public abstract void canclePayOrder(String orderId, String userId, String score);

    public abstract void deleteOrder(String orderId);
}
