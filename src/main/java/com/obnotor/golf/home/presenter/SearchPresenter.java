/*
 * Declares the same search operations as the IBaseLoadView search presenter, but for a plain
 * IBaseView.
 */
package com.obnotor.golf.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract  class SearchPresenter<V extends IBaseView> extends BasePresenter<V> {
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
     * Unlike the other search presenter, searchSite here takes only the query text, with no city
     * code or refresh flag.
     */
    public abstract void searchSite(String etQuery);
    /**
     * 搜索球具
     *
     * @param cityName  城市
     */
    public abstract void searchShop(final String cityName);
}
