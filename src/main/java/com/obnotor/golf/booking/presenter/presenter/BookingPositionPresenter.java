/*
 * Abstract presenter contract for a new booking: search hot words by name and create a site order
 * from a BookingIntentBean.
 */
package com.obnotor.golf.booking.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.booking.bean.BookingIntentBean;

public abstract class BookingPositionPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getHotWords(String searchName);
    public abstract void createSiteOrder(BookingIntentBean intentBean);
}
