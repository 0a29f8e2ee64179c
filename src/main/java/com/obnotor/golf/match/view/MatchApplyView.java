/*
 * Declares the callbacks an apply screen implements on top of IBaseView: team and member lists, a
 * MatchTeamBean, an apply message, team-money results, and an order number string delivered
 * through getOrder.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;
import com.obnotor.golf.match.bean.MatchApplyMessage;
import com.obnotor.golf.match.bean.MatchTeamBean;

import java.util.List;

public interface MatchApplyView extends IBaseView {

    /**
     * 获取我的球队列表
     * @param list
     */
    void getTeams(List<MyTeamBean> list);
    void getTeamMembers(List<TeamMemberListBean> list);
    void onListSuc(MatchTeamBean bean);

    void getApplyMessage(MatchApplyMessage bean);

    void onTeamMoneyManager(String bean);
    void onTeamMoneyList(List<MyTeamBean> list);
    void getOrder(String orderNum);
}
