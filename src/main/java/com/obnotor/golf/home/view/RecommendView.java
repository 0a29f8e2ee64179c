/*
 * Load-aware screen callbacks that deliver recommended match list items and teams as plain lists.
 */
package com.obnotor.golf.home.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;

import java.util.List;

public interface RecommendView extends IBaseLoadView {
    void getMatchs(List<MatchHomeListBean> p);

    void getTeams(List<MyTeamBean> p);
}
