/*
 * Callback contract for a course home screen without load states or the hot-site list: a presenter
 * pushes home data, a course list and hot search entries by type.
 */
package com.obnotor.golf.course.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.bean.SearchHotBean;

import java.util.List;

public interface CourseHomeView extends IBaseView {
    void onHomeData(CourseHomeResponseBean bean);
    void getList(List<CourseListBean> myCourseBean);
    void hotCommonByType(List<SearchHotBean.HotBean> hotBeans);
}
