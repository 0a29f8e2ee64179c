/*
 * Static factories for home-screen requests: each builds an ObnoTorRequestModel, puts its form
 * fields, takes the final request map and passes it to a HomeService proxy from the HttpManager
 * singleton. The returned raw Call has not run yet, so the caller must execute or enqueue it and
 * cast the response body itself, since the type parameter is dropped.
 */
package com.obnotor.golf.home;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

public class HomeCallManager {


    /**
     * The first argument is sent as the city field and the second as activityId, whatever the
     * parameter names suggest.
     */
    public static Call getHomeCall(String lat, String lng){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("city",lat);
        requestModel.putMap("activityId",lng);
        return HttpManager.getInstance().req(HomeService.class).getHomeData(requestModel.getFinalRequestMap());
    }

    /**
     * Same fields as getHomeCall, posted to new/index_v2; getNewHomeCall_V3 differs only by using
     * new/index_v3.
     */
    public static Call getNewHomeCall(String lat, String lng){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("city",lat);

        requestModel.putMap("activityId",lng);
        return HttpManager.getInstance().req(HomeService.class).getNewHomeData(requestModel.getFinalRequestMap());
    }


    public static Call getNewHomeCall_V3(String lat, String lng){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("city",lat);

        requestModel.putMap("activityId",lng);
        return HttpManager.getInstance().req(HomeService.class).getNewHomeCall_V3(requestModel.getFinalRequestMap());
    }



    /**
     * Sends unionId as inviterId and userId as inviteeUserId.
     */
    public static  Call bind(String unionId,String userId) {
        ObnoTorRequestModel todayListTurnRequestModel = new ObnoTorRequestModel();
        todayListTurnRequestModel.putMap("inviterId", unionId);
        todayListTurnRequestModel.putMap("inviteeUserId", userId);
        return HttpManager.getInstance().req(HomeService.class).bind(todayListTurnRequestModel.getFinalRequestMap());
    }

    /**
     * getActDetail and getTickets send the same two fields, activityId and activityUserId, to
     * different activity endpoints.
     */
    public static  Call getActDetail(String id,String userId) {
        ObnoTorRequestModel todayListTurnRequestModel = new ObnoTorRequestModel();
        todayListTurnRequestModel.putMap("activityId", id);
        todayListTurnRequestModel.putMap("activityUserId", userId);
        return HttpManager.getInstance().req(HomeService.class).getActiveDetail(todayListTurnRequestModel.getFinalRequestMap());
    }

    public static  Call getDetail(String id) {
        ObnoTorRequestModel todayListTurnRequestModel = new ObnoTorRequestModel();
        todayListTurnRequestModel.putMap("merchantId", id);
        return HttpManager.getInstance().req(HomeService.class).getDetail(todayListTurnRequestModel.getFinalRequestMap());
    }

    public static  Call getTickets(String activityId,String userId) {
        ObnoTorRequestModel todayListTurnRequestModel = new ObnoTorRequestModel();
        todayListTurnRequestModel.putMap("activityId", activityId);
        todayListTurnRequestModel.putMap("activityUserId", userId);

        return HttpManager.getInstance().req(HomeService.class).getTickets(todayListTurnRequestModel.getFinalRequestMap());
    }

    /**
     * The int type is converted to its decimal string, since every form field here is a String.
     */
    public static  Call getHotWords(int type) {
        ObnoTorRequestModel todayListTurnRequestModel = new ObnoTorRequestModel();
        todayListTurnRequestModel.putMap("type", String.valueOf(type));
        return HttpManager.getInstance().req(HomeService.class).getHotWords(todayListTurnRequestModel.getFinalRequestMap());
    }

}
