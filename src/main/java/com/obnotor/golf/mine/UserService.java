/*
 * Declares the HTTP contract through which the app talks to its server. Each method maps one
 * server path to a typed Retrofit Call, and no network work happens until the caller executes or
 * enqueues that Call. Nearly all methods post a caller-built String map as a URL-encoded form.
 * They expect the reply wrapped in BaseResponseModel, whose type argument tells the converter how
 * to parse the data payload. A few methods send multipart parts or a raw RequestBody instead, and
 * one method does a streaming GET to an absolute URL. The interface keeps no state; the base URL,
 * converters and HTTP client all come from the Retrofit instance that builds it.
 */
package com.obnotor.golf.mine;

import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.coach.bean.GetScoreBean;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.home.bean.AppVersionBean;
import com.obnotor.golf.launch.bean.AdvertisingBean;
import com.obnotor.golf.mallhome.bean.DetailBean;
import com.obnotor.golf.mine.bean.BalanceRecord;
import com.obnotor.golf.mine.bean.BankBalanceMoney;
import com.obnotor.golf.mine.bean.BankRecordBean;
import com.obnotor.golf.mine.bean.BlackBean;
import com.obnotor.golf.mine.bean.CaddieJoinListBean;
import com.obnotor.golf.mine.bean.CustomerListBean;
import com.obnotor.golf.mine.bean.GifrAreaBean;
import com.obnotor.golf.mine.bean.IntegralBean;
import com.obnotor.golf.mine.bean.LimitedTimeBean;
import com.obnotor.golf.mine.bean.LoginBean;
import com.obnotor.golf.mine.bean.OrderDetailBean;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.bean.PrestoreBean;
import com.obnotor.golf.mine.bean.ScoreBean;
import com.obnotor.golf.mine.bean.ShopOrderDetailBean;
import com.obnotor.golf.mine.bean.SiteVipAuthenticationBean;
import com.obnotor.golf.mine.bean.SiteVipTypeBean;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.bean.TransferConfirmBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.bean.UserLoginBean;
import com.obnotor.golf.mine.bean.UserSignBean;
import com.obnotor.golf.mine.bean.VipCertificationBean;
import com.obnotor.golf.mine.bean.WorkOrder;
import com.obnotor.golf.order.bean.IsLuxuryFriendsBean;
import com.obnotor.golf.order.bean.SiteIdentityBean;
import com.obnotor.golf.order.bean.SiteOrderBean;
import com.obnotor.golf.shop.bean.ChatLinkUrlBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation through its create method. Every path here except the
 * download URL is relative and resolves against that instance's base URL. Each returned Call can
 * run only once, so a retry needs call.clone().
 */
public interface UserService {

    /**
     * 获取广告
     */
    @FormUrlEncoded
    @POST("ad/advertising")
    Call<BaseResponseModel<AdvertisingBean>> getAd(@FieldMap Map<String, String> map);

    /**
     * Retrofit form-encodes each map entry as one field. A null key or value makes Retrofit throw
     * IllegalArgumentException while building the request, so callers must leave absent values out
     * of the map rather than put null. This method, getBanlaceWithdrawalCheckdData, newTxBalance
     * and submitWithdrawal all parse their payload as BankBalanceMoney.
     */
    @FormUrlEncoded
    @POST("loginPwdCheck ")
    Call<BaseResponseModel<BankBalanceMoney>> getbanlceWithdrawalLoginPwddData(
        @FieldMap Map<String, String> map);

    /**
     * CollectionBean is the payload type for many unrelated posts in this interface, so any change
     * to that class affects all of them at once.
     */
    @FormUrlEncoded
    @POST("manage/balance")
    Call<BaseResponseModel<CollectionBean>> getBalanceData(
        @FieldMap Map<String, String> map);

    /**
     * The page items are declared as Object, so the converter builds no specific bean for them and
     * callers must interpret each item themselves.
     */
    @FormUrlEncoded
    @POST("personalCenterCollect")
    Call<BaseResponseModel<PageNBean<Object>>> getCollect(
        @FieldMap Map<String, String> map);

    /**
     * This is the only method that wraps its list in PageBean rather than PageNBean, so its paging
     * fields come from that other class.
     */
    @FormUrlEncoded
    @POST("coachCourses")
    Call<BaseResponseModel<PageBean<CoachCourse>>> getCoachCourses(
        @FieldMap Map<String, String> map);

    /**
     * The reply is parsed as a single CustomerListBean, not as a paged list.
     */
    @FormUrlEncoded
    @POST("coach/courseOrder")
    Call<BaseResponseModel<CustomerListBean>> courseOrder(
        @FieldMap Map<String, String> map);

    /**
     * The data payload is typed String, so nothing richer than that value is parsed for the
     * caller.
     */
    @FormUrlEncoded
    @POST("payPwdCheck")
    Call<BaseResponseModel<String>> getCheckPayPwdData(
                                                       @FieldMap Map<String, String> map);

    /**
     * mineInfo yields only a String payload, whereas getUserContacts posts to userDetails and
     * parses a full UserInfoBean.
     */
    @FormUrlEncoded
    @POST("mineInfo")
    Call<BaseResponseModel<String>> getUserInfo(
        @FieldMap Map<String, String> map);

    /**
     * Returns a plain List<TicketsBean> with no paging wrapper, the same shape as getTicket.
     * getTicketMine is the paged variant.
     */
    @FormUrlEncoded
    @POST("ticket/chooseTicket")
    Call<BaseResponseModel<List<TicketsBean>>> getTicketModel(
        @FieldMap Map<String, String> map);

    /**
     * recordByType returns the same PageNBean<BalanceRecord> shape, so one list adapter can render
     * both replies.
     */
    @FormUrlEncoded
    @POST("manage/record")
    Call<BaseResponseModel<PageNBean<BalanceRecord>>> getBalanceRecordData(@FieldMap Map<String, String> map);

    /**
     * The reply is a paged list of GifrAreaBean items.
     */
    @FormUrlEncoded
    @POST("giftCard/giftCardList")
    Call<BaseResponseModel<PageNBean<GifrAreaBean>>> giftCardList(
        @FieldMap Map<String, String> map);

    /**
     * This is one of the four BankBalanceMoney replies in this interface; the others are
     * getbanlceWithdrawalLoginPwddData, newTxBalance and submitWithdrawal.
     */
    @FormUrlEncoded
    @POST("manage/txBalance")
    Call<BaseResponseModel<BankBalanceMoney>> getBanlaceWithdrawalCheckdData(
        @FieldMap Map<String, String> map);

    /**
     * The reply is parsed as a single PrestoreBean.
     */
    @FormUrlEncoded
    @POST("rechargeAgoMessage")
    Call<BaseResponseModel<PrestoreBean>> getBalanceYuCunData(@FieldMap Map<String, String> map);

    /**
     * recharge, newRecharge and rechargeSuccess all return only a String payload, so callers
     * decide success from the BaseResponseModel envelope.
     */
    @FormUrlEncoded
    @POST("recharge")
    Call<BaseResponseModel<String>> getBalanceRechargeData(
        @FieldMap Map<String, String> map);

    /**
     * getUserShopOrderCenter also returns PageNBean<OrderShopCenterTitle>, so both calls fill the
     * same item type.
     */
    @FormUrlEncoded
    @POST("giftCard/orderList")
    Call<BaseResponseModel<PageNBean<OrderShopCenterTitle>>> orderList(
        @FieldMap Map<String, String> map);

    /**
     * Same return type as getTicketModel, but posted to the ticket path itself.
     */
    @FormUrlEncoded
    @POST("ticket")
    Call<BaseResponseModel<List<TicketsBean>>> getTicket(
        @FieldMap Map<String, String> map);

    /**
     * This call, getRemoveblackListData and getaddblackData all use the by/ prefix. The list comes
     * back paged as BlackBean items.
     */
    @FormUrlEncoded
    @POST("by/blacklist")
    Call<BaseResponseModel<PageNBean<BlackBean>>> getblackListData(@FieldMap Map<String, String> map);

    /**
     * The removal acknowledgement is a String payload, while getaddblackData parses a
     * CollectionBean.
     */
    @FormUrlEncoded
    @POST("by/cancelBlack")
    Call<BaseResponseModel<String>> getRemoveblackListData(@FieldMap Map<String, String> map);

    /**
     * The add acknowledgement is parsed as CollectionBean.
     */
    @FormUrlEncoded
    @POST("by/black")
    Call<BaseResponseModel<CollectionBean>> getaddblackData(@FieldMap Map<String, String> map);

    /**
     * Posts to courseSign, which is a different path from course/courseSign used by courseSign
     * further down.
     */
    @FormUrlEncoded
    @POST("courseSign")
    Call<BaseResponseModel<CollectionBean>> getUserClassSignBtn(@FieldMap Map<String, String> map);

    /**
     * The sign records come back as an unpaged List<UserSignBean>.
     */
    @FormUrlEncoded
    @POST("courseSignRecord")
    Call<BaseResponseModel<List<UserSignBean>>> getUserClassSignData(@FieldMap Map<String, String> map);

    /**
     * The reply carries only a String payload.
     */
    @FormUrlEncoded
    @POST("rechargeSuccess")
    Call<BaseResponseModel<String>> payCallBack(@FieldMap Map<String, String> map);

    /**
     * The code-check reply is parsed as CollectionBean.
     */
    @FormUrlEncoded
    @POST("codeCheck")
    Call<BaseResponseModel<CollectionBean>> getTixiancommitCodeData(@FieldMap Map<String, String> map);

    /**
     * The payload type is RootResponseModel itself, nested inside BaseResponseModel. checkPhone,
     * sendCode, validateCode and several login calls use the same nesting.
     */
    @FormUrlEncoded
    @POST("commonParameter")
    Call<BaseResponseModel<RootResponseModel>> getCommon(
        @FieldMap Map<String, String> map);

    /**
     * Returns the paged work-order list. getOrderDetail fetches one entry, and workOrderStatus
     * posts status changes.
     */
    @FormUrlEncoded
    @POST("workOrder")
    Call<BaseResponseModel<PageNBean<WorkOrder>>> getWorkOrder(
        @FieldMap Map<String, String> map);

    /**
     * The single-entry reply is parsed as OrderDetailBean.
     */
    @FormUrlEncoded
    @POST("workOrderDetails")
    Call<BaseResponseModel<OrderDetailBean>> getOrderDetail(
        @FieldMap Map<String, String> map);

    /**
     * The reply is a paged list of UnrealizedHopeBean items.
     */
    @FormUrlEncoded
    @POST("hopeList")
    Call<BaseResponseModel<PageNBean<UnrealizedHopeBean>>> getHopeData(
        @FieldMap Map<String, String> map);

    /**
     * Posts to a separate path from getBalanceRecharge's recharge, but the reply has the same
     * String payload shape.
     */
    @FormUrlEncoded
    @POST("newRecharge")
    Call<BaseResponseModel<String>> newRecharge(
        @FieldMap Map<String, String> map);

    /**
     * The reply is parsed as CollectionBean.
     */
    @FormUrlEncoded
    @POST("payPwd")
    Call<BaseResponseModel<CollectionBean>> getenterPaypasswordBalaceData(@FieldMap Map<String, String> map);

    //游币提现银行卡
    @FormUrlEncoded
    @POST("authenticationBank")
    Call<BaseResponseModel<CollectionBean>> getbanlceWithdrawalCardData(
        @FieldMap Map<String, String> map);

    //游币提现列表
    @FormUrlEncoded
    @POST("manage/withdraw")
    Call<BaseResponseModel<PageNBean<BankRecordBean>>> getbanlceWithdrawalListData(
        @FieldMap Map<String, String> map);

    /**
     * Parses the full UserInfoBean, unlike getUserInfo.
     */
    @FormUrlEncoded
    @POST("userDetails")
    Call<BaseResponseModel<UserInfoBean>> getUserContacts(@FieldMap Map<String, String> map);

    /**
     * This call, getUserOrderCenter and getOrderByProxyUser all return PageNBean<CoachCourse>, so
     * they share one item model.
     */
    @FormUrlEncoded
    @POST("userReserveCourse")
    Call<BaseResponseModel<PageNBean<CoachCourse>>> getUserYYClassData(@FieldMap Map<String, String> map);

    /**
     * Same paged CoachCourse shape as getUserYYClassData.
     */
    @FormUrlEncoded
    @POST("userOrder")
    Call<BaseResponseModel<PageNBean<CoachCourse>>> getUserOrderCenter(@FieldMap Map<String, String> map);

    /**
     * orderDetail declares the same orderAll path with DetailBean as its payload type. Which class
     * gets filled depends only on which method the caller invokes.
     */
    @FormUrlEncoded
    @POST("orderAll")
    Call<BaseResponseModel<ShopOrderDetailBean>> getOrderDetails(@FieldMap Map<String, String> map);

    /**
     * Shares its item type with orderList.
     */
    @FormUrlEncoded
    @POST("esOrderList")
    Call<BaseResponseModel<PageNBean<OrderShopCenterTitle>>> getUserShopOrderCenter(@FieldMap Map<String, String> map);

    /**
     * The order-center actions from here through getevaluateData all post a form and parse a
     * CollectionBean acknowledgement.
     */
    @FormUrlEncoded
    @POST("orderCenter/noPay")
    Call<BaseResponseModel<CollectionBean>> getnoPayOrderData(@FieldMap Map<String, String> map);

    /**
     * Same request and reply shape as getnoPayOrderData, on its own path.
     */
    @FormUrlEncoded
    @POST("orderCenter/noReserve")
    Call<BaseResponseModel<CollectionBean>> getnoReserveOrderData(@FieldMap Map<String, String> map);

    /**
     * Posts to confirmGetGoods, outside the orderCenter/ prefix, and replies with CollectionBean.
     */
    @FormUrlEncoded
    @POST("confirmGetGoods")
    Call<BaseResponseModel<CollectionBean>> getYesGoodsOrderData(@FieldMap Map<String, String> map);

    /**
     * The reply is a CollectionBean acknowledgement.
     */
    @FormUrlEncoded
    @POST("orderCenter/tuiDin")
    Call<BaseResponseModel<CollectionBean>> gettuiDinData(@FieldMap Map<String, String> map);

    /**
     * Posts to tuiHuoHuiJi, outside the orderCenter/ prefix, and replies with CollectionBean.
     */
    @FormUrlEncoded
    @POST("tuiHuoHuiJi")
    Call<BaseResponseModel<CollectionBean>> getcommitGoodsInfoData(@FieldMap Map<String, String> map);

    /**
     * The reply is a CollectionBean acknowledgement.
     */
    @FormUrlEncoded
    @POST("orderCenter/del")
    Call<BaseResponseModel<CollectionBean>> getdeleterOrderData(@FieldMap Map<String, String> map);

    /**
     * Same request and reply shape as getnoReserveOrderData.
     */
    @FormUrlEncoded
    @POST("orderCenter/okReserve")
    Call<BaseResponseModel<CollectionBean>> getYesReserveOrderData(@FieldMap Map<String, String> map);

    /**
     * The reply is a CollectionBean acknowledgement.
     */
    @FormUrlEncoded
    @POST("orderCenter/evaluate")
    Call<BaseResponseModel<CollectionBean>> getevaluateData(@FieldMap Map<String, String> map);

    /**
     * Posts to report, which is a different path from reportAction used by the report method, and
     * parses a CollectionBean instead of a String.
     */
    @FormUrlEncoded
    @POST("report")
    Call<BaseResponseModel<CollectionBean>> getJuBaoData(@FieldMap Map<String, String> map);


    /**
     * bandInvitationCode declares the same bangDingNo path with the same CollectionBean type, so
     * either method sends an identical request.
     */
    @FormUrlEncoded
    @POST("bangDingNo")
    Call<BaseResponseModel<CollectionBean>> setExclusiveNo(
        @FieldMap Map<String, String> map);

    /**
     * The reply is parsed as CollectionBean.
     */
    @FormUrlEncoded
    @POST("orderCenter/orderPayTeam")
    Call<BaseResponseModel<CollectionBean>> getOrderPayTeamfo(
        @FieldMap Map<String, String> map);
    /**
     * The reply carries only a String payload.
     */
    @FormUrlEncoded
    @POST("merchantOrder/pay")
    Call<BaseResponseModel<String>> getBusinessPayData(@FieldMap Map<String, String> map);

    /**
     * updateCoachUserPay posts to the matching updateUsePay path with the same String reply.
     */
    @FormUrlEncoded
    @POST("coach/usePay")
    Call<BaseResponseModel<String>> getCoachUserPay(@FieldMap Map<String, String> map);


    /**
     * Same reply shape as getCoachUserPay.
     */
    @FormUrlEncoded
    @POST("coach/updateUsePay")
    Call<BaseResponseModel<String>> updateCoachUserPay(@FieldMap Map<String, String> map);

    /**
     * Same page type as getBalanceRecordData, posted to a separate path.
     */
    @FormUrlEncoded
    @POST("manage/recordByType")
    Call<BaseResponseModel<PageNBean<BalanceRecord>>> recordByType(@FieldMap Map<String, String> map);
    //游币提现列表

    @FormUrlEncoded
    @POST("manage/withdrawByType")
    Call<BaseResponseModel<PageNBean<BankRecordBean>>> withdrawByType(@FieldMap Map<String, String> map);

    /**
     * The reply is a paged list of ScoreBean items.
     */
    @FormUrlEncoded
    @POST("integralRecord")
    Call<BaseResponseModel<PageNBean<ScoreBean>>> getBondsappiontCallBack(@FieldMap Map<String, String> map);

    /**
     * Returns BankBalanceMoney, like the other withdrawal calls.
     */
    @FormUrlEncoded
    @POST("manage/newTxBalance")
    Call<BaseResponseModel<BankBalanceMoney>> newTxBalance(@FieldMap Map<String, String> map);

    /**
     * Returns one LimitedTimeBean, not a list.
     */
    @FormUrlEncoded
    @POST("activity/findActivityById")
    Call<BaseResponseModel<LimitedTimeBean>> findActivityById(@FieldMap Map<String, String> map);

    /**
     * The paged counterpart of the two unpaged ticket lists above.
     */
    @FormUrlEncoded
    @POST("ticket/ticketList")
    Call<BaseResponseModel<PageNBean<TicketsBean>>> getTicketMine(@FieldMap Map<String, String> map);

    /**
     * The reply is a String payload, unlike getJuBaoData.
     */
    @FormUrlEncoded
    @POST("reportAction")
    Call<BaseResponseModel<String>> report(@FieldMap Map<String, String> map);

    //查询订单明细
    @FormUrlEncoded
    @POST("orderAll")
    Call<BaseResponseModel<DetailBean>> orderDetail(@FieldMap Map<String, String> map);

    //绑定邀请码
    @FormUrlEncoded
    @POST("bangDingNo")
    Call<BaseResponseModel<CollectionBean>> bandInvitationCode(@FieldMap Map<String, String> map);

    //选择类型
    @FormUrlEncoded
    @POST("userLogin/userTypeInit")
    Call<BaseResponseModel<CollectionBean>> chooseType(@FieldMap Map<String, String> map);

    //登录新接口
    @FormUrlEncoded
    @POST("userLogin/loginUnion")
    Call<BaseResponseModel<LoginBean>> loginNew(@FieldMap Map<String, String> map);

    //退出登录
    @FormUrlEncoded
    @POST("userLogin/exit")
    Call<BaseResponseModel<String>> logout(@FieldMap Map<String, String> map);

    //登录新接口
    @FormUrlEncoded
    @POST("userLogin/initPwdAndExc")
    Call<BaseResponseModel<RootResponseModel>> initPwd(@FieldMap Map<String, String> map);

    //第一步登录新接口
    @FormUrlEncoded
    @POST("userLogin/userDataInit")
    Call<BaseResponseModel<LoginBean>> initUser(@FieldMap Map<String, String> map);

    //修改手机号
    @FormUrlEncoded
    @POST("userInfo/changePhone")
    Call<BaseResponseModel<RootResponseModel>> changePhone(@FieldMap Map<String, String> map);

    //判断是否是奢享好友
    @FormUrlEncoded
    @POST("userInfo/isLuxuryFriends")
    Call<BaseResponseModel<List<IsLuxuryFriendsBean>>> isLuxuryFriends(@FieldMap Map<String, String> map);


    /**
     * Posts to the same path as initUser, but as multipart and with a RootResponseModel payload.
     * Each PartMap entry becomes a part named by its key and typed by its RequestBody. Each item
     * in parts is added exactly as built, so it must already carry its own content-disposition
     * name and filename.
     */
    @Multipart
    @POST("userLogin/userDataInit")
    Call<BaseResponseModel<RootResponseModel>> initUserInfo(
        @PartMap Map<String, RequestBody> params,
        @Part List<MultipartBody.Part> parts);

    /**
     * The reply is delivered as a plain String with no BaseResponseModel wrapper, which needs a
     * converter that can produce String. approveCourseVIP posts to the same path as multipart.
     */
    @FormUrlEncoded
    @POST("save/saveMemberApprove")
    Call<String> saveMemberApprove(@FieldMap Map<String, String> urlParams);


    //设置
    @FormUrlEncoded
    @POST("userInfo/setting")
    Call<BaseResponseModel<String>> setting(@FieldMap Map<String, String> urlParams);

    //手机号检查
    @FormUrlEncoded
    @POST("userInfo/checkPhone")
    Call<BaseResponseModel<RootResponseModel>> checkPhone(@FieldMap Map<String, String> urlParams);

    //验证码
    @FormUrlEncoded
    @POST("sendCode")
    Call<BaseResponseModel<RootResponseModel>> sendCode(@FieldMap Map<String, String> urlParams);

    //进行人账户金额验证
    @FormUrlEncoded
    @POST("common/isBalanceAvailable")
    Call<BaseResponseModel<String>> isBalanceAvailable(@FieldMap Map<String, String> map);

    //进行转账
    @FormUrlEncoded
    @POST("orderOperate/transferConfirm")
    Call<BaseResponseModel<TransferConfirmBean>> transferConfirm(@FieldMap Map<String, String> map);


    //上传pic
    @Multipart
    @POST("course/imgUpload")
    Call<BaseResponseModel<String>> uploadImage(@Part List<MultipartBody.Part> parts
    );


    /**
     * 删除照片
     *
     * @param fieldMap 参数
     */
    @FormUrlEncoded
    @POST("userPhoto/delPhoto")
    Call<BaseResponseModel<String>> deletePhoto(@FieldMap Map<String, String> fieldMap);

    /**
     * VIP认证信息
     *
     * @param fieldMap 参数
     */
    @FormUrlEncoded
    @POST("save/memberApprove")
    Call<BaseResponseModel<PageNBean<VipCertificationBean>>> getVipCertification(@FieldMap Map<String, String> fieldMap);

    /**
     * 上传照片
     *
     * @param parts 图片
     */
    @Multipart
    @POST("userPhoto/uploadPhoto")
    Call<BaseResponseModel<String>> addPhoto(@PartMap Map<String, RequestBody> params,
                                             @Part List<MultipartBody.Part> parts);

    /**
     * 新增课程基本信息
     */
    @FormUrlEncoded
    @POST("course/courseAdd")
    Call<BaseResponseModel<String>> addCourse(@FieldMap Map<String, String> fields);

    /**
     * app版本检测
     */
    @POST("common/appupdate")
    Call<BaseResponseModel<String>> checkUpdate(@Body RequestBody params);

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("addcollect")
    Call<BaseResponseModel<String>> collect(@FieldMap Map<String, String> map);

    /**
     * 请求会员类型
     */
    @FormUrlEncoded
    @POST("clubMemberType/findByClubId")
    Call<BaseResponseModel<List<SiteVipTypeBean>>> clubMemberType(@FieldMap Map<String, String> map);

    /**
     * 会籍认证资料
     */
    @FormUrlEncoded
    @POST("save/findMemberApproveResult")
    Call<BaseResponseModel<SiteVipAuthenticationBean>> approveMsg(@FieldMap Map<String, String> map);

    //修改登录密码
    @FormUrlEncoded
    @POST(" userInfo/updateLoginPwd")
    Call<BaseResponseModel<String>> updateLoginPwd(@FieldMap Map<String, String> map);

    //工单状态
    @FormUrlEncoded
    @POST("workOrderStatus")
    Call<BaseResponseModel<CollectionBean>> workOrderStatus(@FieldMap Map<String, String> map);

    //提交反馈
    @FormUrlEncoded
    @POST("userFeedback")
    Call<BaseResponseModel<CollectionBean>> commitFeedBack(@FieldMap Map<String, String> map);

    //微信绑定
    @FormUrlEncoded
    @POST("weChat/bindUser")
    Call<BaseResponseModel<RootResponseModel>> wxBind(@FieldMap Map<String, String> map);

    //订单改签
    @FormUrlEncoded
    @POST("common/updateOrder")
    Call<BaseResponseModel<String>> updateOrder(@FieldMap Map<String, String> map);

    /**
     * appVersion posts the same form to the same path but parses AppVersionBean, so the caller
     * picks the payload shape by choosing the method.
     */
    @FormUrlEncoded
    @POST("appVersion")
    Call<BaseResponseModel<RootResponseModel>> updateApp(@FieldMap Map<String, String> map);

    /**
     * The reply carries only a String payload.
     */
    @FormUrlEncoded
    @POST("coach/updateCoach")
    Call<BaseResponseModel<String>> updateCoach(@FieldMap Map<String, String> map);

    /**
     * 课程签到
     */
    @FormUrlEncoded
    @POST("course/courseSign")
    Call<BaseResponseModel<String>> courseSign(@FieldMap Map<String, String> map);

    //服务推送
    @FormUrlEncoded
    @POST("servicePush")
    Call<BaseResponseModel<String>> push(@FieldMap Map<String, String> map);

    /**
     * 课程更新
     */
    @FormUrlEncoded
    @POST("course/courseUpdate")
    Call<BaseResponseModel<String>> updateCourse(@FieldMap Map<String, String> map);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * VIP认证
     */
    @Multipart
    @POST("save/saveMemberApprove")
    Call<String> approveCourseVIP(@PartMap Map<String, RequestBody> params,
                                  @Part List<MultipartBody.Part> parts);

    /**
     * Takes exactly one MultipartBody.Part for the file, unlike addPhoto and initUserInfo, which
     * accept a list.
     */
    @Multipart
    @POST("updateData/personDataUpdate")
    Call<BaseResponseModel<String>> updateUserInfo(@PartMap Map<String, RequestBody> params,
                                                   @Part MultipartBody.Part avatarList);

    /**
     * 发送验证码
     */
    @POST("common/sendVerifyCode")
    Call<String> sendVerifyCode(@Body RequestBody body);

    /**
     * 重置密码
     */
    @POST("common/resetPassword")
    Call<BaseResponseModel> RetrievePwd(@Body RequestBody body);

    /**
     * 修改密码
     */
    @POST("common/updatePassword")
    Call<BaseResponseModel> modifyPwd(@Body RequestBody body);

    /**
     * Sends form fields, whereas modifyPwd and RetrievePwd post a prebuilt RequestBody and use a
     * raw BaseResponseModel.
     */
    @FormUrlEncoded
    @POST("modifypwd")
    Call<BaseResponseModel<String>> resetPwd(@FieldMap Map<String, String> map);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login")
    Call<BaseResponseModel<UserLoginBean>> login(@FieldMap Map<String, String> fields);

    //签到
    @FormUrlEncoded
    @POST("userSign")
    Call<BaseResponseModel<String>> userSign(@FieldMap Map<String, String> map);


    /**
     * 验证码校验
     */
    @FormUrlEncoded
    @POST("validate")
    Call<BaseResponseModel<RootResponseModel>> validateCode(@FieldMap Map<String, String> fields);

    //积分兑换信息
    @FormUrlEncoded
    @POST("integral/exchange/info")
    Call<BaseResponseModel<IntegralBean>> exchange_info(@FieldMap Map<String, String> map);

    //提交积分兑换
    @FormUrlEncoded
    @POST("integral/exchange")
    Call<BaseResponseModel<String>> exchange(@FieldMap Map<String, String> map);

    /**
     * 游币提现申请
     */
    @FormUrlEncoded
    @POST("manage/submitWithdrawal")
    Call<BaseResponseModel<BankBalanceMoney>> submitWithdrawal(
        @FieldMap Map<String, String> map);

    /**
     * The reply carries only a String payload.
     */
    @FormUrlEncoded
    @POST("save/cancel")
    Call<BaseResponseModel<String>> cancel(
        @FieldMap Map<String, String> map);

    /**
     * The reply carries only a String payload.
     */
    @FormUrlEncoded
    @POST("friends/application")
    Call<BaseResponseModel<String>> application(@FieldMap Map<String, String> map);

    /**
     * Returns an unpaged List<CaddieJoinListBean>.
     */
    @FormUrlEncoded
    @POST("caddie/applicationClubList")
    Call<BaseResponseModel<List<CaddieJoinListBean>>> applicationClubList(@FieldMap Map<String, String> map);

    /**
     * The reply carries only a String payload.
     */
    @FormUrlEncoded
    @POST("caddie/exitClub")
    Call<BaseResponseModel<String>> exitClub(@FieldMap Map<String, String> map);

    /**
     * Same String reply shape as exitClub, on the caddie/ prefix.
     */
    @FormUrlEncoded
    @POST("caddie/switchClubs")
    Call<BaseResponseModel<String>> switchClubs(@FieldMap Map<String, String> map);

    /**
     * The reply carries only a String payload.
     */
    @FormUrlEncoded
    @POST("coachTeamInvite/join")
    Call<BaseResponseModel<String>> join(@FieldMap Map<String, String> map);

    /**
     * The reply is a String payload. getUserTeamMoneyList returns the list of MyTeamBean items.
     */
    @FormUrlEncoded
    @POST("team/existPayTeam")
    Call<BaseResponseModel<String>> getUserTeam(@FieldMap Map<String, String> map);

    /**
     * Returns an unpaged List<MyTeamBean>.
     */
    @FormUrlEncoded
    @POST("team/teamBalanceList")
    Call<BaseResponseModel<List<MyTeamBean>>> getUserTeamMoneyList(@FieldMap Map<String, String> map);

    /**
     * Same paged CoachCourse shape as the user course lists.
     */
    @FormUrlEncoded
    @POST("new/site/getOrderByProxyUser")
    Call<BaseResponseModel<PageNBean<CoachCourse>>> getOrderByProxyUser(@FieldMap Map<String, String> map);

    /**
     * Items are parsed into the nested CircleResponseBean.PhotoAlbumBean type, so changes to that
     * inner class affect this reply.
     */
    @FormUrlEncoded
    @POST("userPhoto/getPhoto")
    Call<BaseResponseModel<List<CircleResponseBean.PhotoAlbumBean>>> getPhoto(@FieldMap Map<String, String> map);

    /**
     * Returns an unpaged List<GetScoreBean>.
     */
    @FormUrlEncoded
    @POST("orderCenter/scoreAttr")
    Call<BaseResponseModel<List<GetScoreBean>>> getscoreAttrData(@FieldMap Map<String, String> map);

    /**
     * Same path as updateApp, parsed as AppVersionBean instead of RootResponseModel.
     */
    @FormUrlEncoded
    @POST("appVersion")
    Call<BaseResponseModel<AppVersionBean>> appVersion(@FieldMap Map<String, String> map);

    //列表
    @FormUrlEncoded
    @POST("comment/commentList")
    Call<BaseResponseModel<PageNBean<CaddieBottomBean>>> commentList(@FieldMap Map<String, String> map);

    /**
     * Posts to siteOrder2/confirm and parses a single SiteOrderBean.
     */
    @FormUrlEncoded
    @POST("siteOrder2/confirm")
    Call<BaseResponseModel<SiteOrderBean>> siteOrdeConfirm(@FieldMap Map<String, String> map);

    /**
     * Returns an unpaged List<SiteIdentityBean>.
     */
    @FormUrlEncoded
    @POST("siteOrder2/checkUserType")
    Call<BaseResponseModel<List<SiteIdentityBean>>> siteOrderCheckUserType(@FieldMap Map<String, String> map);

    /**
     * Parses a ChatLinkUrlBean.
     */
    @FormUrlEncoded
    @POST("common/customService/chatLinkUrl")
    Call<BaseResponseModel<ChatLinkUrlBean>> chatLinkUrl(@FieldMap Map<String, String> map);

}
