/*
 * Callback contract on IBaseView that receives city lists, settings as a plain String and a
 * no-argument update callback.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.course.bean.CityListResponseBean;

/** 球队设置 */
public interface TeamSettingView extends IBaseView {
    void onCityData(CityListResponseBean bean);

    void onSettingList(String bean);

    void onupsuccessful();
}
