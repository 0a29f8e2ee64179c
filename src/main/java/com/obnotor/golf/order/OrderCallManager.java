/*
 * Builds Retrofit calls for the order and frequent-golfer endpoints declared in OrderService, but
 * does not send them. Each static method fills a new ObnoTorRequestModel with form fields through
 * putMap, takes its getFinalRequestMap result, and passes it to the matching method of the
 * OrderService proxy that HttpManager's singleton creates. The caller must execute or enqueue the
 * returned raw Call and read the BaseResponseModel payload itself. No state is kept between
 * methods. The three order-submit methods copy the same CourseOrderSubmitBean fields and differ
 * only in endpoint and a few keys.
 */
package com.obnotor.golf.order;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.order.bean.CourseOrderSubmitBean;

import java.util.Locale;

import retrofit2.Call;

public class OrderCallManager {
    /**
     * Sends siteId, clubId and playDate; the playData argument goes under the key playDate, and
     * the answer is a CoursePreOrderBean.
     */
    public static Call getPreCourseOrderCall(String siteId, String clubId, String playData) {
        ObnoTorRequestModel reqModel = new ObnoTorRequestModel();
        reqModel.putMap("siteId", siteId);
        reqModel.putMap("clubId", clubId);
        reqModel.putMap("playDate", playData);
        return HttpManager.getInstance().req(OrderService.class).preCourseOrder(reqModel.getFinalRequestMap());
    }

    /**
     * reqId goes out as orderId and chanel as channel; OrderUtil.getPayChanel turns a TYPE_PAY
     * constant into such a channel, for example TYPE_PAY_ALIPAY into "alipay".
     */
    public static Call getPayInfoCall(String reqId, String chanel) {
        ObnoTorRequestModel reqModel = new ObnoTorRequestModel();
        reqModel.putMap("orderId", reqId);
        reqModel.putMap("channel", chanel);
        return HttpManager.getInstance().req(OrderService.class).getPayInfo(reqModel.getFinalRequestMap());
    }

    /**
     * Only the order id is sent, under orderId, and the payload comes back as a String.
     */
    public static Call getPaySufInfoCall(String reqId) {
        ObnoTorRequestModel reqModel = new ObnoTorRequestModel();
        reqModel.putMap("orderId", reqId);
        return HttpManager.getInstance().req(OrderService.class).getPaySufInfo(reqModel.getFinalRequestMap());
    }

    /**
     * Posts to siteOrder2/submit and yields a MakeCourseOrderResp. A null bean still produces a
     * Call, just with none of the order fields in the map. Numeric getters are sent as text
     * through String.valueOf, so a count of 2 becomes "2".
     */
    public static Call getSubmitOrderCall(CourseOrderSubmitBean orderReqBean) {
        ObnoTorRequestModel reqModel = new ObnoTorRequestModel();
        if (null != orderReqBean) {
            reqModel.putMap("siteId", orderReqBean.getSiteid());
            reqModel.putMap("playDate", orderReqBean.getDate());
            reqModel.putMap("playTime", orderReqBean.getTeetime());
            reqModel.putMap("playName", orderReqBean.getPlayName());
            reqModel.putMap("player", orderReqBean.getPlayer());
            reqModel.putMap("contactsPhone", orderReqBean.getPhone());
            reqModel.putMap("siteMemberNumber", String.valueOf(orderReqBean.getVipNum()));
            reqModel.putMap("efMemberNumber", String.valueOf(orderReqBean.getNormalNum()));
            reqModel.putMap("luxuryFriendsNumber", String.valueOf(orderReqBean.getLuxuryFriendsNumber()));
            reqModel.putMap("customerNumber", String.valueOf(orderReqBean.getPersonNum()));
            reqModel.putMap("remark", orderReqBean.getComment());
            reqModel.putMap("ticketId", StringUtil.getNotNullStr(orderReqBean.getCouponId()));
            // Filled from getNormalNum, like efMemberNumber, so both keys carry the same value.
            reqModel.putMap("guestNumber", String.valueOf(orderReqBean.getNormalNum()));
            reqModel.putMap("inviterId", orderReqBean.getInviterId());
            // Rounds to two decimals, so 123.456 becomes "123.46". The float cast keeps only about
            // seven significant digits, and the decimal separator is always a point.
            reqModel.putMap("payMoney", String.format(Locale.US, "%.2f", (float) orderReqBean.getTotalMoney()));
            reqModel.putMap("includeGolfCar", orderReqBean.getIncludeGolfCar());
            reqModel.putMap("payTeamId", String.valueOf(orderReqBean.getPayTeamId()));
        }
        return HttpManager.getInstance().req(OrderService.class).submitCourseOrder(reqModel.getFinalRequestMap());
    }

    /**
     * Takes the same fields as getSubmitOrderCall and posts them to siteOrder/submit, but writes
     * the site and coupon keys as siteid and ticketid in lower case. Keys are sent exactly as
     * spelled, so the two methods cannot be swapped for each other.
     */
    public static Call siteOrderSubmit(CourseOrderSubmitBean orderReqBean) {
        ObnoTorRequestModel reqModel = new ObnoTorRequestModel();
        if (null != orderReqBean) {
            reqModel.putMap("siteid", orderReqBean.getSiteid());
            reqModel.putMap("playDate", orderReqBean.getDate());
            reqModel.putMap("playTime", orderReqBean.getTeetime());
            reqModel.putMap("playName", orderReqBean.getPlayName());
            reqModel.putMap("player", orderReqBean.getPlayer());
            reqModel.putMap("contactsPhone", orderReqBean.getPhone());
            reqModel.putMap("siteMemberNumber", String.valueOf(orderReqBean.getVipNum()));
            reqModel.putMap("efMemberNumber", String.valueOf(orderReqBean.getNormalNum()));
            reqModel.putMap("luxuryFriendsNumber", String.valueOf(orderReqBean.getLuxuryFriendsNumber()));
            reqModel.putMap("customerNumber", String.valueOf(orderReqBean.getPersonNum()));
            reqModel.putMap("remark", orderReqBean.getComment());
            reqModel.putMap("ticketid", StringUtil.getNotNullStr(orderReqBean.getCouponId()));
            reqModel.putMap("guestNumber", String.valueOf(orderReqBean.getNormalNum()));
            reqModel.putMap("inviterId", orderReqBean.getInviterId());
            // Formatted as in getSubmitOrderCall: two decimals, with a point as separator.
            reqModel.putMap("payMoney", String.format(Locale.US, "%.2f", (float) orderReqBean.getTotalMoney()));
            reqModel.putMap("includeGolfCar", orderReqBean.getIncludeGolfCar());
            reqModel.putMap("payTeamId", String.valueOf(orderReqBean.getPayTeamId()));
        }
        return HttpManager.getInstance().req(OrderService.class).siteOrderSubmit(reqModel.getFinalRequestMap());
    }

    /**
     * Posts to siteOrder2/proxySubmit and returns a plain String payload. It adds siteUserId and
     * leaves out inviterId; the other keys and formatting match getSubmitOrderCall.
     */
    public static Call proxySiteOrderSubmit(CourseOrderSubmitBean orderReqBean) {
        ObnoTorRequestModel reqModel = new ObnoTorRequestModel();
        if (null != orderReqBean) {
            reqModel.putMap("siteId", orderReqBean.getSiteid());
            reqModel.putMap("playDate", orderReqBean.getDate());
            reqModel.putMap("playTime", orderReqBean.getTeetime());
            reqModel.putMap("playName", orderReqBean.getPlayName());
            reqModel.putMap("siteUserId", orderReqBean.getSiteUserId());
            reqModel.putMap("player", orderReqBean.getPlayer());
            reqModel.putMap("contactsPhone", orderReqBean.getPhone());
            reqModel.putMap("siteMemberNumber", String.valueOf(orderReqBean.getVipNum()));
            reqModel.putMap("efMemberNumber", String.valueOf(orderReqBean.getNormalNum()));
            reqModel.putMap("customerNumber", String.valueOf(orderReqBean.getPersonNum()));
            reqModel.putMap("remark", orderReqBean.getComment());
            reqModel.putMap("luxuryFriendsNumber", String.valueOf(orderReqBean.getLuxuryFriendsNumber()));
            reqModel.putMap("ticketId", StringUtil.getNotNullStr(orderReqBean.getCouponId()));
            reqModel.putMap("guestNumber", String.valueOf(orderReqBean.getNormalNum()));
            reqModel.putMap("payMoney", String.format(Locale.US, "%.2f", (float) orderReqBean.getTotalMoney()));
            reqModel.putMap("includeGolfCar", orderReqBean.getIncludeGolfCar());
            reqModel.putMap("payTeamId", String.valueOf(orderReqBean.getPayTeamId()));
        }
        return HttpManager.getInstance().req(OrderService.class).proxySiteOrderSubmit(reqModel.getFinalRequestMap());
    }

    /**
     * Puts no fields of its own, so the request carries only what getFinalRequestMap builds from
     * an empty model; the result is a StaffBean list.
     */
    public static Call golfersList(){
        ObnoTorRequestModel reqModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(OrderService.class).golfersList(reqModel.getFinalRequestMap());
    }

    /**
     * The whole golfer record comes in as one string and is sent under golfersAddDTO; it is not
     * split into separate fields here.
     */
    public static Call golfersAdd(String golfersAddDTO){
        ObnoTorRequestModel reqModel = new ObnoTorRequestModel();
        reqModel.putMap("golfersAddDTO", golfersAddDTO);
        return HttpManager.getInstance().req(OrderService.class).golfersAdd(reqModel.getFinalRequestMap());
    }

    /**
     * ids is sent unchanged under golfersIds, and the response is the StaffBean list.
     */
    public static Call golfersDelete(String ids){
        ObnoTorRequestModel reqModel = new ObnoTorRequestModel();
        reqModel.putMap("golfersIds", ids);
        return HttpManager.getInstance().req(OrderService.class).golfersDelete(reqModel.getFinalRequestMap());
    }

    /**
     * Uses the plural golfersIds key, like golfersDelete and golfersCancelDefault.
     */
    public static Call golfersSetDefault(String golfersIds){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("golfersIds", golfersIds);
        return HttpManager.getInstance().req(OrderService.class).golfersSetDefault(requestModel.getFinalRequestMap());
    }

    /**
     * Edits one golfer, so the key here is the singular golfersId, sent alongside playName and
     * playPhone.
     */
    public static Call golfersUpdate(String golfersId,String playName,String playPhone){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("golfersId", golfersId);
        requestModel.putMap("playName", playName);
        requestModel.putMap("playPhone", playPhone);
        return HttpManager.getInstance().req(OrderService.class).golfersUpdate(requestModel.getFinalRequestMap());
    }

    /**
     * Counterpart of golfersSetDefault, with the same golfersIds key and a String result.
     */
    public static Call golfersCancelDefault(String golfersIds){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("golfersIds", golfersIds);
        return HttpManager.getInstance().req(OrderService.class).golfersCancelDefault(requestModel.getFinalRequestMap());
    }
}
