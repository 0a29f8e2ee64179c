/*
 * Declares IBaseView callbacks that hand the view a list of CoachCourse entries and a list of
 * CaddieChang entries.
 */
package com.obnotor.golf.caddie.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.coach.bean.CoachCourse;

import java.util.List;

public interface BallAndClassSearView extends IBaseView {
    void onCoachClassListSuc(List<CoachCourse> courses);
    void onBallParkListSuc(List<CaddieChang> list);
}
