/*
 * Callbacks that deliver a TourismBeanRes and a TourismConsultBean to the implementing screen,
 * alongside IBaseLoadView's loading callbacks.
 */
package com.obnotor.golf.tourism.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.tourism.bean.TourismBeanRes;
import com.obnotor.golf.tourism.bean.TourismConsultBean;

public interface TourismView extends IBaseLoadView {
    void onTourismData(TourismBeanRes bean);
    void onTourismConsult(TourismConsultBean bean);
}
