/*
 * Declares coach home operations left to subclasses: home data from a lng string, a filtered coach
 * list paged by a String page number and refresh flag, hot items, and paging.
 */
package com.obnotor.golf.coach.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CoachHomeNewestPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getCoachHomeData(String lng);

    public abstract void coachList(String keyword, String sex, String coachLevel, String areaId, String cityId, String empowerType,final String pageNumber, final boolean isRefresh);
    public abstract void hotCommonByType();
    public abstract void page(final boolean isRefresh);
}
