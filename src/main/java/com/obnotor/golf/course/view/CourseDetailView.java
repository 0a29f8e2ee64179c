/*
 * Callback contract for a course detail screen: it receives the loaded detail bean, or an
 * onParamErr signal instead.
 */
package com.obnotor.golf.course.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.course.bean.CourseDetailBean;

public interface CourseDetailView extends IBaseView {
    void onCourseDetail(CourseDetailBean bean);

    void onParamErr();
}
