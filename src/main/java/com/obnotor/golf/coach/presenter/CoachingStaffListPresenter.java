/*
 * Declares one abstract paging operation for the coaching staff list, taking an isRefresh flag.
 */
package com.obnotor.golf.coach.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CoachingStaffListPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void page(final boolean isRefresh);
}
