/*
 * Abstract presenter that declares a match detail load and a nine-string update. The update has
 * the same parameter list that UpdateFieldScoringPresenter declares for getUpdateInsert.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 意向记分修改
 */

public abstract class IntentUpdateScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchDetail(String mMatchId);
    public abstract void getUpdateInsert(String mAnount,String mFlag,String mGameId,String mIdArr,String mMatchId,String mMatchUserIdArr,String mNumberIdArr,String mScoreArr,String mUserId);
}
