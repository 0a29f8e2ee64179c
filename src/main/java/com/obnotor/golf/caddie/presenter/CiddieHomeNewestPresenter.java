/*
 * Declares the newest-home requests: banners for an area, a golf club list by area and keyword
 * with an enforce flag, a paged caddie list, and hotCommonByType, which takes no arguments.
 */
package com.obnotor.golf.caddie.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CiddieHomeNewestPresenter<V extends IBaseView> extends BasePresenter<V>{
    public abstract void getBannerList(String area);

    public abstract void getGolfClubList(String area, String keyWord, boolean enforce);

    public abstract void getCaddieList(String area, int page);

    public abstract void hotCommonByType();

}
