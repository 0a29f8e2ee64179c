/*
 * Declares IBaseLoadView callbacks that deliver a HomeBaseBean list, a CaddieCluBersonnelBean list
 * together with an int total, a list of SearchHotBean.HotBean entries and a CaddieClubBean list.
 */
package com.obnotor.golf.caddie.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.caddie.bean.CaddieCluBersonnelBean;
import com.obnotor.golf.caddie.bean.CaddieClubBean;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.home.bean.SearchHotBean;

import java.util.List;

public interface CiddieHomeNewestView extends IBaseLoadView {
    void getBannerList(List<HomeBaseBean> list);

    void getCaddieList(List<CaddieCluBersonnelBean> list, int total);

    void hotCommonByType(List<SearchHotBean.HotBean> hot);

    void getGolfClubList(List<CaddieClubBean> list);
}
