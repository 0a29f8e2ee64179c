/*
 * Abstract contract for a product detail screen: subclasses load detail and general detail data by
 * id, add a quantity to the cart, and query collection state. They also fetch comment scores and
 * comment lists. Quantities and paging values are passed as strings, while praise lists are
 * selected by an int type.
 */
package com.obnotor.golf.shop.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ShopDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 获取商品详情的页面
     */
    public abstract void getShopDetailData(String id, Boolean isRefresh);

    /**
     * 获取商品旧劵详情的页面
     */
    public abstract void getShopGeneralDetailData(String id, Boolean isRefresh);

    /**
     * 添加商品到购物车
     */
    public abstract void getShopAddCarData(String id, String qty);


    /**
     * 商品是否收藏
     */
    public abstract void getShopCollectionData(String id);


    /**
     * 商品评论列表
     */
    public abstract void getShopCommentPraiseList(int type);

    public abstract void getCommentScore(String goodId, String status);

    public abstract void getCommentList(String status, String page, String per_page, boolean isPraise);

    public abstract void commentList(boolean isRefreshId, final String goodsStatus, final String pageStr);

}
