/*
 * View callbacks for the booking list. List data arrives as a BookingListBean, while promotion and
 * date-switch results arrive as Strings.
 */
package com.obnotor.golf.booking.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.booking.bean.BookingListBean;

public interface BookingOrdetListView extends IBaseView {
    void getTimePoint(BookingListBean data);
    void promotion(String data);
    void updateFromOrTo(String data);
}
