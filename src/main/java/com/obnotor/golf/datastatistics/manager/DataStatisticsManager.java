/*
 * Builds the request parameters for the three bill calls and returns the matching Retrofit Call
 * from DataStatisticsService. Each method fills a new ObnoTorRequestModel with string values and
 * passes its final map to the service. The Call is not run here; the caller enqueues or executes
 * it.
 */
package com.obnotor.golf.datastatistics.manager;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.datastatistics.service.DataStatisticsService;

import retrofit2.Call;

public class DataStatisticsManager {
    /**
     * Page size is fixed at 10: page 3 sends pageNo "3" and pageSize "10", while siteId, begin and
     * end go in exactly as given.
     */
    public static Call myBill(int page, String siteId,String begin,String end) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("pageNo", "" + page);
        model.putMap("pageSize", "" + 10);
        model.putMap("siteId", siteId);
        model.putMap("begin", begin);
        model.putMap("end", end);
        return HttpManager.getInstance().req(DataStatisticsService.class).myBill(model.getFinalRequestMap());
    }


    /**
     * Each value is prefixed with "" so it becomes a string; a null argument is therefore sent as
     * the text "null".
     */
    public static Call initBill(String siteId,String personBillVOList,String billTime) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("personBillVOListStr", "" + personBillVOList);
        model.putMap("billTime", "" + billTime);
        model.putMap("siteId", "" + siteId);
        return HttpManager.getInstance().req(DataStatisticsService.class).initBill(model.getFinalRequestMap());
    }

    public static Call changePersonDetail(String matchId, String billId,String detailList) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("matchId", "" + matchId);
        model.putMap("billId", "" + billId);
        model.putMap("detailList", "" + detailList);
        return HttpManager.getInstance().req(DataStatisticsService.class).changePersonDetail(model.getFinalRequestMap());
    }

}
