/*
 * Abstract presenter for the match home page. A subclass loads its data, and the boolean marks a
 * refresh.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:   赛事首页逻辑层接口
 *
 */

public abstract class MatchHomePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract  void getMatchHomeData(boolean isRefresh);
}
