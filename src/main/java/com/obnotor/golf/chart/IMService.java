package com.obnotor.golf.chart;

import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.db.bean.PushNotifyBean;
import com.obnotor.golf.chart.bean.ContactResultBean;
import com.obnotor.golf.chart.bean.FriendAddListBean;
import com.obnotor.golf.chart.bean.FriendDetailsBean;
import com.obnotor.golf.chart.bean.GroupMemberBean;
import com.obnotor.golf.chart.bean.RedPacketBean;
import com.obnotor.golf.chart.bean.TicketResultBean;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.mine.bean.InfoMsgBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every endpoint is a form-encoded POST whose fields come from the passed map. Paths are relative
 * and resolve against the Retrofit base URL. A null map value makes Retrofit throw before sending.
 */
public interface IMService {
    @FormUrlEncoded
    @POST("redPackageAllocation")
    Call<BaseResponseModel<String>> sendRedPacket(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("redPackageCheck")
    Call<BaseResponseModel<String>> getRedPacketState(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("redPackageGet")
    Call<BaseResponseModel<RedPacketBean>> redWars(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("youHuiQuanSend")
    Call<BaseResponseModel<String>> sendTicket(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("youHuiQuanGet")
    Call<BaseResponseModel<TicketResultBean>> getTicket(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberQueryGroup")
    Call<BaseResponseModel<List<GroupBean>>> getGroupList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("qunChuLi")
    Call<BaseResponseModel<String>> dealGroup(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("groupMember")
    Call<BaseResponseModel<PageBean<GroupMemberBean>>> getGroupMembers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("noGroupOf")
    Call<BaseResponseModel<ContactResultBean>> getMobileContact(@FieldMap Map<String, String> map);

    /**
     * The data part is typed Object, so no bean is parsed for this response.
     */
    @FormUrlEncoded
    @POST("inviteJoinGroup")
    Call<BaseResponseModel<Object>> inviteJoinGroup(@FieldMap Map<String, String> map);

    /**
     * Push and info message lists use PageNBean, but group members and friend applications use
     * PageBean. The two page wrappers are not interchangeable.
     */
    @FormUrlEncoded
    @POST("pushMsgList")
    Call<BaseResponseModel<PageNBean<PushNotifyBean>>> getComments(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("infromMessageList")
    Call<BaseResponseModel<PageNBean<InfoMsgBean>>> getInfoMsgs(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("jianChaShiFouZaiQun")
    Call<BaseResponseModel<String>> checkInGroup(@FieldMap Map<String, String> map);

    /**
     * No leading slash, so "friends/" is added to the base URL path rather than replacing it.
     */
    @FormUrlEncoded
    @POST("friends/applicationList")
    Call<BaseResponseModel<PageBean<FriendAddListBean>>> applicationList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("friends/applicationDetail")
    Call<BaseResponseModel<FriendDetailsBean>> applicationDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("friends/add")
    Call<BaseResponseModel<String>> addFriend(@FieldMap Map<String, String> map);
}
