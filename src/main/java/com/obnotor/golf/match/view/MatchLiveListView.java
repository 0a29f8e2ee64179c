/*
 * Load-view contract that delivers MatchHomeListBean lists; it mirrors MatchEntrollListView with a
 * differently named callback.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.match.bean.MatchHomeListBean;

import java.util.List;

/**
 * 赛事页面View接口
 */
public interface MatchLiveListView extends IBaseLoadView {

    void onMatchLiveListData(List<MatchHomeListBean> homeBean);
}
