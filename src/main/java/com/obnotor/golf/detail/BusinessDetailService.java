/*
 * Retrofit contract for the merchant detail endpoint: it posts the request map as form fields to
 * merchant/detail and parses a BaseResponseModel wrapping BusinessDetailBean.
 */
package com.obnotor.golf.detail;

import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.detail.bean.BusinessDetailBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BusinessDetailService {

    /** 商家详情 */
    @FormUrlEncoded
    @POST("merchant/detail")
    Call<BaseResponseModel<BusinessDetailBean>> detail(@FieldMap Map<String, String> request);

}
