/*
 * Abstract presenter contract for a course detail screen: one operation queries a course's details
 * for a date, and another sends a collect request for a course id.
 */
package com.obnotor.golf.course.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.Date;

public abstract class CourseDetailPresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * 查询球场详情
     *
     * @param courseId
     * @param date
     */
    public abstract void getCourseDetail(String courseId, Date date);


    /**
     * 收藏
     */
    public abstract void collect(String courseId);
}
