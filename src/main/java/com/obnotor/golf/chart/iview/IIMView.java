/*
 * Callbacks for the chat screens, extending the loading-view contract; each delivers one result,
 * such as a group list, a red-packet response string, a UserInfoBean or team-money data.
 */
package com.obnotor.golf.chart.iview;

import com.solrenor.imlib.db.bean.GroupBean;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.mine.bean.UserInfoBean;

import java.util.List;

public interface IIMView extends IBaseLoadView {

    /**
     * The ticket arrives untyped, as Object.
     */
    void getList(Object ticket);

    void getGroups(List<GroupBean> groups);

    void sendRedPacket(String result);

    void getRedPacketState(String result);

    void dealResult(String msg, String type);

    void getPersonInfo(UserInfoBean person);

    void onTeamMoneyManager(String msg);

    void onTeamMoneyList(List<MyTeamBean> myTeamBeans);

}
