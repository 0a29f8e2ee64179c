/*
 * View callbacks driven by OrderImpl: the order details bean after a load, and the server's String
 * reply after a change update.
 */
package com.obnotor.golf.booking.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;

public interface OrderView extends IBaseView {
    void orderDetail(BookingOrderDetailsBean data);
    void changeUpdate(String data);
}
