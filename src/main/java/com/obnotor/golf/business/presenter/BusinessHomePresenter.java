/*
 * Declares what the merchant home screens ask for: the hot list, a search by nickname, and a paged
 * listing. In the paged listing, isRefresh true restarts from the first page and false fetches the
 * next one.
 */
package com.obnotor.golf.business.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BusinessHomePresenter<V extends IBaseView> extends BasePresenter<V> {
    //热门商家
    public abstract void getHotBusiness( );
    //查询商家
    public abstract void getSearchBusiness(String nickName);

    public abstract void getBusinessHomeData( String nickName, String hotType,  String type, boolean isRefresh);
}
