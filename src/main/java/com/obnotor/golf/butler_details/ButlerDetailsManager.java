/*
 * Builds one detail request: puts the id into a request model, takes its final parameter map and
 * binds it to ButlerDetailsService.findById, a form POST.
 */
package com.obnotor.golf.butler_details;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

public class ButlerDetailsManager {
    /**
     * 管家详情; the returned Call has not been run.
     */
    public static Call findById(String id) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("id", id);
        return HttpManager.getInstance().req(ButlerDetailsService.class).findById(requestModel.getFinalRequestMap());
    }
}
