/*
 * Callback contract on IBaseView that receives one team's detail as TeamDetailBeanRes.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.ballteam.bean.TeamDetailBeanRes;

/**我的球队 */
public interface TeamDetailView extends IBaseView {

    void onTeamDetailData(TeamDetailBeanRes bean);
}
