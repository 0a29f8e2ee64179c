/*
 * Retrofit interface with five methods, each posting form-encoded fields to a relative path and
 * wrapping the reply in BaseResponseModel. Three return a string payload, one returns a TokenBean
 * and one returns a RealNameBean.
 */
package com.obnotor.golf.real_name.presenter.service;

import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.real_name.bean.RealNameBean;
import com.obnotor.golf.real_name.bean.TokenBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RealNameService {
    @FormUrlEncoded
    @POST("mixedCheck/getToken")
    Call<BaseResponseModel<TokenBean>> RealName(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("common/user/authentication")
    Call<BaseResponseModel<String>> authentication(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("coach/coachApplication")
    Call<BaseResponseModel<String>> coachApplication(@FieldMap Map<String, String> options);
    @FormUrlEncoded
    @POST("caddie/application")
    Call<BaseResponseModel<String>> application(@FieldMap Map<String, String> options);
    @FormUrlEncoded
    @POST("coach/detail")
    Call<BaseResponseModel<RealNameBean>> detail(@FieldMap Map<String, String> options);
}
