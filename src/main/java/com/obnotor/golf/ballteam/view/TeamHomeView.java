/*
 * Callback contract on IBaseLoadView that receives the team home data as TeamBean.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.ballteam.bean.TeamBean;

/**首页 */
public interface TeamHomeView extends IBaseLoadView {
    void onTeamData(TeamBean bean);
}
