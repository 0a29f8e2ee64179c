/*
 * Retrofit interface for the travel endpoints: every method is a form-encoded POST to a path
 * relative to the configured base URL, and the passed map becomes the form fields. Responses come
 * wrapped in BaseResponseModel, and the two list endpoints return one page of tours in a
 * PageNBean.
 */
package com.obnotor.golf.tourism;

import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.tourism.bean.TourismBean;
import com.obnotor.golf.tourism.bean.TourismBeanRes;
import com.obnotor.golf.tourism.bean.TourismConsultBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TourismHomeService {
    @FormUrlEncoded
    @POST("travel/index")
    Call<BaseResponseModel<TourismBeanRes>> getTourismData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("travel/details")
    Call<BaseResponseModel<TourismBean>> getTourismDetailData(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("travel/saveSearchRecord")
    Call<BaseResponseModel<String>> getToursaveSearchRecordData(@FieldMap Map<String, String> params);


    /**
     * Expects pageNo and pageSize among the fields, as TourismHomeCallManager supplies them.
     */
    @FormUrlEncoded
    @POST("travel/list")
    Call<BaseResponseModel<PageNBean<TourismBean>>> getTourismListData(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("travel/subjectList")
    Call<BaseResponseModel<PageNBean<TourismBean>>> getTourismSubjectListData(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("travel/searchCue")
    Call<BaseResponseModel<TourismConsultBean>> getTourismConsultData(@FieldMap Map<String, String> params);

}
