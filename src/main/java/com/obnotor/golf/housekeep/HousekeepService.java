/*
 * Retrofit interface for three form-encoded POST endpoints. Each method turns the given map into
 * form fields and resolves its path against the Retrofit instance's base URL. Every response is
 * wrapped in BaseResponseModel: categories as a list, listings as a PageNBean page, and banners as
 * a list of HomeBaseBean.
 */
package com.obnotor.golf.housekeep;

import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.housekeep.bean.CategoryListBean;
import com.obnotor.golf.housekeep.bean.FindListByCategoryIdBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HousekeepService {

    @FormUrlEncoded
    @POST("commerceChance/categoryList")
    Call<BaseResponseModel<List<CategoryListBean>>> categoryList(@FieldMap Map<String, String> params);

    /**
     * Unlike the other two endpoints, this one returns a paged PageNBean rather than a bare list.
     */
    @FormUrlEncoded
    @POST("commerceChance/findListByCategoryId")
    Call<BaseResponseModel<PageNBean<FindListByCategoryIdBean>>> findListByCategoryId(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("banner/getBannerList")
    Call<BaseResponseModel<List<HomeBaseBean>>> getBannerList(@FieldMap Map<String, String> params);

}
