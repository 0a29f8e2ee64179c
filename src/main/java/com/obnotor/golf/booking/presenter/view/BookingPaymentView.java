/*
 * View callbacks for payment. The pay result and the uploaded image URLs arrive as Strings, and
 * the order arrives as a BookingCompleteBean.
 */
package com.obnotor.golf.booking.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.booking.bean.BookingCompleteBean;

public interface BookingPaymentView extends IBaseView {
    void payOrder(String data);
    void getImgUrls(String data);
    void orderDetail(BookingCompleteBean data);
}
