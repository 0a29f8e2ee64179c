package com.obnotor.golf.datastatistics.service;

import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.datastatistics.bean.DataStatisticsBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the data statistics screens; the bill calls sit under personBill like
 * those of CourtService.
 */
public interface DataStatisticsService {

    /**
     * 我的账单
     */
    @FormUrlEncoded
    @POST("personBill/myBill")
    Call<BaseResponseModel<DataStatisticsBean>> myBill(@FieldMap Map<String, String> maps);

    /**
     * 新建账单
     */
    @FormUrlEncoded
    @POST("personBill/initBill")
    Call<BaseResponseModel<String>> initBill(@FieldMap Map<String, String> maps);

    /**
     * 修改个人账单明细
     */
    @FormUrlEncoded
    @POST("personBill/changePersonDetail")
    Call<BaseResponseModel<String>> changePersonDetail(@FieldMap Map<String, String> maps);
}
