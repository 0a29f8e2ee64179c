/*
 * Abstract presenter that declares a match detail load and a create request that sends a speech
 * string with the match id.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 玩法安装
 */

public abstract class PlayInstallPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchDetail(String mId);
    public abstract void getCreateMatchGame(String speech,String mMatchId);
}
