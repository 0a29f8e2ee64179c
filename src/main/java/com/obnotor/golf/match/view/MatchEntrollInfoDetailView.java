/*
 * Single-callback contract that delivers a MatchOrderInfoDetailBean to an implementing IBaseView
 * screen.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.match.bean.MatchOrderInfoDetailBean;

public interface MatchEntrollInfoDetailView extends IBaseView {
    void onMatchEnrollDetailData(MatchOrderInfoDetailBean bean);
}
