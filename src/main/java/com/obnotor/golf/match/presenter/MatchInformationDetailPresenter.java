/*
 * Abstract presenter for a match news detail screen, declaring two calls keyed by an id. One loads
 * the detail and the other handles its praise data.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:   赛事新闻详情逻辑层接口
 *
 */

public abstract class MatchInformationDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract  void getMatchInformationDetailData(String id);
    public abstract  void getMatchInformationDetailPariseData(String id);
}
