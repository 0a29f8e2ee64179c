/*
 * Abstract presenter contract with one operation, siteCloseTime, which takes a site id and a site
 * name.
 */
package com.obnotor.golf.course.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TimePeriodPickPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void siteCloseTime(String siteId, String siteName);

}
