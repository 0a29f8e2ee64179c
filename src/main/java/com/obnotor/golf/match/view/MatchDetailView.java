/*
 * Callback contract for a screen that receives one MatchDetailBean through onMatchData.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.match.bean.MatchDetailBean;

public interface MatchDetailView extends IBaseView {
    void onMatchData(MatchDetailBean matchDetailBean);
}
