/*
 * Callback contract on IBaseView for team creation and certification, receiving apply info, a
 * boolean result, city lists and member user info, plus no-argument callbacks for committing info,
 * applying and creating.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.ballteam.bean.TeamApplyMsg;
import com.obnotor.golf.ballteam.bean.TeamMemberUserInfoBean;
import com.obnotor.golf.course.bean.CityListResponseBean;

/** 创建球队认证 */
public interface TeamCreateView extends IBaseView {

    void getApplyInfo(TeamApplyMsg data);

    void getResult(boolean data) ;

    void onCityData(CityListResponseBean bean);

    void oncommitUserInfo();
    void onPersionInfo(TeamMemberUserInfoBean bean);

    void onApplayAddsuf();

    void onTeamCreate();
}
