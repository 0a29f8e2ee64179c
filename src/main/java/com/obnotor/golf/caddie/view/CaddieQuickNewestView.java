/*
 * Declares IBaseLoadView callbacks that deliver a list of CaddieCluBersonnelBean entries and a
 * single CaddieClubBean to the implementing view.
 */
package com.obnotor.golf.caddie.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.caddie.bean.CaddieCluBersonnelBean;
import com.obnotor.golf.caddie.bean.CaddieClubBean;

import java.util.List;

public interface CaddieQuickNewestView extends IBaseLoadView {
    void getCaddieList(List<CaddieCluBersonnelBean> list);

    void golfClubDetail(CaddieClubBean caddieClubBean);
}
