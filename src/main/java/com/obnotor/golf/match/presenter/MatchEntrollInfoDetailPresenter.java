/*
 * Abstract presenter declaring one call that loads enrollment info detail for a match id into a
 * view extending IBaseView.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:   赛事报名信息详情逻辑层接口
 *
 */

public abstract class MatchEntrollInfoDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchEntrollInfoDetaliData(String matchId);
}
