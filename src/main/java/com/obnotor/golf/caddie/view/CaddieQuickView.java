/*
 * Declares one IBaseLoadView callback that delivers a list of CaddieListBean entries.
 */
package com.obnotor.golf.caddie.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.caddie.bean.CaddieListBean;

import java.util.List;

public interface CaddieQuickView extends IBaseLoadView {
    void onCaddieQuickData(List<CaddieListBean> list);
}
