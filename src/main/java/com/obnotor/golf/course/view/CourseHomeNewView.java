/*
 * Callback contract for a course home screen with load states: a presenter pushes home data, a
 * course list, hot search entries by type and a full hot-site course list through it.
 */
package com.obnotor.golf.course.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.bean.SearchHotBean;

import java.util.List;

public interface CourseHomeNewView extends IBaseLoadView {
    void onHomeData(CourseHomeResponseBean bean);
    void getList(List<CourseListBean> myCourseBean);
    void hotCommonByType(List<SearchHotBean.HotBean> hotBeans);
    void hotSitesAll(List<CourseListBean> courseBean);
}
