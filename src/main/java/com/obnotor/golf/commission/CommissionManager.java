/*
 * Builds the form requests for the commission screens and returns the matching Retrofit calls from
 * CommissionService. Each static method fills a fresh ObnoTorRequestModel with the page number, a
 * fixed page size and its filters, then passes the model's final map to the service proxy obtained
 * from HttpManager. The returned Call is not started here, so the caller must enqueue or execute
 * it.
 */
package com.obnotor.golf.commission;

import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

public class CommissionManager {

    //代言人收益
    public static Call individualRecordPage(String pageNo, String date){
        ObnoTorRequestModel mRequestModel = new ObnoTorRequestModel();
        mRequestModel.putMap("pageNo",pageNo);
        // Page size is the literal string "10" in every method here, so callers can vary only
        // pageNo, not how many rows a page holds.
        mRequestModel.putMap("pageSize","10");
        mRequestModel.putMap("date",date);
        return HttpManager.getInstance().req(CommissionService.class).individualRecordPage(mRequestModel.getFinalRequestMap());
    }
    public static Call userRecordPage(String pageNo, String customerId,String date){
        ObnoTorRequestModel mRequestModel = new ObnoTorRequestModel();
        mRequestModel.putMap("pageNo",pageNo);
        mRequestModel.putMap("pageSize","10");
        mRequestModel.putMap("customerId",customerId);
        mRequestModel.putMap("date",date);
        return HttpManager.getInstance().req(CommissionService.class).userRecordPage(mRequestModel.getFinalRequestMap());
    }
    //团队代言人收益
    public static Call individualityPage(String pageNo, String userId,String date){
        ObnoTorRequestModel mRequestModel = new ObnoTorRequestModel();
        mRequestModel.putMap("pageNo",pageNo);
        mRequestModel.putMap("pageSize","10");
        mRequestModel.putMap("userId",userId);
        mRequestModel.putMap("date",date);
        return HttpManager.getInstance().req(CommissionService.class).individualityPage(mRequestModel.getFinalRequestMap());
    }
    //团队收益
    public static Call teamPage(String pageNo,String userId,String date){
        ObnoTorRequestModel mRequestModel = new ObnoTorRequestModel();
        mRequestModel.putMap("pageNo",pageNo);
        mRequestModel.putMap("pageSize","10");
        mRequestModel.putMap("userId",userId);
        mRequestModel.putMap("date",date);
        return HttpManager.getInstance().req(CommissionService.class).teamPage(mRequestModel.getFinalRequestMap());
    }
}
