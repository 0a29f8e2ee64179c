/*
 * Declares the app's team-related HTTP endpoints as a Retrofit service, so that calling code gets
 * a ready-to-run request object instead of building requests by hand. Every method is a POST to a
 * path relative to the client's base URL and takes a map of request values. Most methods send that
 * map as URL-encoded form fields. Three methods (team creation, team settings update and member
 * profile update) send it as multipart parts together with one file part. Each returned Call does
 * nothing until it is executed or enqueued, and its body is parsed into a BaseResponseModel around
 * the listed payload type.
 */
package com.obnotor.golf.ballteam;

import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.ballteam.bean.TeamBean;
import com.obnotor.golf.ballteam.bean.TeamDetailBeanRes;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;
import com.obnotor.golf.ballteam.bean.TeamMemberRoleBean;
import com.obnotor.golf.ballteam.bean.TeamMemberUserInfoBean;
import com.obnotor.golf.ballteam.bean.TeamTradingRecordBean;
import com.obnotor.golf.ballteam.bean.TransactionDetailsBean;
import com.obnotor.golf.chart.bean.ContactResultBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.home.bean.initHomeTrendsBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface TeamService {

    //首页球队信息
    @FormUrlEncoded
    @POST("team/teamIndex")
    Call<BaseResponseModel<TeamBean>> getTeamData(@FieldMap Map<String, String> map);

    //我的球队/球友球队球队组列表
    @FormUrlEncoded
    @POST("team/teamList")
    Call<BaseResponseModel<PageNBean<MyTeamBean>>> getTeamListData(@FieldMap Map<String, String> map);

    //球队详情
    @FormUrlEncoded
    @POST("team/teamDetail")
    Call<BaseResponseModel<TeamDetailBeanRes>> getTeamDetailData(@FieldMap Map<String, String> map);

//球队申请信息
    @FormUrlEncoded
    @POST("teamSetting/applyTeamMsg")
    Call<BaseResponseModel<TeamBean>> getTeamApplyInfo(@FieldMap Map<String,String> map);

    //检查是否存在于某个球队
    @FormUrlEncoded
    @POST("team/checkExistsInTeam")
    Call<BaseResponseModel<String>> getCheckExistTeamData(@FieldMap Map<String,String> params);

    //申请加入球队
    @FormUrlEncoded
    @POST("team/applyJoinTeam")
    Call<BaseResponseModel<String>> getTeamApplayTeamData(@FieldMap Map<String,String> params);

    //动态列表
    @FormUrlEncoded
    @POST("dynamic/page")
    Call<BaseResponseModel<PageNBean<initHomeTrendsBean.DynamicListVoBean>>> dynamicPage(@FieldMap Map<String,String> params);
    //球队首页搜索球队
    @FormUrlEncoded
    @POST("team/search")
    Call<BaseResponseModel<List<MyTeamBean>>> getTeamHomeSearchData(@FieldMap Map<String,String> map);

    //创建球队
    @Multipart
    @POST("team/createTeam")
    Call<BaseResponseModel<String>> getTeamCreateData(@PartMap Map<String,RequestBody> params,@Part MultipartBody.Part file);
    //更新球队资料
    @Multipart
    @POST("teamSetting/setting")
    Call<BaseResponseModel<String>> addUpSettingInfo(@PartMap Map<String,RequestBody> params,@Part MultipartBody.Part file);

    //成员交易记录
    @FormUrlEncoded
    @POST("team/runningAccount")
    Call<BaseResponseModel<PageNBean<TeamTradingRecordBean>>> getTeamTradingRecord(@FieldMap Map<String,String> params);

    //推荐球队
    @FormUrlEncoded
    @POST("team/recommendTeamList")
    Call<BaseResponseModel<PageNBean<MyTeamBean>>> getRecommendTeam(@FieldMap Map<String,String> params);

    //获取球队余额
    @FormUrlEncoded
    @POST("team/teamBalance")
    Call<BaseResponseModel<CollectionBean>> getBalanceData(@FieldMap Map<String,String> params);

    //设置支付密码
    @FormUrlEncoded
    @POST("teamSetting/updateTeamPwd")
    Call<BaseResponseModel<CollectionBean>> geteamPaypasswordBalaceData(@FieldMap Map<String,String> params);

    //判断球队是否有支付密码
    @FormUrlEncoded
    @POST("teamSetting/teamIsSetting")
    Call<BaseResponseModel<CollectionBean>> getTeamSettingpwdData(@FieldMap Map<String,String> params);

    //比对球队密码是否正确
    @FormUrlEncoded
    @POST("teamSetting/checkTeamPwd")
    Call<BaseResponseModel<String>> getCheckPayPwdData(@FieldMap Map<String,String> params);

    //修改用户资料
    @Multipart
    @POST("team/updateMember")
    Call<BaseResponseModel<String>> updateTeamUserInfo(@PartMap Map<String,RequestBody> params,@Part MultipartBody.Part file);

    //展示成员列表
    @FormUrlEncoded
    @POST("teamSetting/teamMemberList")
    Call<BaseResponseModel<List<TeamMemberListBean>>> getTeamListManager(@FieldMap Map<String,String> params);

    //设置成员权限
    @FormUrlEncoded
    @POST("teamSetting/settingMember")
    Call<BaseResponseModel<String>> getTeamSettingPermissionManager(@FieldMap Map<String,String> params
                                                                    );

    //移除成员
    @FormUrlEncoded
    @POST("teamSetting/delTeamMember")
    Call<BaseResponseModel<String>> getTeamRemoveManager(@FieldMap Map<String,String> params);

    //展示所有角色信息
    @FormUrlEncoded
    @POST("teamSetting/allRole")
    Call<BaseResponseModel<List<TeamMemberRoleBean>>> getTeamRoleListManager(@FieldMap Map<String,String> params);

    //邀请加入球队
    @FormUrlEncoded
    @POST("teamSetting/inviteJoinTeam")
    Call<BaseResponseModel<String>> inviteTeam(@FieldMap Map<String,String> params);

    //查看我的球队资料
    @FormUrlEncoded
    @POST("team/myTeamMsg")
    Call<BaseResponseModel<TeamMemberUserInfoBean>> getpersionTeamInfoData(@FieldMap Map<String,String> params);

    //验证信息接口
    @FormUrlEncoded
    @POST("teamSetting/verifyJoinTeam")
    Call<BaseResponseModel<String>> verifyJoinTeam(@FieldMap Map<String,String> params);

    //查看详情
    @FormUrlEncoded
    @POST("team/memberDetails")
    Call<BaseResponseModel<TeamMemberUserInfoBean>> getTeamPersonInfoData(@FieldMap Map<String,String> params);

    //球队通讯录
    @FormUrlEncoded
    @POST("teamSetting/inviteCommunicationMember")
    Call<BaseResponseModel<ContactResultBean>> teamCommunication(@FieldMap Map<String,String> params);

    //球队大点名
    @FormUrlEncoded
    @POST("teamSetting/bigRollCallTeamMemberList")
    Call<BaseResponseModel<List<TeamMemberListBean>>> getBigTeamMemberList(@FieldMap Map<String,String> params);

    //球队交易数据
    @FormUrlEncoded
    @POST("distribution/record/commissionRecordInfo")
    Call<BaseResponseModel<TransactionDetailsBean>> commissionRecordInfo(@FieldMap Map<String,String> params);

    //交易详情
    @FormUrlEncoded
    @POST("manage/newDetail")
    Call<BaseResponseModel<TransactionDetailsBean>> getDetail(@FieldMap Map<String,String> params);
}
