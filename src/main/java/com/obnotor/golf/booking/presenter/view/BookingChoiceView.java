/*
 * View callback that receives a site's time points as a BookingChoiceBean.
 */
package com.obnotor.golf.booking.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.booking.bean.BookingChoiceBean;

public interface BookingChoiceView extends IBaseView {
    void getTimePoint(BookingChoiceBean data);
}
