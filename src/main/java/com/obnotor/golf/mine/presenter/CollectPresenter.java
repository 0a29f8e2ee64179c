/*
 * Abstract presenter contract with one void loader taking pullToRefresh and a type string.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CollectPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getCollect(boolean pullToRefresh, String type);
}
