/*
 * Static factories that turn plain arguments into form parameters for the business module's
 * endpoints. Each method fills a fresh ObnoTorRequestModel with String values, gets a
 * BusinessService proxy from the shared HttpManager instance, and returns the Call for the caller
 * to run. The Calls are declared raw, so the response type declared in BusinessService is not
 * carried to the caller.
 */
package com.obnotor.golf.business;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

/**
 * Builds Retrofit calls for the business module. Each method starts from a new ObnoTorRequestModel
 * and sends its final request map.
 */
public class BusinessCallManager {

    /**
     * The userId argument is sent under the key shopId and type under userType. Numbers become
     * decimal strings, so page 2 with pageSize 20 sends pageNo=2 and pageSize=20.
     */
    public static Call getBusinessHomeData(String name, String userId, String type, int page, int pageSize) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("nickname", name);
        requestModel.putMap("userType", type);
        requestModel.putMap("shopId", userId);
        requestModel.putMap("pageNo", String.valueOf(page));
        requestModel.putMap("pageSize", String.valueOf(pageSize));
        return HttpManager.getInstance().req(BusinessService.class).getBusinessHomeData(requestModel.getFinalRequestMap());
    }

    /**
     * Paging uses the same keys as getBusinessHomeData; for example, page 1 and size 10 send
     * pageNo=1 and pageSize=10.
     */
    public static Call getHotSite(int page, int pageSize) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("pageNo", String.valueOf(page));
        requestModel.putMap("pageSize", String.valueOf(pageSize));
        return HttpManager.getInstance().req(BusinessService.class).getHotSite(requestModel.getFinalRequestMap());
    }

    /**
     * Adds no parameters of its own, so only what getFinalRequestMap returns for an empty model is
     * sent.
     */
    public static Call getHotBusiness(){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(BusinessService.class).getHotBusiness(requestModel.getFinalRequestMap());
    }

    /**
     * Like getHotBusiness, this sends an otherwise empty model.
     */
    public static Call merchantIfun(){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(BusinessService.class).merchantIfun(requestModel.getFinalRequestMap());
    }

    /**
     * Reuses the nickname key from getBusinessHomeData, but targets the getSearch endpoint.
     */
    public static Call getSearchBusiness(String name){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("nickname", name);
        return HttpManager.getInstance().req(BusinessService.class).getSearch(requestModel.getFinalRequestMap());
    }

    /**
     * productId is sent under the key id, next to type.
     */
    public static Call discountInfo(String type, String productId){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("type", type);
        requestModel.putMap("id", productId);
        return HttpManager.getInstance().req(BusinessService.class).discountInfo(requestModel.getFinalRequestMap());
    }
}
