/*
 * Each public method maps its arguments to the fields of one TeamService endpoint and returns a
 * Call for it, leaving when and where it runs to the caller. The form methods build a fresh
 * ObnoTorRequestModel per call and pass its getFinalRequestMap() on. They add fields one by one,
 * or through putAll for maps built by the caller. The multipart methods use toPartMap and
 * imagePart instead and read ObnoTorUtils.CURR_USER when the call is built. A call built before a
 * login or user change therefore carries the identity current at that moment. The class keeps no
 * state between calls.
 */
package com.obnotor.golf.ballteam;

import android.text.TextUtils;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Builds the Retrofit calls of TeamService. Plain requests go through ObnoTorRequestModel and are
 * sent as form fields; the three that may carry an image (creating a team, its settings and a
 * member's profile) are multipart. Nothing here executes a call.
 */
public class TeamCallManager {

    /**
     * 球队首页
     */
    public static Call getTeamHomeCall() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // A Retrofit Call can be executed only once, so a retry needs a new one from this method.
        return HttpManager.getInstance().req(TeamService.class).getTeamData(requestModel.getFinalRequestMap());
    }

    /**
     * 我的球队列表
     */
    public static Call getTeamListCall(PageNBean pageNBean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // Paging values go as decimal text, e.g. page 2 of size 20 becomes "2" and "20"; pageNBean
        // must not be null.
        requestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        requestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return HttpManager.getInstance().req(TeamService.class).getTeamListData(requestModel.getFinalRequestMap());
    }

    /**
     * 推荐球队
     */
    public static Call getRecommendTeams(PageNBean pageNBean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        requestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return HttpManager.getInstance().req(TeamService.class).getRecommendTeam(requestModel.getFinalRequestMap());
    }

    /**
     * 球队详情
     */
    public static Call getTeamDetailCall(String teamId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("teamId", teamId);
        return HttpManager.getInstance().req(TeamService.class).getTeamDetailData(requestModel.getFinalRequestMap());
    }

    /**
     * 球队首页搜索球队
     */
    public static Call getTeamSearchCall(String teamName) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // teamName is sent as typed; an empty search is not filtered out here.
        requestModel.putMap("teamName", teamName);
        return HttpManager.getInstance().req(TeamService.class).getTeamHomeSearchData(requestModel.getFinalRequestMap());
    }

    /**
     * 动态列表
     */
    public static Call dynamicPage(String province, PageNBean pageNBean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("province", province);
        requestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        requestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return HttpManager.getInstance().req(TeamService.class).dynamicPage(requestModel.getFinalRequestMap());
    }

    /**
     * 检查是否已在某个球队
     */
    public static Call getCheckExistAddTeamCall() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(TeamService.class).getCheckExistTeamData(requestModel.getFinalRequestMap());
    }

    /**
     * 申请加入球队：申请表的每一项原样发送
     */
    public static Call getApplayAddTeamCall(Map<String, String> params) {
        // The field names come from the caller's map keys, so this endpoint's fields are set where
        // that map is built.
        ObnoTorRequestModel requestModel = putAll(params);
        return HttpManager.getInstance().req(TeamService.class).getTeamApplayTeamData(requestModel.getFinalRequestMap());
    }

    /**
     * 球队申请信息
     */
    public static Call getApplyInfo(String applyId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("applyId", applyId);
        return HttpManager.getInstance().req(TeamService.class).getTeamApplyInfo(requestModel.getFinalRequestMap());
    }

    /**
     * 审核入队申请：flag 为 "true" 同意，"false" 拒绝
     */
    public static Call verifyJoinTeam(String applyId, boolean yesOrNo) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("applyId", applyId);
        requestModel.putMap("flag", String.valueOf(yesOrNo));
        return HttpManager.getInstance().req(TeamService.class).verifyJoinTeam(requestModel.getFinalRequestMap());
    }

    /**
     * 创建球队（含球队头像）
     */
    public static Call getTeamCreateCall(Map<String, String> params, String imagePath) {
        // Without an image path, the form is sent without the imgUpload part; a params key named
        // uid, sid or userId replaces the current user's value.
        return HttpManager.getInstance().req(TeamService.class).getTeamCreateData(toPartMap(params), imagePart(imagePath));
    }

    /**
     * 更新球队资料（含球队头像）
     */
    public static Call addUpsettingData(Map<String, String> params, String imagePath) {
        // Same parts as creating a team, sent to the team settings endpoint.
        return HttpManager.getInstance().req(TeamService.class).addUpSettingInfo(toPartMap(params), imagePart(imagePath));
    }

    /**
     * 修改我在球队的资料（含头像）
     */
    public static Call getCommoitTeamPersonInfoCall(Map<String, String> params, String imagePath) {
        // Same multipart shape; a null or empty imagePath sends no image part.
        return HttpManager.getInstance().req(TeamService.class).updateTeamUserInfo(toPartMap(params), imagePart(imagePath));
    }

    /**
     * 查看我的球队资料
     */
    public static Call getpersionTeamInfoCall(String userId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        // userId is the one passed in, not taken from the logged-in user.
        return HttpManager.getInstance().req(TeamService.class).getpersionTeamInfoData(requestModel.getFinalRequestMap());
    }

    /**
     * 成员详情
     */
    public static Call getTeamPersonInfoCall(String memberId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("memberId", memberId);
        // memberId alone picks the member; no team id is sent with it.
        return HttpManager.getInstance().req(TeamService.class).getTeamPersonInfoData(requestModel.getFinalRequestMap());
    }

    /**
     * 成员交易记录
     */
    public static Call getTeamTradingRecord(String teamId, PageNBean pageNBean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("teamId", teamId);
        requestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        requestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return HttpManager.getInstance().req(TeamService.class).getTeamTradingRecord(requestModel.getFinalRequestMap());
    }

    /**
     * 球队余额
     */
    public static Call getBalaceData(String teamId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("teamId", teamId);
        return HttpManager.getInstance().req(TeamService.class).getBalanceData(requestModel.getFinalRequestMap());
    }

    /**
     * 设置球队支付密码
     */
    public static Call getTeamPaypasswordBalaceData(String teamId, String password, String code) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("teamId", teamId);
        requestModel.putMap("password", password);
        requestModel.putMap("code", code);
        // password and code are sent exactly as given; nothing here transforms or checks them.
        return HttpManager.getInstance().req(TeamService.class).geteamPaypasswordBalaceData(requestModel.getFinalRequestMap());
    }

    /**
     * 球队是否设置了支付密码
     */
    public static Call getTeamSettingpwdCall(String teamId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("teamId", teamId);
        return HttpManager.getInstance().req(TeamService.class).getTeamSettingpwdData(requestModel.getFinalRequestMap());
    }

    /**
     * 校验球队支付密码
     */
    public static Call getCheckPayPwdData(String userId, String password, String unix, String memberId, String teamId) {
        // All five values are sent as given; unix is not generated here, so the caller supplies
        // it.
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("password", password);
        requestModel.putMap("unix", unix);
        requestModel.putMap("memberId", memberId);
        requestModel.putMap("teamId", teamId);
        return HttpManager.getInstance().req(TeamService.class).getCheckPayPwdData(requestModel.getFinalRequestMap());
    }

    /**
     * 成员列表
     */
    public static Call getListManagerMember(String teamId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("teamId", teamId);
        return HttpManager.getInstance().req(TeamService.class).getTeamListManager(requestModel.getFinalRequestMap());
    }

    /**
     * 球队大点名成员列表
     */
    public static Call getBigListManagerMember(String teamId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("teamId", teamId);
        // Same teamId form as getListManagerMember, sent to the roll-call member list endpoint.
        return HttpManager.getInstance().req(TeamService.class).getBigTeamMemberList(requestModel.getFinalRequestMap());
    }

    /**
     * 设置成员权限：权限表的每一项原样发送
     */
    public static Call getSettingPermissionCommitList(Map<String, String> params) {
        // Same pass-through as applying to join: the permission map's keys become the field names.
        ObnoTorRequestModel requestModel = putAll(params);
        return HttpManager.getInstance().req(TeamService.class).getTeamSettingPermissionManager(requestModel.getFinalRequestMap());
    }

    /**
     * 移除成员
     */
    public static Call getRemoveManagerMember(String teamId, String memberId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("teamId", teamId);
        requestModel.putMap("memberId", memberId);
        return HttpManager.getInstance().req(TeamService.class).getTeamRemoveManager(requestModel.getFinalRequestMap());
    }

    /**
     * 所有角色
     */
    public static Call getTeamSettingPermissionManagerMember() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // No fields of its own, like getTeamHomeCall.
        return HttpManager.getInstance().req(TeamService.class).getTeamRoleListManager(requestModel.getFinalRequestMap());
    }

    /**
     * 邀请加入球队：phones 为逗号分隔的手机号
     */
    public static Call inviteTeam(String phones, String teamId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // The phones string is sent as one field and is not split or checked here.
        requestModel.putMap("phones", phones);
        requestModel.putMap("teamId", teamId);
        return HttpManager.getInstance().req(TeamService.class).inviteTeam(requestModel.getFinalRequestMap());
    }

    /**
     * 球队通讯录：哪些手机号已注册、已入队
     */
    public static Call teamCommunication(String phones, String teamId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("phones", phones);
        requestModel.putMap("teamId", teamId);
        // Same two fields as inviteTeam, sent to the endpoint that reports registration and
        // membership.
        return HttpManager.getInstance().req(TeamService.class).teamCommunication(requestModel.getFinalRequestMap());
    }

    /**
     * 分销佣金交易详情
     */
    public static Call commissionRecordInfo(String id) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("id", id);
        // This lookup and getDetail both send one id field and differ only in endpoint.
        return HttpManager.getInstance().req(TeamService.class).commissionRecordInfo(requestModel.getFinalRequestMap());
    }

    /**
     * 交易详情
     */
    public static Call getDetail(String id) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("id", id);
        return HttpManager.getInstance().req(TeamService.class).getDetail(requestModel.getFinalRequestMap());
    }

    /**
     * The common fields first, then every entry of params (which may replace one of them).
     */
    private static ObnoTorRequestModel putAll(Map<String, String> params) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // A null map throws NullPointerException before any call is built.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestModel.putMap(entry.getKey(), entry.getValue());
        }
        return requestModel;
    }

    /**
     * The form of a multipart call: the user's uid, sid and userId, then every entry of params as
     * a text part.
     */
    private static Map<String, RequestBody> toPartMap(Map<String, String> params) {
        // A HashMap, so part order is not insertion order; the user fields go in first only so
        // that params can overwrite them.
        Map<String, RequestBody> requestMap = new HashMap<>();
        // With no logged-in user, the three identity parts are left out rather than sent empty.
        if (ObnoTorUtils.CURR_USER != null) {
            // A user whose uid, sid or userId is null still sends that part, as empty text.
            requestMap.put("uid", ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUid())));
            requestMap.put("sid", ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getSid())));
            requestMap.put("userId", ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId())));
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values become empty text parts, e.g. a null remark is sent as remark = "".
            requestMap.put(entry.getKey(), ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(entry.getValue())));
        }
        return requestMap;
    }

    /**
     * The image as the imgUpload part, or null (left out by Retrofit) when there is no image.
     */
    private static MultipartBody.Part imagePart(String imagePath) {
        // TextUtils.isEmpty treats null and "" alike, so both mean no image; a path of spaces is
        // not empty and is used as a file.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        File file = new File(imagePath);
        // The part is labelled image/png whatever the file is. The file is read only when the
        // request body is written, so a missing file fails when the call is executed, not here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The server receives the file's own name, e.g. /sdcard/pics/logo.jpg uploads as logo.jpg.
        return MultipartBody.Part.createFormData("imgUpload", file.getName(), requestBody);
    }
}
