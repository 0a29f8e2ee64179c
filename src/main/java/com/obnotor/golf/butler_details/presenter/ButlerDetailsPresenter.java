/*
 * Abstract presenter for the details screen; subclasses implement findById to load one item by its
 * id.
 */
package com.obnotor.golf.butler_details.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 *@Desc 管家详情
 */

public abstract class ButlerDetailsPresenter<V extends IBaseView> extends BasePresenter<V>   {

    public abstract void findById(String id);

}
