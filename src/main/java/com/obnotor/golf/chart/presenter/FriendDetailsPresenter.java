/*
 * Abstract presenter with two operations, loading details by holdId and adding a friend by userId;
 * the view type is bound only to IBaseView.
 */
package com.obnotor.golf.chart.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class FriendDetailsPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void applicationDetail(String holdId);

    public abstract void addFriend(String userId);
}
