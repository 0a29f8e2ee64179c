/*
 * Callbacks that CityChoiceNewPresenterImpl drives: onListSuc gets the city-list response and
 * queryAreaData gets the area list, each passed on unchanged.
 */
package com.obnotor.golf.citychoice.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.citychoice.bean.CityEntityNewBean;
import com.obnotor.golf.citychoice.bean.NewCityResBean;

import java.util.List;

public interface CityChoiceNewView extends IBaseView {
    void onListSuc(NewCityResBean cityEntityBeanList);
    void queryAreaData(List<CityEntityNewBean> cityEntityBeanList);
}
