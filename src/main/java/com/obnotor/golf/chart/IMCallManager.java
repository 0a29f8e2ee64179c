package com.obnotor.golf.chart;

import android.text.TextUtils;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Builds the form fields for each chat endpoint in IMService and returns the Retrofit Call without
 * running it. The caller enqueues or executes it and owns cancelling it.
 */
public class IMCallManager {

    /**
     * Amount, count and ids go to the server as given. No parsing or range check happens here.
     */
    public static Call sendRedPacket(String moneyAmount, String count, String qunId, String content) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("moneyAmount", moneyAmount);
        model.putMap("count", count);
        model.putMap("qunId",qunId);
        model.putMap("content",content);
        return HttpManager.getInstance().req(IMService.class).sendRedPacket(model.getFinalRequestMap());
    }

    public static Call getRedPacketState(String redPackageId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("redPackageId", redPackageId);
        return HttpManager.getInstance().req(IMService.class).getRedPacketState(model.getFinalRequestMap());
    }

    public static Call redPacketWars(String redPackageId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("redPackageId", redPackageId);
        return HttpManager.getInstance().req(IMService.class).redWars(model.getFinalRequestMap());
    }

    public static Call sendTicket(String recieverId, String youHuiQuanId, String sendType) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // The keys "recieverId" and "youHuiQuanId" must match the server's field names exactly, so
        // keep their spelling.
        model.putMap("recieverId", recieverId);
        model.putMap("youHuiQuanId", youHuiQuanId);
        model.putMap("sendType",sendType);
        return HttpManager.getInstance().req(IMService.class).sendTicket(model.getFinalRequestMap());
    }

    public static Call getTicket(String recieverId, String youHuiQuanId, String ticketZzId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("recieverId", recieverId);
        model.putMap("youHuiQuanId", youHuiQuanId);
        model.putMap("ticketZzId", ticketZzId);
        return HttpManager.getInstance().req(IMService.class).getTicket(model.getFinalRequestMap());
    }

    //获取群组列表
    public static Call getYFGroups(String userName) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("userName", userName);
        // The group list always sends target "1". Callers cannot choose another value.
        model.putMap("target","1");
        return HttpManager.getInstance().req(IMService.class).getGroupList(model.getFinalRequestMap());
    }

    //群组处理相关
    public static Call dealGroup(String type, String groupId, String asker, String confirm, String members) {
        // Unlike the other methods, this one skips ObnoTorRequestModel and sends a plain map.
        // LinkedHashMap keeps the form fields in the order they are put.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("type", type);
        // CURR_USER must be set before this is called. getNotNullStr keeps a null user id out of
        // the map, because Retrofit's @FieldMap rejects null values.
        map.put("userName", StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId()));
        map.put("groupId", groupId);
        // Optional fields are left out when null or empty instead of being sent as blank. This
        // also keeps nulls out of the field map.
        if (!TextUtils.isEmpty(asker)) {
            map.put("asker", asker);
        }
        if (!TextUtils.isEmpty(confirm)) {
            map.put("confirm", confirm);
        }
        if (!TextUtils.isEmpty(members)) {
            map.put("members", members);
        }
        return HttpManager.getInstance().req(IMService.class).dealGroup(map);
    }

    //获取群组成员
    public static Call getGroupMembers(String groupId, String pageNum, String showCount) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("groupId", groupId);
        model.putMap("pageNum", pageNum);
        model.putMap("showCount", showCount);
        return HttpManager.getInstance().req(IMService.class).getGroupMembers(model.getFinalRequestMap());
    }

    //获取非群组成员
    public static Call getMobileContacts(String phones, String groupId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("groupId", groupId);
        model.putMap("phones", phones);
        return HttpManager.getInstance().req(IMService.class).getMobileContact(model.getFinalRequestMap());
    }

    //邀请加入群组
    public static Call inviteJoinGroup(String members, String groupId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("members", members);
        model.putMap("groupId", groupId);
        return HttpManager.getInstance().req(IMService.class).inviteJoinGroup(model.getFinalRequestMap());
    }

    public static Call getComments(String pageNum, String showCount) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("pageNum", pageNum);
        model.putMap("showCount", showCount);
        return HttpManager.getInstance().req(IMService.class).getComments(model.getFinalRequestMap());
    }

    public static Call getInfoMsgs(String pageNum, String showCount) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("pageNum", pageNum);
        model.putMap("showCount", showCount);
        return HttpManager.getInstance().req(IMService.class).getInfoMsgs(model.getFinalRequestMap());
    }

    public static Call checkInGroup(String groupId, String requestUserId){
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("groupId", groupId);
        model.putMap("requestUserId", requestUserId);
        return HttpManager.getInstance().req(IMService.class).checkInGroup(model.getFinalRequestMap());
    }

    /**
     * Paging here uses pageNo and pageSize, not the pageNum and showCount used elsewhere. The size
     * is fixed at 10, while getGroupMembers, getComments and getInfoMsgs take it from the caller.
     */
    public static Call applicationList(String pageNo){
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("pageNo",pageNo);
        model.putMap("pageSize","10");
        return HttpManager.getInstance().req(IMService.class).applicationList(model.getFinalRequestMap());
    }

    public static Call applicationDetail(String dynamicId){
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("dynamicId",dynamicId);
        return HttpManager.getInstance().req(IMService.class).applicationDetail(model.getFinalRequestMap());
    }

    public static Call addFriend(String dynamicId){
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("dynamicId",dynamicId);
        return HttpManager.getInstance().req(IMService.class).addFriend(model.getFinalRequestMap());
    }
}
