/*
 * Presenter contract for the points-mall detail screen: load an item's detail and toggle its
 * collect state.
 */
package com.obnotor.golf.integral.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class PointsMallDetailPresenter
		<V extends IBaseView> extends BasePresenter<V> {
	public abstract void goodsDetail(String goods_id);
	public abstract void getShopCollectionData(String goodsId);
}
