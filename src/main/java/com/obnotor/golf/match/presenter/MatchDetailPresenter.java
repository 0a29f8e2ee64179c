/*
 * Abstract presenter for a match detail screen. A subclass loads the detail data for a match id.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:   赛事详情逻辑层接口
 *
 */

public abstract class MatchDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchDetaliData(String matchId);
}
