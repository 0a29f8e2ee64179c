/*
 * Declares a filtered caddie list request, taking area, time, type, gender, caddie type, class
 * type, keyword and an enforce flag. It also declares a golf club detail request by site.
 */
package com.obnotor.golf.caddie.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CaddieQuickNewestPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getCaddieList(String areaId, String time, String type, String gender,String caddieType,String classType,String keyword, boolean enforce);

    public abstract void golfClubDetail(String caddieSite);
}
