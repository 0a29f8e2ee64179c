/*
 * Abstract presenter for any IBaseView that declares loading a match's game list and deleting a
 * game along with its score ids.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 加分记录
 */

public abstract class AddScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchGameList(String mId);
    public abstract void getDeleteGame(String mGameListId,String mScoreIdArr);

}
