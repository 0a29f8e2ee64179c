/*
 * Abstract presenter contract for listing a shop's booking sources, with an isShowBigTour flag
 * passed as a String, and for adding a source by name.
 */
package com.obnotor.golf.booking.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ManagerSourcePresenter<V extends IBaseView> extends BasePresenter<V> {
   //来源列表
   public abstract void fromList(String shopId, String isShowBigTour);
   //新增来源
   public abstract void insertCome(String name);
}
