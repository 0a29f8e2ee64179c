/*
 * Abstract presenter for the match list. A subclass loads matches for a key, and the boolean marks
 * a refresh.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:   赛事列表逻辑层接口
 *
 */

public abstract class MatchListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchListData(String key,boolean isRefresh);
}
