/*
 * Declares the Retrofit endpoints the mall screens call. Each one is a form-encoded POST whose
 * relative path resolves against the base URL of the Retrofit instance that builds this interface.
 * Every method takes a map of string parameters, which Retrofit writes out as form fields. Each
 * returns an unexecuted Call whose body is decoded into a BaseResponseModel wrapping the bean
 * named in its type. Nothing is sent until the caller executes or enqueues the Call, and a Call
 * runs only once, so a retry needs clone().
 */
package com.obnotor.golf.shop;

import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.AddressThreeBean;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.bean.CommentRes;
import com.obnotor.golf.shop.bean.CommentScore;
import com.obnotor.golf.shop.bean.MallCatHomeResp;
import com.obnotor.golf.shop.bean.OderInfoBean;
import com.obnotor.golf.shop.bean.ProductBean;
import com.obnotor.golf.shop.bean.ShopAllRes;
import com.obnotor.golf.shop.bean.ShopCarRes;
import com.obnotor.golf.shop.bean.ShopDetailRes;
import com.obnotor.golf.shop.bean.ShopIndexBean;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;
import com.obnotor.golf.shop.bean.ShopLimitSaleNewBean;
import com.obnotor.golf.shop.bean.ShopResponseBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 货服务器对接类
 * 配置请求方式、请求体、返回结果
 */

public interface ShopHomeService {
    /**
     * Parameter names and values come only from the map. A null map, or a null key or value in it,
     * makes Retrofit throw when the request is built.
     */
    @FormUrlEncoded
    @POST("esBaner")
    Call<BaseResponseModel<ShopResponseBean>> getShopHomeData(@FieldMap Map<String, String> params);

    /**
     * Paged lists here use PageNBean, while getProductsByCat uses PageBean, so the two page
     * wrappers must not be swapped when reading results.
     */
    @FormUrlEncoded
    @POST("esGoodsHot")
    Call<BaseResponseModel<PageNBean<ShopLimitSaleBean>>> getShopLimmitData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esGoodsHotSpe")
    Call<BaseResponseModel<ShopDetailRes>> getShopDetailData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esGoods")
    Call<BaseResponseModel<ShopDetailRes>> getShopGeneralDetailData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esGoodsCat")
    Call<BaseResponseModel<MallCatHomeResp>> getShopGuidData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esGoodsCartList")
    Call<BaseResponseModel<ShopCarRes>> getShopCarListData(@FieldMap Map<String, String> params);

    /**
     * The cart check, quantity, delete and add endpoints all decode into CollectionBean, the same
     * result type used by favorite and memberAdd, so callers read every one of them the same way.
     */
    @FormUrlEncoded
    @POST("esGoodsCartChecked")
    Call<BaseResponseModel<CollectionBean>> getShopCarItemCheckData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esGoodsCartNum")
    Call<BaseResponseModel<CollectionBean>> getShopCarUpdataNumData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esGoodsCartDel")
    Call<BaseResponseModel<CollectionBean>> getShopCarDeleteData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esAllBrand")
    Call<BaseResponseModel<ShopAllRes>> getShopBrandData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esGoodsCart")
    Call<BaseResponseModel<CollectionBean>> getShopAddCarCall(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("favorite")
    Call<BaseResponseModel<CollectionBean>> getShopCollectionData(@FieldMap Map<String, String> params);

    /**
     * getShopGeneralGuidData and getShopGeneralListData post to the same esBrand path and differ
     * only in the type the body is decoded into.
     */
    @FormUrlEncoded
    @POST("esBrand")
    Call<BaseResponseModel<ShopResponseBean>> getShopGeneralGuidData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esBrand")
    Call<BaseResponseModel<PageNBean<ProductBean>>> getShopGeneralListData(@FieldMap Map<String, String> params);

    /**
     * The result is a bare list rather than a paged wrapper, so the whole address list arrives in
     * one response.
     */
    @FormUrlEncoded
    @POST("memberAddress")
    Call<BaseResponseModel<List<AddressBean>>> getAddressCallData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esMemberAdd")
    Call<BaseResponseModel<CollectionBean>> getChangeAddressCallData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esRegion")
    Call<BaseResponseModel<AddressThreeBean>> getAddressThreeCallData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esOrder")
    Call<BaseResponseModel<OderInfoBean>> getGoodsInfoData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("selectGoods")
    Call<BaseResponseModel<PageNBean<ShopLimitSaleBean>>> getGoodsShopHomeSearchData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("moreCommentsList")
    Call<BaseResponseModel<PageNBean<CommentRes>>> getCommentData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("productScoreList")
    Call<BaseResponseModel<CommentScore>> getCommentScoreData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("esGoodsCatOne")
    Call<BaseResponseModel<PageBean<ProductBean>>> getProductsByCat(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("recommendGoodsList")
    Call<BaseResponseModel<PageNBean<ProductBean>>> getRecommendGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shopSubjectList")
    Call<BaseResponseModel<List<ProductBean>>> getShopZoneList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("shopIndex")
    Call<BaseResponseModel<ShopIndexBean>> getShopIndex(@FieldMap Map<String, String> params);

    /**
     * Unlike the other paths, this one has a nested segment and resolves to
     * shoppingGoods/recommend under the base URL.
     */
    @FormUrlEncoded
    @POST("shoppingGoods/recommend")
    Call<BaseResponseModel<List<ShopLimitSaleNewBean>>> recommend(@FieldMap Map<String, String> params);

}
