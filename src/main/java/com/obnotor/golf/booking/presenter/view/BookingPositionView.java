/*
 * View callbacks for creating a booking. Hot-word results arrive as a BookingPositionBean, and the
 * createSiteOrder result arrives as a BookingCompleteBean.
 */
package com.obnotor.golf.booking.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.booking.bean.BookingCompleteBean;
import com.obnotor.golf.booking.bean.BookingPositionBean;

public interface BookingPositionView extends IBaseView {
    void getHotWords(BookingPositionBean data);
    void createSiteOrder(BookingCompleteBean data);
}
