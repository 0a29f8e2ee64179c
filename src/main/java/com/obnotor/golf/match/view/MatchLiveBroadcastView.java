/*
 * Load-view contract for a screen that receives a MatchDetailBean, a list of
 * MatchLiveBroadCastBean entries, and two argument-free callbacks, onDeleteSuc and
 * onMatchPublishContent.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.match.bean.MatchDetailBean;
import com.obnotor.golf.match.bean.MatchLiveBroadCastBean;

import java.util.List;

public interface MatchLiveBroadcastView extends IBaseLoadView {
    void onListSuc(MatchDetailBean bean);
    void onListOnLine(List<MatchLiveBroadCastBean> list);
    void onDeleteSuc();
    void onMatchPublishContent();
}
