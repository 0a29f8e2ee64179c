/*
 * Declares one abstract operation that loads coach home data for a city id.
 */
package com.obnotor.golf.coach.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CoachHomePresenter <V extends IBaseView> extends BasePresenter<V> {
    public abstract void getCoachHomeData(String cityId);

}
