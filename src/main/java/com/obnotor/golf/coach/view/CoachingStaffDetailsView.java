/*
 * Single callback delivering a CoachingStaffDetailsBean to a staff detail screen once it has
 * loaded.
 */
package com.obnotor.golf.coach.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.coach.bean.CoachingStaffDetailsBean;

public interface CoachingStaffDetailsView extends IBaseView{
    void detail(CoachingStaffDetailsBean coachingStaffDetailsBean);
}
