/*
 * View callbacks for the detail screen: receives the loaded item detail and the collect-toggle
 * result.
 */
package com.obnotor.golf.integral.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.integral.bean.PointsMallDetailsBean;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface PointsMallDetailView extends IBaseView {

	void goodsDetail(PointsMallDetailsBean bean);

	void onShopCollection(CollectionBean bean);
}
