/*
 * Declares, for subclasses to implement, loading one class's details by id and a delete call
 * taking one string.
 */
package com.obnotor.golf.coach.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ClassDetailPresenter<V extends IBaseView> extends BasePresenter<V> {


    public abstract void getClassDetailData(String id);

    public abstract void getClassDeleteData(String userId);
}
