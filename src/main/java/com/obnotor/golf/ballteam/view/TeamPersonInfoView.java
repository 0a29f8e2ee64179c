/*
 * Callback contract on IBaseView that receives one member's user info as TeamMemberUserInfoBean.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.ballteam.bean.TeamMemberUserInfoBean;

/** 球队用户信息 */
public interface TeamPersonInfoView extends IBaseView {
    void onPersonInfo(TeamMemberUserInfoBean data);
}
