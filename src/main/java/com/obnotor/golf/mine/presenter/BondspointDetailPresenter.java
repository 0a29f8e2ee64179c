/*
 * Abstract presenter contract with a single void loader that takes only a pullToRefresh flag.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BondspointDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getBondsappointData(boolean pullToRefresh);
}
