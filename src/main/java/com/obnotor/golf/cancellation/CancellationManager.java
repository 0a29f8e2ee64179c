/*
 * Builds a request model with its default fields and returns a Retrofit Call for the logoff
 * endpoint without running it; the caller must execute or enqueue it.
 */
package com.obnotor.golf.cancellation;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

public class CancellationManager {

    public static Call logoff() {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(CancellationService.class).
                logoff(model.getFinalRequestMap());
    }


}
