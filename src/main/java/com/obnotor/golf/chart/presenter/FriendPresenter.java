/*
 * Abstract presenter declaring applicationList, which pairs with FriendView's callback of the same
 * name; isUpdate distinguishes an update from a first load.
 */
package com.obnotor.golf.chart.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class FriendPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void applicationList(boolean isUpdate);


}
