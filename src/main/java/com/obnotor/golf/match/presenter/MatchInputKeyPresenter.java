/*
 * Abstract presenter for keyword search of matches. A subclass fetches the results for the given
 * key into its view.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:   赛事关键字搜索的逻辑层接口
 *
 */

public abstract class MatchInputKeyPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMathInputKeyData(String key);
}
