/*
 * Abstract presenter contract for loading the time points of a site, usable with any IBaseView.
 */
package com.obnotor.golf.booking.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BookingChoicePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getTimePoint(String siteId, String singleOrAll);
}
