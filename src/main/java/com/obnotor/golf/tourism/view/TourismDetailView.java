/*
 * Callbacks a tourism detail screen implements, on top of IBaseLoadView's loading contract.
 */
package com.obnotor.golf.tourism.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.tourism.bean.TourismBean;

public interface TourismDetailView extends IBaseLoadView {
    void onTourismData(TourismBean bean);
    void onTourismSaveRecord();
}
