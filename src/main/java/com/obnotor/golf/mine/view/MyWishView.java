/*
 * Declares a load view with one callback, onLoadWishData, which delivers a List of
 * UnrealizedHopeBean.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;

import java.util.List;

public interface MyWishView extends IBaseLoadView {
    void onLoadWishData(List<UnrealizedHopeBean> list);
}
