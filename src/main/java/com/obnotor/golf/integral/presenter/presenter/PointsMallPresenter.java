/*
 * Presenter contract for the points-mall list: fetch one page of goods by number and type.
 */
package com.obnotor.golf.integral.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class PointsMallPresenter<V extends IBaseView> extends BasePresenter<V> {
	public abstract void goodsList(int pageNo, String type);
}
