/*
 * Declares the requests behind making a course order. They cover a pre-order by course, club and
 * date, order submission and proxy site submission from a CourseOrderSubmitBean, team balance
 * lookups, a friend check, site order confirmation, a golfer update and a user-type check.
 * MakeCourseOrderPresenterImpl builds each from OrderCallManager or UserCallManager.
 */
package com.obnotor.golf.order.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.mine.bean.PlayerBean;
import com.obnotor.golf.order.bean.CourseOrderSubmitBean;
import com.obnotor.golf.order.bean.SiteOrderBean;

import java.util.Date;

public abstract class MakeCourseOrderPresenter <V extends IBaseView> extends BasePresenter<V>{

    public abstract void preOrder(String courseId, String clubId , Date date);
    public abstract void submitOrder(CourseOrderSubmitBean bean);
    public abstract void getUserTeamMoney(String userId);
    public abstract void getUserTeamMoneyList(String userId);
    public abstract void proxySiteOrderSubmit(CourseOrderSubmitBean bean);
    /**
     * In MakeCourseOrderPresenterImpl only userId is sent; the PlayerBean and type come back with
     * the result.
     */
    public abstract void isLuxuryFriends(String userId, PlayerBean bean, int type);
    public abstract void siteOrdeConfirm(String memberId , String courseId , String clubId ,
                         String date , String teeTime ,
                         String holes , String remark);
    public abstract void golfersUpdate(String id,String name ,String mobile);
    public abstract void siteOrderCheckUserType(String courseId , String clubId ,
                                 String date , SiteOrderBean.PlayerBean bean , String userType,String userId);
}
