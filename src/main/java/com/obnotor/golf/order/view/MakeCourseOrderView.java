/*
 * Callbacks a presenter uses to deliver course order results to the view: pre-order data, the
 * submit response, team money lists and management, golfer updates, site order confirmation, and
 * identity and luxury-friend checks. The identity and luxury-friend checks come back with the
 * player they were run for. Because the interface extends IBaseView, an implementing view also has
 * to provide that base interface's methods.
 */
package com.obnotor.golf.order.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.mine.bean.PlayerBean;
import com.obnotor.golf.order.bean.CoursePreOrderBean;
import com.obnotor.golf.order.bean.IsLuxuryFriendsBean;
import com.obnotor.golf.order.bean.MakeCourseOrderResp;
import com.obnotor.golf.order.bean.SiteIdentityBean;
import com.obnotor.golf.order.bean.SiteOrderBean;

import java.util.List;

public interface MakeCourseOrderView extends IBaseView {
    void onPreOrder(CoursePreOrderBean coursePreOrderBean);

    void onSubmitSuc(MakeCourseOrderResp makeCourseOrderResp);

    void onTeamMoneyList(List<MyTeamBean> list);

    void onTeamMoneyManager(String id);

    void golfersUpdate();

    void siteOrdeConfirm(SiteOrderBean siteOrderBean);

    void siteOrderCheckUserType(List<SiteIdentityBean> IdentityBeanList, SiteOrderBean.PlayerBean playerBean);

    void isLuxuryFriends(List<IsLuxuryFriendsBean> isLuxuryFriendsBeanList, PlayerBean playerBean, int code);

    void proxySiteOrderSubmit(String id);


}
