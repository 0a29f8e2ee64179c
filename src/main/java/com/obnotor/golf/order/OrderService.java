/*
 * Retrofit service for the order, payment and frequent-golfer endpoints that OrderCallManager's
 * static builders call. Every method is a form-encoded POST whose @FieldMap map becomes the body,
 * one name=value pair per entry, and Retrofit rejects a null key or value in that map when the
 * request is built. The paths have no leading slash, so they resolve against the base URL of the
 * Retrofit instance that creates the proxy. Each reply is wrapped in BaseResponseModel, with a
 * payload that is a bean, a StaffBean list or a plain String.
 */
package com.obnotor.golf.order;

import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.order.bean.CoursePreOrderBean;
import com.obnotor.golf.order.bean.MakeCourseOrderResp;
import com.obnotor.golf.order.bean.StaffBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderService {

    @FormUrlEncoded
    @POST("siteGet")
    Call<BaseResponseModel<CoursePreOrderBean>> preCourseOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("pay")
    Call<BaseResponseModel<String>> getPayInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("paySuccess")
    Call<BaseResponseModel<String>> getPaySufInfo(@FieldMap Map<String, String> map);

    /**
     * Shares its MakeCourseOrderResp payload with siteOrderSubmit, but its path is under
     * siteOrder2 rather than siteOrder.
     */
    @FormUrlEncoded
    @POST("siteOrder2/submit")
    Call<BaseResponseModel<MakeCourseOrderResp>> submitCourseOrder(@FieldMap Map<String, String> map);

    //公司订单
    @FormUrlEncoded
    @POST("siteOrder/submit")
    Call<BaseResponseModel<MakeCourseOrderResp>> siteOrderSubmit(@FieldMap Map<String, String> map);
    //代订
    @FormUrlEncoded
    @POST("siteOrder2/proxySubmit")
    Call<BaseResponseModel<String>> proxySiteOrderSubmit(@FieldMap Map<String, String> map);

    //常用球友列表
    @FormUrlEncoded
    @POST("golfers/list")
    Call<BaseResponseModel<List<StaffBean>>> golfersList(@FieldMap Map<String, String> map);
    //增加常用球友
    @FormUrlEncoded
    @POST("golfers/add")
    Call<BaseResponseModel<List<StaffBean>>> golfersAdd(@FieldMap Map<String, String> map);
    //删除常用球友
    @FormUrlEncoded
    @POST("golfers/delete")
    Call<BaseResponseModel<List<StaffBean>>> golfersDelete(@FieldMap Map<String, String> map);
    //设置默认选择球友
    @FormUrlEncoded
    @POST("golfers/setDefault")
    Call<BaseResponseModel<String>> golfersSetDefault(@FieldMap Map<String, String> map);
    //修改常用球友信息
    @FormUrlEncoded
    @POST("golfers/update")
    Call<BaseResponseModel<String>> golfersUpdate(@FieldMap Map<String, String> map);
    //取消默认选择的成员
    @FormUrlEncoded
    @POST("golfers/cancelDefault")
    Call<BaseResponseModel<String>> golfersCancelDefault(@FieldMap Map<String, String> map);

}
