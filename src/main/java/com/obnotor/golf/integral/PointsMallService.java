/*
 * Retrofit interface for the points mall, with two form-encoded POSTs whose fields all come from
 * the given map. The replies are wrapped in BaseResponseModel: a list bean for goodsList and a
 * detail bean for goodsDetail.
 */
package com.obnotor.golf.integral;

import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.integral.bean.PointsMallBean;
import com.obnotor.golf.integral.bean.PointsMallDetailsBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PointsMallService {
    @FormUrlEncoded
    @POST("goods/new/goodsList")
    Call<BaseResponseModel<PointsMallBean>> goodsList(@FieldMap Map<String, String> paramkey);
    @FormUrlEncoded
    @POST("goods/new/goodsDetail")
    Call<BaseResponseModel<PointsMallDetailsBean>> goodsDetail(@FieldMap Map<String, String> paramkey);

}
