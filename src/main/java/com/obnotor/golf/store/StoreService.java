/*
 * Retrofit interface for the store endpoints. Each method takes its fields as a string map and
 * returns a Call whose body is wrapped in BaseResponseModel. The category endpoint returns a list
 * and the banner endpoint returns a single bean. The three merchant endpoints all return a
 * PageNBean of FindMerchantListByCategoryIdBean. StoreManager creates the proxy through
 * HttpManager and builds every field map.
 */
package com.obnotor.golf.store;

import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.store.bean.CategoryListBean;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.store.bean.StoreListBannerAndCityBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every endpoint posts form-encoded fields. The final map from ObnoTorRequestModel becomes the
 * request body.
 */
public interface StoreService {
    //获取所有分类
    @FormUrlEncoded
    @POST("merchantCategory/list")
    Call<BaseResponseModel<List<CategoryListBean>>> categoryList(@FieldMap Map<String, String> map);

    //获取首页轮播图 同时获取热门城市
    @FormUrlEncoded
    @POST("merchant/getCarouselImageAddHotCity")
    Call<BaseResponseModel<StoreListBannerAndCityBean>> getCarouselImageAddHotCity(@FieldMap Map<String, String> map);

    //查询商家列表
    @FormUrlEncoded
    @POST("merchant/list")
    Call<BaseResponseModel<PageNBean<FindMerchantListByCategoryIdBean>>> findMerchantListByCategoryId(@FieldMap Map<String, String> map);

    //搜索商家名称合集
    @FormUrlEncoded
    @POST("merchant/findMerchantListByLikeName")
    Call<BaseResponseModel<PageNBean<FindMerchantListByCategoryIdBean>>> findMerchantListByLikeName(@FieldMap Map<String, String> map);

    /**
     * Hot merchants. StoreManager fills this map with only pageNo and pageSize, where pageSize is
     * always "10".
     */
    @FormUrlEncoded
    @POST("merchant/getHotMerchantByCity")
    Call<BaseResponseModel<PageNBean<FindMerchantListByCategoryIdBean>>> getHotMerchantByCity(@FieldMap Map<String, String> map);

}
