/*
 * Declares abstract search operations for a presenter whose view must be an IBaseLoadView: hot
 * terms capped by recCount, merchant lookup by partial name, course search by city and query with
 * a refresh flag, and shop search by city name.
 */
package com.obnotor.golf.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract  class SearchNewPresenter<V extends IBaseLoadView> extends BasePresenter<V> {
    /**
     * 热门搜索词条
     */
    public abstract void getHotWords(int recCount);

    /**
     * 搜索球场
     * @param likeName
     */
    public abstract void findMerchantListByLikeName(String likeName);

    /**
     * 搜索球场
     *
     * @param etQuery
     */
    public abstract void searchSite(String cityCode,String etQuery,boolean isReFresh);
    /**
     * 搜索球具城市
     *
     * @param cityName  城市
     */
    public abstract void searchShop(final String cityName);
}
