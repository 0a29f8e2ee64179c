/*
 * Abstract presenter that declares a join request for a game, with the join state as an int, and
 * an update by match and match user ids.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 我的记分卡
 */

public abstract class MineScoringListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getJoin(String mGameId,int mIsJoin);
    public abstract void getUpdatel(String mMatchId,String mMatchUserIdList);
}
