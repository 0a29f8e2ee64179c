/*
 * Loading-capable list view that receives one page of points-mall goods.
 */
package com.obnotor.golf.integral.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.integral.bean.PointsMallBean;

public interface PointsMallView extends IBaseLoadView {

	void goodsList(PointsMallBean bean);
}
