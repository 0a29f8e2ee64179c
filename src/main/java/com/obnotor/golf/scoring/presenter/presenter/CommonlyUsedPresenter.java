/*
 * Abstract presenter that declares one request: a user's game list, looked up by a single id
 * string.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 常用玩法记录
 */

public abstract class CommonlyUsedPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getGameListForUser(String mId);
}
