/*
 * Declares the form-encoded POST to comment/commentAdd; each map entry becomes one form field, and
 * the reply is read as a BaseResponseModel holding an EvaluateBean.
 */
package com.obnotor.golf.evaluate;

import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.evaluate.bean.EvaluateBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EvaluateService {

    @FormUrlEncoded
    @POST("comment/commentAdd")
    Call<BaseResponseModel<EvaluateBean>> commentAdd(@FieldMap Map<String, String> map);


}
