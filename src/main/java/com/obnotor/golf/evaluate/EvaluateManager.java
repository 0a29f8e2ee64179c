/*
 * Packs a product rating submission into request fields and hands back the Retrofit call without
 * running it; EvaluateImpl executes it through BeanNetUnit, which can also cancel it.
 */
package com.obnotor.golf.evaluate;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

public class EvaluateManager {

    public static Call commentAdd(String product_id, String product_type, String attr_id, String score, String content) {
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("product_id", product_id);
        obnoTorRequestModel.putMap("product_type", product_type);
        obnoTorRequestModel.putMap("attr_id", attr_id);
        obnoTorRequestModel.putMap("score", score);
        obnoTorRequestModel.putMap("content", content);
        // The map from getFinalRequestMap is sent as the form fields of the comment/commentAdd
        // POST.
        return HttpManager.getInstance().req(EvaluateService.class).commentAdd(obnoTorRequestModel.getFinalRequestMap());
    }

}
