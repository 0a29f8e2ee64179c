/*
 * Load-aware view that receives a CaddieListBean list through its only callback, onCoachQuickData.
 */
package com.obnotor.golf.coach.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.caddie.bean.CaddieListBean;

import java.util.List;

public interface CoachQuickView extends IBaseLoadView {

    public void onCoachQuickData(List<CaddieListBean> bean);
}
