/*
 * Builds the Retrofit calls for the travel screens. Each method fills a request model with string
 * parameters, turns it into the final request map and passes it to the matching TourismHomeService
 * method obtained through HttpManager. The calls come back unstarted and untyped, so the caller
 * decides when to enqueue them and casts the body to the BaseResponseModel type the service
 * declares.
 */
package com.obnotor.golf.tourism;

import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

/**
 * Builds Retrofit calls for the travel endpoints. Each method starts a fresh ObnoTorRequestModel,
 * so parameters never carry over between requests.
 */
public class TourismHomeCallManager {
    /**
     * 获取旅游首页数据
     */
    public static Call getTourismHomeCall() {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(TourismHomeService.class).getTourismData(model.getFinalRequestMap());
    }


    public static Call getTourismDetailCall(String tourId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // The tour id is sent under the key lineId.
        model.putMap("lineId", tourId);
        return HttpManager.getInstance().req(TourismHomeService.class).getTourismDetailData(model.getFinalRequestMap());
    }


    public static Call getToursaveSearchRecordCall(String tourId, String userId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("lineId", tourId);
        model.putMap("userId", userId);
        return HttpManager.getInstance().req(TourismHomeService.class).getToursaveSearchRecordData(model.getFinalRequestMap());
    }

    public static Call getTourismListCall(String type, PageNBean pageNBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("type", type);
        // Paging numbers are sent as decimal strings, e.g. page 2 of size 10 becomes pageNo=2 and
        // pageSize=10; a null pageNBean throws NullPointerException here.
        model.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        model.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return HttpManager.getInstance().req(TourismHomeService.class).getTourismListData(model.getFinalRequestMap());
    }
    public static Call getTourismSublectListCall(String subjectId, PageNBean pageNBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("subjectId", subjectId);
        model.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        model.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return HttpManager.getInstance().req(TourismHomeService.class).getTourismSubjectListData(model.getFinalRequestMap());
    }

    /**
     * Takes no parameters of its own, so only the fields getFinalRequestMap builds by itself are
     * sent.
     */
    public static Call getTourismConsultData() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(TourismHomeService.class)
                .getTourismConsultData(requestModel.getFinalRequestMap());
    }
}
