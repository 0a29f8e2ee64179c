/*
 * Abstract presenter contract to load a certification list with pullToRefresh and to cancel one
 * entry by approveId.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class VipCertificationListPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getVipCertificationListData(boolean pullToRefresh);

    public abstract void cancel(String approveId);
}
