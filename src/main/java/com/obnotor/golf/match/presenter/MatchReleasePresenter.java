/*
 * Abstract presenter for releasing a match. A subclass loads existing release data by id and
 * publishes a filled MatchReleaseBean.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.match.bean.MatchReleaseBean;

/**
 * File descripition:   赛事发布逻辑层接口
 *
 */

public abstract class MatchReleasePresenter<V extends IBaseView> extends BasePresenter<V> {
   public abstract void getMatchReleaData(String id);
    public abstract void publishMatch( MatchReleaseBean releaseBean);
}
