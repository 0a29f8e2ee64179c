/*
 * Abstract presenter that declares an insert, which takes an amount, ids and array strings for a
 * match, and a platform lookup by id.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 意向记分
 */

public abstract class IntentScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getInsert(String mAmount,String mId,String mMatchId,String mMatchUserIdArr,String mNumberArr,String mScoreArr,String mUserId);
    public abstract void getPlatform(String mId);
}
