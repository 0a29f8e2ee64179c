/*
 * Retrofit interface for the business module. Each method posts a form-encoded body built from a
 * String map and expects its payload wrapped in BaseResponseModel. The maps come from
 * BusinessCallManager.
 */
package com.obnotor.golf.business;

import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.business.bean.DrivingRangeBean;
import com.obnotor.golf.business.bean.HotBusinessBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.mine.bean.TransferConfirmBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BusinessService {

    /**
     * Returns one page of BusinessBean items inside PageNBean, and is filled with the nickname,
     * userType, shopId, pageNo and pageSize keys.
     */
    @FormUrlEncoded
     @POST("merchantOrClub")
     Call<BaseResponseModel<PageNBean<BusinessBean>>> getBusinessHomeData(@FieldMap Map<String, String> params);

    /**
     * The reply is a plain List rather than a PageNBean, although pageNo and pageSize are sent.
     */
    @FormUrlEncoded
    @POST("new/site/hotSite")
    Call<BaseResponseModel<List<CourseListBean>>> getHotSite(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("merchantOrClub/hotMerchantOrClub")
    Call<BaseResponseModel<HotBusinessBean>> getHotBusiness(@FieldMap Map<String, String> params);

    /**
     * Search returns HotBusinessBean, the same shape as the hot list, so both can be shown the
     * same way.
     */
    @FormUrlEncoded
    @POST("merchantOrClub/findClubOrShop")
    Call<BaseResponseModel<HotBusinessBean>> getSearch(@FieldMap Map<String, String> params);

    /**
     * 优惠信息查询
     */
    @FormUrlEncoded
    @POST("orderOperate/discountInfo")
    Call<BaseResponseModel<TransferConfirmBean>> discountInfo(@FieldMap Map<String, String> params);

    /**
     * Posted with an otherwise empty parameter map and returns a DrivingRangeBean.
     */
    @FormUrlEncoded
    @POST("merchantOrClub/merchantIfun")
    Call<BaseResponseModel<DrivingRangeBean>> merchantIfun(@FieldMap Map<String, String> params);
}
