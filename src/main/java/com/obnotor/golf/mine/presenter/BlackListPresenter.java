/*
 * Abstract presenter contract to load the black list with a pullToRefresh flag and to remove one
 * entry by its id.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BlackListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void blackListData(boolean pullToRefresh);

    public abstract void removeblackIdData(String blackId);
}
