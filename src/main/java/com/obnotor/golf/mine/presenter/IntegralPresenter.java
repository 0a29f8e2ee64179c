/*
 * Abstract presenter contract with two void methods: exchange_info takes nothing and exchange
 * takes one id.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class IntegralPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void exchange_info();

    public abstract void exchange(String id);
}
