/*
 * Declares a single abstract operation that loads a customer's details by id, implemented by
 * subclasses.
 */
package com.obnotor.golf.coach.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CoachCustomerDetailsPresenter<V extends IBaseView> extends BasePresenter<V> {


    /**
     * 详情
     * @param id
     */
    public abstract void customerDetail(String id);
}
