/*
 * Retrofit declaration of the gift card endpoints: each method POSTs the given map's entries as a
 * form-url-encoded body to its relative path and returns an unexecuted Call whose payload is
 * wrapped in BaseResponseModel. Most method names match the presenter operations in this package,
 * and takeOver has no presenter counterpart here.
 */
package com.obnotor.golf.gift_card.http.service;

import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.gift_card.bean.GiftBuyBean;
import com.obnotor.golf.gift_card.bean.GiftDetailsBean;
import com.obnotor.golf.gift_card.bean.GiftListHomeBean;
import com.obnotor.golf.mallhome.bean.GiftAddressBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftListHomeService {

    /**
     * The list comes back paged: the payload is a PageNBean of GiftListHomeBean items rather than
     * a plain list.
     */
    @FormUrlEncoded
    @POST("giftCardTemplate/list")
    Call<BaseResponseModel<PageNBean<GiftListHomeBean>>> giftCardTemplateList(@FieldMap Map<String, String> map);



    @FormUrlEncoded
    @POST("giftCardTemplate/detail")
    Call<BaseResponseModel<GiftDetailsBean>> giftCardTemplateDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("giftCard/orderSubmit")
    Call<BaseResponseModel<GiftBuyBean>> orderSubmit(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sldMemberAddress/defaultAddress")
    Call<BaseResponseModel<GiftAddressBean>> defaultAddress(@FieldMap Map<String, String> map);

    /**
     * shareRecord and takeOver both carry only a String payload.
     */
    @FormUrlEncoded
    @POST("giftCard/shareRecord")
    Call<BaseResponseModel<String>> shareRecord(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("giftCard/takeOver")
    Call<BaseResponseModel<String>> takeOver(@FieldMap Map<String, String> map);


}
