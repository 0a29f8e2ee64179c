/*
 * Declares the booking and payment operations a presenter must implement: booking a coach or
 * caddie from a CaddieListBean, booking a class from a CoachCourse, payment steps, and fetching a
 * user's team money. Each booking call also takes a path, start and end times, a remark and
 * payment style strings.
 */
package com.obnotor.golf.coach.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.bean.CoachCourse;

public abstract class CoachAppointPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getCoachAppiontData(CaddieListBean CaddieListBean, String coachid, String coach_path, String coach_starttime,
                                             String coach_endtime, String coachCourse, String remark, String coachPayStyle, String payWayStyle);

    /**
     * Unlike the coach and caddie variants, this takes a type string and a second course string
     * alongside the CoachCourse.
     */
    public abstract void getClassAppiontData(CoachCourse coachCourse, String coachid, String coach_path, String coach_starttime,
                                             String coach_endtime, String coachCourse2, String remark,String coachpaystyle, String type);

    public abstract void getCaddieAppiontData(CaddieListBean CaddieListBean, String coachid, String coach_path, String coach_starttime,
                                              String coach_endtime, String coachCourse, String remark, String payWaystyle);

    public abstract void initPay(String coachCourse, String payWaystyle);

    public abstract void initSufPay(String orderNum);
    public abstract void getUserTeamMoney(String userId);
    public abstract void getUserTeamMoneyList(String userId);


}
