/*
 * View callbacks for an order-details screen: the parsed order arrives as a bean and the promotion
 * result arrives as a String.
 */
package com.obnotor.golf.booking.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;

public interface BookingOrdetDetailsView extends IBaseView {
    void orderDetail(BookingOrderDetailsBean data);
    void promotion(String data);
}
