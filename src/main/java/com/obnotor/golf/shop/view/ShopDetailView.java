/*
 * Extends IBaseLoadView with callbacks for product detail data: banners, a ShopDetailRes, comments
 * in three bean types, course scores, and CollectionBean results for collection, praise and
 * add-to-cart.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.course.bean.CourseScoreBean;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.bean.CommentRes;
import com.obnotor.golf.shop.bean.ShopBannerBean;
import com.obnotor.golf.shop.bean.ShopDetailComment;
import com.obnotor.golf.shop.bean.ShopDetailRes;

import java.util.List;

public interface ShopDetailView  extends IBaseLoadView {
    void onShopDetail(List<ShopBannerBean> datas);
    void onShopGoodsDetail(ShopDetailRes datas);
    /**
     * onShopCollection, onShopPraseSuf and onShopAddCar share CollectionBean, so an implementation
     * tells these results apart only by which method is called.
     */
    void onShopCollection(CollectionBean datas);
    void onShopComment(List<ShopDetailComment> datas);
    void onShopPraseSuf(CollectionBean datas);
    void onShopAddCar(CollectionBean datas);//加入购物车
    void onCommentSuf(List<CommentRes> datas);
    void commentList(List<CaddieBottomBean> datas);
    void onCommentScore(List<CourseScoreBean> datas);
}
