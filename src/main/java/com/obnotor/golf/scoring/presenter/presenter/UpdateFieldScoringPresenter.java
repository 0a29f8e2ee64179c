/*
 * Abstract presenter that declares the three requests UpdateFieldScoringImpl implements: the match
 * detail, the half list and the nine-string score update.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 比洞记分修改
 */

public abstract class UpdateFieldScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchDetail(String mMatchId);
    public abstract void getHalf(String mMatchId);
    /**
     * Implementations receive all nine strings in this order. UpdateFieldScoringImpl forwards them
     * to CourtManager unchanged, so the order matters end to end.
     */
    public abstract void getUpdateInsert(String mAnount,String mFlag,String mGameId,String mIdArr,String mMatchId,
                                         String mMatchUserIdArr,String mNumberIdArr,String mScoreArr,String mUserId);

}
