/*
 * Retrofit declaration of the home endpoints: each method POSTs the map as form-url-encoded fields
 * to its relative path and returns an unexecuted Call with the payload wrapped in
 * BaseResponseModel. HomeCallManager has one factory for each method here.
 */
package com.obnotor.golf.home;

import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.home.bean.ActiveBean;
import com.obnotor.golf.home.bean.BindBean;
import com.obnotor.golf.home.bean.HomeResponseBean;
import com.obnotor.golf.home.bean.NewHomeBean;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.home.bean.WebBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeService {
    /**
     * getTickets and getActiveDetail both parse into ActiveBean, though they hit different
     * activity paths.
     */
    @FormUrlEncoded
    @POST("userParticipationActivity/userGetDiscountCoupon")
    Call<BaseResponseModel<ActiveBean>> getTickets(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("index")
    Call<BaseResponseModel<HomeResponseBean>> getHomeData(@FieldMap Map<String, String> map);

    /**
     * The v3 and v2 home endpoints share the NewHomeBean payload type, so switching between them
     * needs no parsing change.
     */
    @FormUrlEncoded
    @POST("new/index_v3")
    Call<BaseResponseModel<NewHomeBean>> getNewHomeCall_V3(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("new/index_v2")
    Call<BaseResponseModel<NewHomeBean>> getNewHomeData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("relationship/bind")
    Call<BaseResponseModel<BindBean>> bind(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("userParticipationActivity/userLookParticipationActivity")
    Call<BaseResponseModel<ActiveBean>> getActiveDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("merchantOrClub/detail")
    Call<BaseResponseModel<WebBean>> getDetail(@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("hot/hotCommonByType")
    Call<BaseResponseModel<SearchHotBean>> getHotWords(@FieldMap Map<String, String> map);

}
