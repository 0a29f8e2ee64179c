/*
 * Retrofit interface: findById posts the given map as form fields to commerceChance/findById and
 * reads the body as a BaseResponseModel wrapping a FindListByCategoryIdBean.
 */
package com.obnotor.golf.butler_details;

import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.housekeep.bean.FindListByCategoryIdBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ButlerDetailsService {

    /** 管家详情 */
    @FormUrlEncoded
    @POST("commerceChance/findById")
    Call<BaseResponseModel<FindListByCategoryIdBean>> findById(@FieldMap Map<String, String> params);

}
