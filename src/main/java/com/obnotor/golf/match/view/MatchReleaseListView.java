/*
 * Load-view contract that delivers MatchReleaseBean lists, the same bean type that
 * MatchPlanListView uses.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.match.bean.MatchReleaseBean;

import java.util.List;

public interface MatchReleaseListView extends IBaseLoadView {

    void onMatchReleaseListData(List<MatchReleaseBean> bean);
}
