/*
 * Abstract presenter that declares a match detail load, an update by game and match id, and an
 * insert that also takes a game list id.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 记录理由
 */

public abstract class RecordScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchDetail(String mMatchId);
    public abstract void getUpdatel(String mGameId,String mMatchId);
    public abstract void getUpdateInsert(String mGameId,String mGameListId,String mMatchId);
}
