/*
 * Declares a load view with one callback, onListSuc, which delivers a List of CoachCourse.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.coach.bean.CoachCourse;

import java.util.List;

public interface UserAppointmentClassView extends IBaseLoadView {
    void onListSuc(List<CoachCourse> coachCourseBeans);
}
