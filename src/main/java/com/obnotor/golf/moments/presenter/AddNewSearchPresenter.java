/*
 * Declares, for any IBaseView, three abstract void requests that AddNewSearchPresenterImpl
 * implements: a refreshable search by pinyin and q, a collect toggle, and a refreshable list
 * taking p and s.
 */
package com.obnotor.golf.moments.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class AddNewSearchPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getAddNewSearchList(boolean isRefresh, String pinyin, String q);
    /**
     * 收藏与取消收藏
     *
     * @param productId
     * @param productType
     * @param isCollect
     */
    public abstract void getNearbyIscollectGZList(String productId, String productType, String isCollect);

    public abstract void getList(boolean isRefresh, int p, int s);

}
