/*
 * Abstract presenter that declares a game result load by user and activity, and a match detail
 * load keyed by a game id.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 我参加的玩法记录
 */

public abstract class GameActRecordPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getGameResult(String mUserId, String mActivityId);
    public abstract void getMatchDetail(String mGameId);
}
