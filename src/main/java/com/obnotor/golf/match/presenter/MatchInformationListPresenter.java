/*
 * Abstract presenter for the match news list. A subclass loads it with a refresh flag, and it
 * declares the same praise call by item id as the news detail presenter.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:   赛事新闻列表逻辑层接口
 *
 */

public abstract class MatchInformationListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract  void getMatchInformationListData(boolean isRefresh);
    public abstract  void getMatchInformationDetailPariseData(String id);
}
