/*
 * Abstract presenter for merchant settlement. It declares one request that fetches discount
 * information for an id and a type.
 */
package com.obnotor.golf.business.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

//商家结算
public abstract class BusinessSettlementPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void discountInfo(String id, String type);
}
