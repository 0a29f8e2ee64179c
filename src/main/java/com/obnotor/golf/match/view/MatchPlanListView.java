/*
 * Load-view contract that delivers a list of MatchReleaseBean items via onMatchPlanListData.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.match.bean.MatchReleaseBean;

import java.util.List;

public interface MatchPlanListView extends IBaseLoadView {

    void onMatchPlanListData(List<MatchReleaseBean> bean);
}
