/*
 * Retrofit interface for the commission endpoints. Every method is a form-encoded POST whose
 * fields come from the map that CommissionManager builds, and each method wraps its typed payload
 * in BaseResponseModel.
 */
package com.obnotor.golf.commission;

import com.obnotor.golf.commission.bean.AchievementBean;
import com.obnotor.golf.commission.bean.CustomerDetailsBean;
import com.obnotor.golf.commission.bean.PersonalBean;
import com.obnotor.golf.commission.bean.TeamBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommissionService {
    /**
     * Used by CommissionManager.individualityPage; the response decodes as a BaseResponseModel
     * holding a PersonalBean.
     */
    @FormUrlEncoded
    @POST("relationship/getBind")
    Call<BaseResponseModel<PersonalBean>> individualityPage(@FieldMap Map<String, String> map);
    //个人数据
    @FormUrlEncoded
    @POST("userInfo/userRecordPage")
    Call<BaseResponseModel<CustomerDetailsBean>> userRecordPage( @FieldMap Map<String,String> map);

   //代言人数据
    @FormUrlEncoded
    @POST("distribution/record/commissionRecordPage")
    Call<BaseResponseModel<AchievementBean>> individualRecordPage(@FieldMap Map<String,String> map);
    //团队数据
    @FormUrlEncoded
    @POST("distribution/record/newTeamPage")
    Call<BaseResponseModel<TeamBean>> teamPage( @FieldMap Map<String,String> map);
}
