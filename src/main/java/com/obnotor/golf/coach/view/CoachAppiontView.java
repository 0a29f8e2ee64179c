/*
 * Callbacks for a booking screen: three methods each receive a CollectionBean for caddie, coach or
 * coach class bookings, one gets a MyTeamBean list, and three get plain strings.
 */
package com.obnotor.golf.coach.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface CoachAppiontView extends IBaseView {
    void onCaddieAppiontData(CollectionBean bean);
    void onCoachAppiontData(CollectionBean bean);
    void onCoachClassAppiontData(CollectionBean bean);
    void onTeamMoneyList( List<MyTeamBean> bean);
    void onTeamMoneyManager( String item);
    void onPayInfoSuc(String bean);
    void onPayInfoSucess(String bean);
}
