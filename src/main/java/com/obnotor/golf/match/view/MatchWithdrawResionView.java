/*
 * Contract that delivers a list of MatchWithdrawResonBean items through its single callback.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.match.bean.MatchWithdrawResonBean;

import java.util.List;

public interface MatchWithdrawResionView extends IBaseView {
    void onMatchbackResionData(List<MatchWithdrawResonBean> matchDetailBean);
}
