/*
 * Declares two abstract presenter requests, one for recommended matches and one for recommended
 * teams, each taking a pulldown flag.
 */
package com.obnotor.golf.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract  class RecommendPresenter <V extends IBaseView> extends BasePresenter<V> {

    /**
     * 推荐赛事
     * @param pulldown
     */
    public abstract void getRecommendMatchs(boolean pulldown);
    /**
     * 推荐组队
     * @param pulldown
     */
    public abstract void getRecommendTeams(boolean pulldown);
}
