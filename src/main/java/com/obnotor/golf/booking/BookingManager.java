/*
 * Turns screen-level arguments into form-encoded booking requests. Every form builder follows one
 * path: a fresh ObnoTorRequestModel collects fields with putMap, getFinalRequestMap yields the
 * field map that is posted, and HttpManager's req(BookingService.class) supplies the service whose
 * method picks the endpoint and response bean. Each call starts from its own new model, so no
 * fields or state carry over between calls and the builders can be used in any order. uploadImages
 * is the exception: it builds multipart parts instead of a field map and goes through UserService
 * rather than BookingService.
 */
package com.obnotor.golf.booking;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.obnotor.golf.booking.bean.BookingIntentBean;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.mine.UserService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Static builders for booking requests. Each puts form fields into a ObnoTorRequestModel and
 * returns a Retrofit Call. Nothing is sent until the caller enqueues or executes it. The raw Call
 * type drops the response type declared in BookingService.
 */
public class BookingManager {

    /**
     * 获取热词
     */
    public static Call getHotWords(String siteId) {
        // Only siteId is sent; getCourseHomeData is mapped in BookingService to
        // agentSite/siteDetailV2, and the reply is parsed as BookingPositionBean.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("siteId", siteId);
        return HttpManager.getInstance().req(BookingService.class).getCourseHomeData(model.getFinalRequestMap());
    }


    /**
     * 支付完成接口
     */
    public static Call payOrder(String siteOrderId, String ids, String payTypeMoniesStr, String payMoney) {
        // All four values are passed through as strings with no checks or conversion, so payMoney
        // and payTypeMoniesStr must already be in the form the endpoint expects; the reply payload
        // is a plain String.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("siteOrderId", siteOrderId);
        model.putMap("ids", ids);
        model.putMap("payTypeMoniesStr", payTypeMoniesStr);
        model.putMap("payMoney", payMoney);
        return HttpManager.getInstance().req(BookingService.class).payOrder(model.getFinalRequestMap());
    }


    /**
     * 获取时间节点数据
     */
    public static Call getTimePoint(String siteId, String playDay) {
        // The date goes under the key playDay, unlike the playDate key used by fromList,
        // siteCloseTime and sitePriceForDaTe; the reply is parsed as BookingChoiceBean.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("siteId", siteId);
        model.putMap("playDay", playDay);
        return HttpManager.getInstance().req(BookingService.class).getTimePoint(model.getFinalRequestMap());
    }

    /**
     * 订单列表
     */
    public static Call siteOrderAgent(String findContent, String orderStatus, int pageNo, int pageSize) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("findContent", findContent);
        model.putMap("orderStatus", orderStatus);
        // The int paging arguments are turned into text because the field map holds strings;
        // pageNo 2 with pageSize 20 sends "2" and "20".
        model.putMap("pageSize", String.valueOf(pageSize));
        model.putMap("pageNo", String.valueOf(pageNo));
        // findContent and orderStatus are put without an emptiness check, unlike playDate in
        // fromList; the reply is parsed as BookingListBean.
        return HttpManager.getInstance().req(BookingService.class).siteOrderAgent(model.getFinalRequestMap());
    }

    /**
     * 预订页面促讯信息
     */
    public static Call promotion(String type, String siteOrderId, String remark) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("type", type);
        model.putMap("siteOrderId", siteOrderId);
        // String.valueOf turns a null remark into the text "null", so this field never gets a null
        // value, while type and siteOrderId go in as given.
        model.putMap("remark", String.valueOf(remark));

        return HttpManager.getInstance().req(BookingService.class).promotion(model.getFinalRequestMap());
    }

    /**
     * 订单详情
     */
    public static Call orderDetail(String siteOrderId) {
        // Same field and endpoint as orderDetail1; this variant has the reply parsed as
        // BookingOrderDetailsBean.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("siteOrderId", siteOrderId);
        return HttpManager.getInstance().req(BookingService.class).orderDetail(model.getFinalRequestMap());
    }

//通用接口
    public static Call changeUpdate(String id , String siteOrderId, String type) {
        // Sends id, siteOrderId and type unchanged to agentSite/changeUpdate, whose reply payload
        // is a plain String.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("id", id);
        model.putMap("siteOrderId", siteOrderId);
        model.putMap("type", type);

        return HttpManager.getInstance().req(BookingService.class).changeUpdate(model.getFinalRequestMap());
    }

    /**
     * 订单详情
     */
    public static Call orderDetail1(String siteOrderId) {
        // Posts the same agentSite/orderDetail request as orderDetail, but the reply is parsed as
        // BookingCompleteBean, so the variant is chosen by which bean the caller reads.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("siteOrderId", siteOrderId);
        return HttpManager.getInstance().req(BookingService.class).orderDetail1(model.getFinalRequestMap());
    }



    /**
     * 下单接口
     */
    public static Call createSiteOrder(BookingIntentBean referrerBean) {
        // Each bean getter feeds a form field of the same name; referrerBean must be non-null,
        // since its getters are called without a check.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("cancelExplain", referrerBean.getCancelExplain());
        model.putMap("carMoney", referrerBean.getCarMoney());
        model.putMap("carNumber", referrerBean.getCarNumber());
        model.putMap("channelFromId", referrerBean.getChannelFromId());
        model.putMap("channelToId", referrerBean.getChannelToId());
        model.putMap("contactsPhone", referrerBean.getContactsPhone());
        model.putMap("containCar", referrerBean.getContainCar());
        model.putMap("customerNumber", referrerBean.getCustomerNumber());
        model.putMap("dealUserId", referrerBean.getDealUserId());
        model.putMap("efMemberNumber", referrerBean.getEfMemberNumber());
        model.putMap("fromName", referrerBean.getFromName());
        model.putMap("guestNumber", referrerBean.getGuestNumber());
        model.putMap("holidayCustomerPrice", referrerBean.getHolidayCustomerPrice());
        model.putMap("holidayEfMemberPrice", referrerBean.getHolidayEfMemberPrice());
        model.putMap("holidaySiteMemberPrice", referrerBean.getHolidaySiteMemberPrice());
        model.putMap("jiesuanStatus", referrerBean.getJiesuanStatus());
        model.putMap("nickname", referrerBean.getNickname());
        model.putMap("orderId", referrerBean.getOrderId());
        model.putMap("orderNo", referrerBean.getOrderNo());
        model.putMap("orderState", referrerBean.getOrderState());
        model.putMap("payMoney", referrerBean.getPayMoney());
        model.putMap("payStatus", referrerBean.getPayStatus());
        model.putMap("playDate", referrerBean.getPlayDate());
        model.putMap("playName", referrerBean.getPlayName());
        model.putMap("playTime", referrerBean.getPlayTime());
        model.putMap("realPayMoney", referrerBean.getRealPayMoney());
        model.putMap("remark", referrerBean.getRemark());
        model.putMap("reserveExplain", referrerBean.getReserveExplain());
        model.putMap("siteId", referrerBean.getSiteId());
        model.putMap("siteMemberNumber", referrerBean.getSiteMemberNumber());
        model.putMap("siteParam", referrerBean.getSiteParam());
        model.putMap("specialNumber", referrerBean.getSpecialNumber());
        model.putMap("sreceiptStatus", referrerBean.getSreceiptStatus());
        model.putMap("ticketId", referrerBean.getTicketId());
        model.putMap("toName", referrerBean.getToName());
        model.putMap("userName", referrerBean.getUserName());
        model.putMap("weekdaysCustomerPrice", referrerBean.getWeekdaysCustomerPrice());
        model.putMap("weekdaysEfMemberPrice", referrerBean.getWeekdaysEfMemberPrice());
        model.putMap("weekdaysSiteMemberPrice", referrerBean.getWeekdaysSiteMemberPrice());
        model.putMap("youngNumber", referrerBean.getYoungNumber());
        // The people list is sent as one field holding its toString text via putMapList;
        // getPlayGolfPeoples must not return null, or this line throws NullPointerException.
        model.putMapList("playGolfPeoplesStr", referrerBean.getPlayGolfPeoples().toString());

        return HttpManager.getInstance().req(BookingService.class).createSiteOrder(model.getFinalRequestMap());
    }

    /**
     * 编辑接口
     */
    public static Call updateSiteOrder(BookingIntentBean referrerBean) {
        // Puts the same fields as createSiteOrder plus siteOrderId and delIds, and posts to
        // agentSite/updateSiteOrder; the two field lists are written out separately, so a field
        // added to one is not picked up by the other.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("cancelExplain", referrerBean.getCancelExplain());
        model.putMap("carMoney", referrerBean.getCarMoney());
        model.putMap("carNumber", referrerBean.getCarNumber());
        model.putMap("channelFromId", referrerBean.getChannelFromId());
        model.putMap("channelToId", referrerBean.getChannelToId());
        model.putMap("contactsPhone", referrerBean.getContactsPhone());
        model.putMap("containCar", referrerBean.getContainCar());
        model.putMap("customerNumber", referrerBean.getCustomerNumber());
        model.putMap("dealUserId", referrerBean.getDealUserId());
        model.putMap("efMemberNumber", referrerBean.getEfMemberNumber());
        model.putMap("fromName", referrerBean.getFromName());
        model.putMap("guestNumber", referrerBean.getGuestNumber());
        model.putMap("holidayCustomerPrice", referrerBean.getHolidayCustomerPrice());
        model.putMap("holidayEfMemberPrice", referrerBean.getHolidayEfMemberPrice());
        model.putMap("holidaySiteMemberPrice", referrerBean.getHolidaySiteMemberPrice());
        model.putMap("jiesuanStatus", referrerBean.getJiesuanStatus());
        model.putMap("nickname", referrerBean.getNickname());
        model.putMap("orderId", referrerBean.getOrderId());
        model.putMap("siteOrderId", referrerBean.getSiteOrderId());
        model.putMap("orderNo", referrerBean.getOrderNo());
        model.putMap("orderState", referrerBean.getOrderState());
        model.putMap("payMoney", referrerBean.getPayMoney());
        model.putMap("payStatus", referrerBean.getPayStatus());
        model.putMap("playDate", referrerBean.getPlayDate());
        model.putMap("playName", referrerBean.getPlayName());
        model.putMap("playTime", referrerBean.getPlayTime());
        model.putMap("realPayMoney", referrerBean.getRealPayMoney());
        model.putMap("remark", referrerBean.getRemark());
        model.putMap("reserveExplain", referrerBean.getReserveExplain());
        model.putMap("siteId", referrerBean.getSiteId());
        model.putMap("siteMemberNumber", referrerBean.getSiteMemberNumber());
        model.putMap("siteParam", referrerBean.getSiteParam());
        model.putMap("specialNumber", referrerBean.getSpecialNumber());
        model.putMap("sreceiptStatus", referrerBean.getSreceiptStatus());
        model.putMap("ticketId", referrerBean.getTicketId());
        model.putMap("toName", referrerBean.getToName());
        model.putMap("channelFromId", referrerBean.getChannelFromId());
        model.putMap("userName", referrerBean.getUserName());
        model.putMap("weekdaysCustomerPrice", referrerBean.getWeekdaysCustomerPrice());
        model.putMap("weekdaysEfMemberPrice", referrerBean.getWeekdaysEfMemberPrice());
        model.putMap("weekdaysSiteMemberPrice", referrerBean.getWeekdaysSiteMemberPrice());
        model.putMap("youngNumber", referrerBean.getYoungNumber());
        model.putMap("delIds", referrerBean.getDelIds());
        // As in createSiteOrder, a null people list throws NullPointerException here before any
        // call is built.
        model.putMapList("playGolfPeoplesStr", referrerBean.getPlayGolfPeoples().toString());
        return HttpManager.getInstance().req(BookingService.class).updateSiteOrder(model.getFinalRequestMap());
    }

    /**
     * 渠道管理
     */
    public static Call fromList(String siteId, String playDate) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // TextUtils.isEmpty is true for both null and "", so a missing date leaves the playDate
        // key out of the request entirely instead of sending it blank, while siteId is always put.
        if (!TextUtils.isEmpty(playDate))
            model.putMap("playDate", playDate);
        model.putMap("siteId", siteId);
        return HttpManager.getInstance().req(BookingService.class).fromList(model.getFinalRequestMap());
    }


    /**
     * 根据场地id与时间获取该场地切模式---配置模式
     */
    public static Call siteCloseTime(String siteId, String playDate) {
        // Posts siteId and playDate to new/site/getTimePrice; the reply is parsed as a list of
        // TeetimeBean.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("siteId", siteId);
        model.putMap("playDate", playDate);
        return HttpManager.getInstance().req(BookingService.class).siteCloseTime(model.getFinalRequestMap());
    }

    /**
     * 进场操作
     */
    public static Call insertCome(String accountName) {
        // Only accountName is sent, to comeAndGo/insertCome, with a plain String reply payload.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("accountName", accountName);
        return HttpManager.getInstance().req(BookingService.class).insertCome(model.getFinalRequestMap());
    }

    /**
     * 修改来源渠道
     */
    public static Call updateFromOrTo(String siteOrderId, String channelToId) {
        // Only siteOrderId and channelToId are sent; no channelFromId field is put here.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("siteOrderId", siteOrderId);
        model.putMap("channelToId", channelToId);
        return HttpManager.getInstance().req(BookingService.class).updateFromOrTo(model.getFinalRequestMap());
    }

    /**
     * 上传图片
     */
    public static Call uploadImages(List<LocalMedia> mImagePaths) {
        // Collects one multipart part per local image; mImagePaths must be non-null, since it is
        // iterated without a check.
        List<MultipartBody.Part> finalParams = new ArrayList<>();
        for (LocalMedia mImagePath : mImagePaths) {
            // Paths beginning with "http" are skipped, so only local files are uploaded; for paths
            // "http…" and "/storage/x/a.jpg" one part results, and an empty list or one of only
            // "http" paths still returns a Call with no parts.
            if (!mImagePath.getPath().startsWith("http")) {
                File file = new File(mImagePath.getPath());
                // Every file is labelled image/png whatever its real format; OkHttp reads the file
                // when the body is written, not here, so it must still exist when the call runs.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                // Each part is named imgFiles and carries the file's own name, so
                // "/storage/x/a.jpg" is sent with filename a.jpg.
                MultipartBody.Part body = MultipartBody.Part.createFormData("imgFiles", file.getName(), requestFile);
                finalParams.add(body);
            }
        }
        // The upload goes through UserService.uploadImage rather than BookingService, taking the
        // parts list directly instead of a field map.
        return HttpManager.getInstance().req(UserService.class).uploadImage(finalParams);
    }

    /**
     * 根据场地id与日期获取场地价格
     */
    public static Call sitePriceForDaTe(String siteId, String playDate) {
        // Sends siteId and playDate to agentSite/sitePriceForDaTe; the reply is parsed as
        // CoursePriceBean.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("siteId", siteId);
        model.putMap("playDate", playDate);
        return HttpManager.getInstance().req(BookingService.class).sitePriceForDaTe(model.getFinalRequestMap());
    }
}
