/*
 * Abstract presenter contract bound to IBaseLoadView for loading a user's tickets with
 * pullToRefresh and sending tickets to a mobile number.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class TicketsPresenter<V extends IBaseLoadView> extends BasePresenter<V> {

    public abstract void getTicketsMineData(String userId, boolean pullToRefresh);

    public abstract void sendTicket(String mobile, String number, String remark);
}
