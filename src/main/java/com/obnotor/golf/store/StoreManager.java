/*
 * Builds Retrofit calls for the store endpoints. Each method fills a fresh ObnoTorRequestModel
 * with form fields, takes its final request map and passes it to the StoreService proxy that
 * HttpManager provides. The returned Call has not been sent yet, so the caller must enqueue or
 * execute it. The methods share no state, so they can be called in any order.
 */
package com.obnotor.golf.store;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

public class StoreManager {
    public static Call categoryList(String modelType) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("modelType", modelType);
        return HttpManager.getInstance().req(StoreService.class).categoryList(model.getFinalRequestMap());
    }

    public static Call getCarouselImageAddHotCity(String modelType) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("modelType", modelType);
        return HttpManager.getInstance().req(StoreService.class).getCarouselImageAddHotCity(model.getFinalRequestMap());
    }

    public static Call findMerchantListByCategoryId(String categoryId, String modelType, String city, String nickname, int pageNo) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("categoryId", categoryId);
        model.putMap("modelType", modelType);
        model.putMap("city", city);
        model.putMap("nickname", nickname);
        // pageNo is sent as text, so page 3 becomes "3". pageSize is fixed at 10 and the caller
        // cannot change it.
        model.putMap("pageNo", pageNo + "");
        model.putMap("pageSize", "10");
        return HttpManager.getInstance().req(StoreService.class).findMerchantListByCategoryId(model.getFinalRequestMap());
    }

    /**
     * Sends only the two paging fields, with no city or type.
     */
    public static Call getHotMerchantByCity(int pageNo) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("pageNo", pageNo + "");
        model.putMap("pageSize", "10");
        return HttpManager.getInstance().req(StoreService.class).getHotMerchantByCity(model.getFinalRequestMap());
    }


    /**
     * Sends only the name fragment, with no paging fields, even though the response type is a
     * paged bean.
     */
    public static Call findMerchantListByLikeName(String nickName) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("nickname", nickName);
        return HttpManager.getInstance().req(StoreService.class).findMerchantListByLikeName(model.getFinalRequestMap());
    }
}
