/*
 * Abstract presenter contract for a course home screen whose view must support loading states. It
 * declares home data by city name, sorted course lists with a refresh flag, and site data by club
 * or site id, plus the queries hotSitesAll and hotCommonByType.
 */
package com.obnotor.golf.course.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

import java.util.Date;

public abstract class CourseHomeNewPresenter<V extends IBaseLoadView> extends BasePresenter<V> {

    public abstract void getCourseHomeData(String cityName);

    public abstract void getSortData(int sortType, String cityName, String keyword, Date date, boolean isRefresh);

    public abstract void getSiteHomeData(String clubId);
    public  abstract void hotSitesAll(String tournament,boolean isSpon,boolean isCom);

    public abstract void getSiteByClub(String siteId);
    public abstract void hotCommonByType();
}
