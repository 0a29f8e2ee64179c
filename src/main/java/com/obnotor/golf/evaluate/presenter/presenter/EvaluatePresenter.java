/*
 * Abstract presenter fixing the one submit operation a rating screen's presenter must provide on
 * top of BasePresenter.
 */
package com.obnotor.golf.evaluate.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class EvaluatePresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void commentAdd(String product_id, String product_type, String attr_id, String score, String content);

}
