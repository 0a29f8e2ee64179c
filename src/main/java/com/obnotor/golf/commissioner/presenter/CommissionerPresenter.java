/*
 * Abstract presenter base for commissioner screens, declaring two operations keyed by caddie id:
 * loading caddie detail data and unbinding a caddie.
 */
package com.obnotor.golf.commissioner.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

 public abstract class CommissionerPresenter <V extends IBaseView> extends BasePresenter<V> {


    public abstract void getCaddieDetailData(final String caddieId);

    public abstract void unBind(String caddieId);

}
