/*
 * Abstract presenter contract close to CourseHomeNewPresenter but bound to a plain base view. It
 * declares home data by city, sorted data without a refresh flag, site data by club or site id,
 * and hotCommonByType.
 */
package com.obnotor.golf.course.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.Date;

public abstract class CourseHomePresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getCourseHomeData(String cityName);

    public abstract void getSortData(int sortType, String cityName, String keyword, Date date);

    public abstract void getSiteHomeData(String clubId);


    public abstract void getSiteByClub(String siteId);
    public abstract void hotCommonByType();
}
