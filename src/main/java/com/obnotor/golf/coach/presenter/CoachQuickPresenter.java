/*
 * Declares one abstract query taking an id, a date, start and end times, a course id and a refresh
 * flag.
 */
package com.obnotor.golf.coach.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CoachQuickPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getCoachQuickData(String id, String date, String startTime, String endTime, String courseId, boolean isFresh);

}
