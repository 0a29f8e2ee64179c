/*
 * Abstract presenter that declares a match detail load and an update that sends a speech string
 * with the match id, matching PlayInstallPresenter's create.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 玩法修改
 */

public abstract class PlayUpdatePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchDetail(String mId);
    public abstract void getUpdateRef(String speech,String mMatchId);
}
