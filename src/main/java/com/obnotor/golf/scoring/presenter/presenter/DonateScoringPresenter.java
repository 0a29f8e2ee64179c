/*
 * Abstract presenter that declares a match's game list load and a change request taking an array
 * string, a match id and a change value.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 送卷记分
 */

public abstract class DonateScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchGameList(String mMatchId);
    public abstract void getChangeJuan(String mArr,String matchId,String change);

}
