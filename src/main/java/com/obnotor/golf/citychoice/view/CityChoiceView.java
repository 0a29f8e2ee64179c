/*
 * Callback through which CityChoicePresenterImpl hands on the city-list response unchanged.
 */
package com.obnotor.golf.citychoice.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.citychoice.bean.NewCityResBean;

public interface CityChoiceView extends IBaseView {
     void onListSuc(NewCityResBean cityEntityBeanList);
}
