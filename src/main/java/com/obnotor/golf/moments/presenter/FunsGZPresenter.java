package com.obnotor.golf.moments.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * Implementations report every result through the bound view V; this class only fixes the calls.
 */
public abstract class FunsGZPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * type is an int here, while the collect call below takes all three values as Strings.
     */
    public abstract void getFunsGZList(boolean isRefresh, int type);
    public abstract void getNearbyAddGZList(boolean isRefresh);

    /**
     * 通讯录页面-左侧字母列表
     * @param isRefresh
     * @param q String 查询条件
     */
    public abstract void getCheckNearbyAllList(boolean isRefresh, String q);

    /**
     * 收藏与取消收藏
     * @param productId
     * @param productType
     * @param isCollect
     */
    public abstract void getNearbyIscollectGZList(String productId, String productType,String isCollect);
}
