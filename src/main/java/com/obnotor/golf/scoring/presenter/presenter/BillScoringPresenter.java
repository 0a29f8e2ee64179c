/*
 * Abstract presenter that declares per-hole game result loads, in two overloads, and a result
 * update keyed by activity id.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 账单记分
 */

public abstract class BillScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getGameResultByHole(String mMatchId, String mActivityId, String mId);
    /**
     * Overload without mId. Each implementation decides how it differs from the three-argument
     * form.
     */
    public abstract void getGameResultByHole(String mMatchId, String mActivityId);
    public abstract void updateGameResult(String mActivityId);
}
