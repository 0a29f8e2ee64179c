/*
 * Abstract presenter that declares one request that changes hole play for a match and game list
 * id.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 跳洞交换
 */

public abstract class JumpHolePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getChangeHolePlay(String mMatchId, String mGameListId);
}
