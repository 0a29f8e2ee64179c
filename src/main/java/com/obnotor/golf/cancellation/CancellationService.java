/*
 * Declares a Retrofit service with one form-encoded POST to userLogin/logoff. Its fields come from
 * a map, and the reply is read as BaseResponseModel wrapping a CancellationBean.
 */
package com.obnotor.golf.cancellation;

import com.obnotor.golf.cancellation.bean.CancellationBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CancellationService {

    @POST("userLogin/logoff")
    @FormUrlEncoded
    Call<BaseResponseModel<CancellationBean>> logoff(@FieldMap Map<String, String> floatMap);

}
