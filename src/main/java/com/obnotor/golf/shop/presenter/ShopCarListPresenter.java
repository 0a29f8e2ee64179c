package com.obnotor.golf.shop.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * Cart contract. Every argument is a String, including quantity, the plus flag and the checked
 * state, so callers convert values before the call.
 */
public abstract class ShopCarListPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 购物车列表接口
     */
    public abstract void getShopCarListData(Boolean isRefresh);

    /**
     * 购物车删除接口
     *
     * @param cartId
     */
    public abstract void getShopCarDeleteData(String cartId);

    /**
     * 编辑选择商品
     *
     * @param cartId
     * @param checkedState
     */
    public abstract void getShopCarItemCheckedStateData(String cartId, String checkedState);

    /**
     * 更新商品数量
     *
     * @param quantity
     * @param isPlus
     * @param cartId
     */
    public abstract void getShopCarUpdateNumberData(String quantity, String isPlus, String cartId);
}
