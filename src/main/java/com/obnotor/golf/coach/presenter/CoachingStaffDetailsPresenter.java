/*
 * Declares one abstract operation that loads a coaching staff member's details by id.
 */
package com.obnotor.golf.coach.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CoachingStaffDetailsPresenter<V extends IBaseView> extends BasePresenter<V> {


    public abstract void detail(String id);
}
