/*
 * Abstract presenter for a match schedule list. A subclass loads it for an id, and the boolean
 * marks a refresh.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:   赛事赛程列表逻辑层接口
 *
 */

public abstract class MatchPlanListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchPlanListData(boolean isRefresh,String id);
}
