/*
 * Abstract presenter contract for loading a city's courses page by page, filtered by keyword, sort
 * type and date, with a refresh flag.
 */
package com.obnotor.golf.course.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.Date;

public abstract class CityCoursePresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * 分页获取城市球场
     *
     * @param keyword
     * @param isRefresh
     */
    public abstract void getPagedCityCourse(String cityName, String keyword, int sortType, Date date, boolean isRefresh);
}
