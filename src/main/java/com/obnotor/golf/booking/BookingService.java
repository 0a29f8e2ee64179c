package com.obnotor.golf.booking;

import com.obnotor.golf.booking.bean.BookingChoiceBean;
import com.obnotor.golf.booking.bean.BookingCompleteBean;
import com.obnotor.golf.booking.bean.BookingListBean;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;
import com.obnotor.golf.booking.bean.BookingPositionBean;
import com.obnotor.golf.booking.bean.ManagerSourceBean;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.course.bean.TeetimeBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 预订服务
 */
public interface BookingService {
    /**
     * 获取热词
     */
    @FormUrlEncoded
    @POST("agentSite/siteDetailV2")
    Call<BaseResponseModel<BookingPositionBean>> getCourseHomeData(@FieldMap Map<String, String> params);

    /**
     * 支付完成
     */
    @FormUrlEncoded
    @POST("agentSite/payOrder")
    Call<BaseResponseModel<String>> payOrder(@FieldMap Map<String, String> params);

    /**
     * 获取时间节点数据
     */
    @FormUrlEncoded
    @POST("agentSite/getTimePoint")
    Call<BaseResponseModel<BookingChoiceBean>> getTimePoint(@FieldMap Map<String, String> params);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("agentSite/siteOrderAgent")
    Call<BaseResponseModel<BookingListBean>> siteOrderAgent(@FieldMap Map<String, String> params);

    /**
     * 促销信息
     */
    @FormUrlEncoded
    @POST("agentSite/promotion")
    Call<BaseResponseModel<String>> promotion(@FieldMap Map<String, String> params);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("agentSite/orderDetail")
    Call<BaseResponseModel<BookingOrderDetailsBean>> orderDetail(@FieldMap Map<String, String> params);

    /**
     * 通用接口
     */
    @FormUrlEncoded
    @POST("agentSite/changeUpdate")
    Call<BaseResponseModel<String>> changeUpdate(@FieldMap Map<String, String> params);
    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("agentSite/orderDetail")
    Call<BaseResponseModel<BookingCompleteBean>> orderDetail1(@FieldMap Map<String, String> params);


    /**
     * 下单接口
     */
    @FormUrlEncoded
    @POST("agentSite/createSiteOrder")
    Call<BaseResponseModel<BookingCompleteBean>> createSiteOrder(@FieldMap Map<String, String> params);

    /**
     * 编辑订单接口
     */
    @FormUrlEncoded
    @POST("agentSite/updateSiteOrder")
    Call<BaseResponseModel<BookingCompleteBean>> updateSiteOrder(@FieldMap Map<String, String> params);

    /**
     * 来源渠道获取
     */
    @FormUrlEncoded
    @POST("comeAndGo/fromList")
    Call<BaseResponseModel<List<ManagerSourceBean>>> fromList(@FieldMap Map<String, String> params);

    /**
     * 查询场地切图，配置模式
     */
    @FormUrlEncoded
    @POST("new/site/getTimePrice")
    Call<BaseResponseModel<List<TeetimeBean>>> siteCloseTime(@FieldMap Map<String, String> params);


    /**
     * 进场操作
     */
    @FormUrlEncoded
    @POST("comeAndGo/insertCome")
    Call<BaseResponseModel<String>> insertCome(@FieldMap Map<String, String> params);

    /**
     * 修改来源渠道
     */
    @FormUrlEncoded
    @POST("agentSite/updateFromOrTo")
    Call<BaseResponseModel<String>> updateFromOrTo(@FieldMap Map<String, String> params);

    /**
     * 根据场地id与日期获取场地价格
     */
    @FormUrlEncoded
    @POST("agentSite/sitePriceForDaTe")
    Call<BaseResponseModel<CoursePriceBean>> sitePriceForDaTe(@FieldMap Map<String, String> params);
}
