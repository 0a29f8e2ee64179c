/*
 * Abstract presenter that adds a logoff call on top of BasePresenter for any IBaseView.
 */
package com.obnotor.golf.cancellation.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CancellationPresenter<V extends IBaseView> extends BasePresenter<V> {
  public abstract void logoff();
}
