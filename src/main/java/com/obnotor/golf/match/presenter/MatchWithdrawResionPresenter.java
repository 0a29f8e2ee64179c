/*
 * Abstract presenter for refund reasons. One call submits a reason and an other-reason text for an
 * application in a competition, and the other loads reason data by id.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:   退款接口的基类
 *
 */

public abstract class MatchWithdrawResionPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract  void getMatchResionCommitData(String competitionId,String applyId,String reason,String otherReason);
    public abstract  void getMatchbackResionData(String id);
}
