/*
 * Builds the merchant-detail request by putting the merchant id into an ObnoTorRequestModel and
 * passing its final map to BusinessDetailService; the returned call is not yet executed.
 */
package com.obnotor.golf.detail;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

public class BusinessDetailManager {
    public static Call detail(String  merchantId){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("merchantId",merchantId);
        return HttpManager.getInstance().req(BusinessDetailService.class).detail(requestModel.getFinalRequestMap());
    }
}
