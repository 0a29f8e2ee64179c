/*
 * View callbacks paired with BookingUpdatePresenter. Hot words, the updated order, the current
 * order details and the course price calendar each arrive in their own bean type. Price results
 * come through onPriceCalendar, which does not share a name with getCoursePrices.
 */
package com.obnotor.golf.booking.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.booking.bean.BookingCompleteBean;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;
import com.obnotor.golf.booking.bean.BookingPositionBean;
import com.obnotor.golf.calander.CoursePriceBean;

public interface BookingUpdateView extends IBaseView {
    void getHotWords(BookingPositionBean data);
    void updateSiteOrder(BookingCompleteBean data);
    void orderDetail(BookingOrderDetailsBean data);
    void onPriceCalendar(CoursePriceBean data);
}
