/*
 * Retrofit interface for the coach endpoints. Each method is a form-encoded POST: @FieldMap sends
 * every map entry as a form field, and Retrofit rejects a null key or value in that map. Each
 * reply is read as a BaseResponseModel wrapping the payload type named in the signature. The paths
 * are relative to the base URL that the Retrofit instance was built with.
 */
package com.obnotor.golf.coach;

import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.bean.CoachClassRes;
import com.obnotor.golf.coach.bean.CoachCustomerDetailsBean;
import com.obnotor.golf.coach.bean.CoachResponseBean;
import com.obnotor.golf.coach.bean.CoachingStaffDetailsBean;
import com.obnotor.golf.coach.bean.CoachingStaffListBean;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 大教练
 */
public interface CoachService {

    /**
     * 教练列表
     */
    @POST("coach/coachList")
    @FormUrlEncoded
    Call<BaseResponseModel<PageBean<CaddieListBean>>> coachList(@FieldMap Map<String, String> map);

    /**
     * Takes the map from CoachCallManager.getCoachHomeCall, which holds only the city.
     */
    @POST("coachHome")
    @FormUrlEncoded
    Call<BaseResponseModel<CoachResponseBean>> getCoachHomeData(@FieldMap Map<String, String> map);

    /**
     * 搜索详情
     */
    @POST("coachList")
    @FormUrlEncoded
    Call<BaseResponseModel<PageBean<CaddieListBean>>> getSearchAll(@FieldMap Map<String, String> map);

    /**
     * 球童大教练列表
     */
    @POST("coachTeam/page")
    @FormUrlEncoded
    Call<BaseResponseModel<PageNBean<CoachingStaffListBean>>> page(@FieldMap Map<String, String> map);

    /**
     * 教练团队详情
     */
    @POST("coachTeam/detail")
    @FormUrlEncoded
    Call<BaseResponseModel<CoachingStaffDetailsBean>> detail(@FieldMap Map<String, String> map);

    /**
     * Fed by CoachCallManager.customerDetail with a single customerId field.
     */
    @POST("coach/customerDetail")
    @FormUrlEncoded
    Call<BaseResponseModel<CoachCustomerDetailsBean>> customerDetail(@FieldMap Map<String, String> map);

    /**
     * Fed by CoachCallManager.getClassDetail with id, pageNo and pageSize.
     */
    @POST("coachCourseDetails")
    @FormUrlEncoded
    Call<BaseResponseModel<CoachClassRes>> getClassDetailAll(@FieldMap Map<String, String> map);

    /**
     * Course deletion, the coach reservation and the course reservation all return a
     * CollectionBean.
     */
    @POST("course/courseDel")
    @FormUrlEncoded
    Call<BaseResponseModel<CollectionBean>> getClassDeleteDetail(@FieldMap Map<String, String> map);

    @POST("reserveCoachOrder")
    @FormUrlEncoded
    Call<BaseResponseModel<CollectionBean>> getCoachAppointCommit(@FieldMap Map<String, String> map);

    @POST("reserveCouseOrder")
    @FormUrlEncoded
    Call<BaseResponseModel<CollectionBean>> getCoachClassAppoint(@FieldMap Map<String, String> map);

}
