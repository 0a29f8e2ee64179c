/*
 * Callback contract a presenter uses to hand a loaded list of courses to a city course screen.
 */
package com.obnotor.golf.course.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.course.bean.CourseListBean;

import java.util.List;

public interface CityCourseView extends IBaseLoadView {
    void onListSuc(List<CourseListBean> myCourseBean);
}
