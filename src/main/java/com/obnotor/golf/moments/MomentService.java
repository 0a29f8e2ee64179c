/*
 * Declares the Retrofit endpoints whose implementation MomentCallManager obtains from HttpManager.
 * Each method names a relative POST path and the type its response data is parsed into, always
 * wrapped in BaseResponseModel. Every method except getFabuData is @FormUrlEncoded and takes the
 * whole parameter set as one @FieldMap, so each map entry becomes one form field. getFabuData is
 * @Multipart: its @PartMap entries become named text parts, and its part list is appended as the
 * file parts.
 */
package com.obnotor.golf.moments;

import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.moments.bean.FriendHomeListBean;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.moments.bean.GiftResultBean;
import com.obnotor.golf.moments.bean.HopeGiftBean;
import com.obnotor.golf.moments.bean.MomentDetailBean;
import com.obnotor.golf.moments.bean.MomentLastDetailBean;
import com.obnotor.golf.moments.bean.MomentsBean;
import com.obnotor.golf.moments.bean.MomentsNewBean;
import com.obnotor.golf.moments.bean.SupportBean;
import com.obnotor.golf.moments.bean.SupporterBean;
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

/**
 * Response shapes differ by endpoint. Most lists use PageBean, quanziHopeSupport and
 * praisesSharesRecord use PageNBean, and communicationPersions, quanziDynamicDel, quanziCommentDel
 * and shareDynamic declare a plain List.
 */
public interface MomentService {
    //朋友圈接口
    @FormUrlEncoded
    @POST("dynamic")
    Call<BaseResponseModel<PageBean<MomentsBean>>> getMomentData(@FieldMap Map<String, String> map);

    //朋友圈接口
    @FormUrlEncoded
    @POST("dynamic/list")
    Call<BaseResponseModel<PageBean<MomentsNewBean>>> getMomentListCallLiet(@FieldMap Map<String, String> map);

    //联系人列表
    @FormUrlEncoded
    @POST("friends/contactList")
    Call<BaseResponseModel<PageBean<FriendHomeListBean>>> contactList(@FieldMap Map<String, String> map);

    //分享
    @FormUrlEncoded
    @POST("upload/contentDynamic")
    Call<BaseResponseModel<String>> contentDynamic(@FieldMap Map<String, String> map);

    //删除好友
    @FormUrlEncoded
    @POST("friends/delete")
    Call<BaseResponseModel<String>> friendDelete(@FieldMap Map<String, String> map);

    //搜索接口
    @FormUrlEncoded
    @POST("dynamic/search")
    Call<BaseResponseModel<PageBean<MomentsNewBean>>> search(@FieldMap Map<String, String> map);

    //关注的动态列表
    @FormUrlEncoded
    @POST("dynamicCollect")
    Call<BaseResponseModel<PageBean<MomentsBean>>> getMomentFollowData(@FieldMap Map<String, String> map);

    //关注的人列表
    @FormUrlEncoded
    @POST("collectPersions")
    Call<BaseResponseModel<PageBean<FunsBean>>> getFunsGZData(@FieldMap Map<String, String> map);

    //通讯录匹配接口
    @FormUrlEncoded
    @POST("communicationPersions")
    Call<BaseResponseModel<List<FunsBean>>> getPhoneBookData(@FieldMap Map<String, String> map);

    //添加新的朋友，按手机号和昵称搜索
    @FormUrlEncoded
    @POST("fastSearchUserList")
    Call<BaseResponseModel<PageBean<FunsBean>>> getAddNewListData(@FieldMap Map<String, String> map);

    //取朋友圈动态详情 userId(我的id)
    @FormUrlEncoded
    @POST("quanziDynamicDetail")
    Call<BaseResponseModel<MomentDetailBean>> getDtDetailData(@FieldMap Map<String, String> map);

    //动态评论详情
    @FormUrlEncoded
    @POST("dynamicComments/detail")
    Call<BaseResponseModel<MomentLastDetailBean>> dynamicCommentsDetail(@FieldMap Map<String, String> map);
    //获取动态评论集合
    @FormUrlEncoded
    @POST("dynamicComments/list")
    Call<BaseResponseModel<PageBean<MomentLastDetailBean.QuanZiCommentVO1Bean>>> dynamicCommentsList(@FieldMap Map<String, String> map);


    /**
     * Deletes a moment by dynamicId; the response data is declared as a list of MomentsBean.
     */
    @FormUrlEncoded
    @POST("quanziDynamicDel")
    Call<BaseResponseModel<List<MomentsBean>>> getDtDeleteData(@FieldMap Map<String, String> map);

    /**
     * Deletes one comment, which the caller keys as dynamicComId.
     */
    @FormUrlEncoded
    @POST("quanziCommentDel")
    Call<BaseResponseModel<List<MomentsBean>>> getDtCommentDeleteData(@FieldMap Map<String, String> map);

    /**
     * Comment post on dynamicComments/addDynamicComment, used by getDtDynamicCommentListCall; its
     * data is a String.
     */
    @FormUrlEncoded
    @POST("dynamicComments/addDynamicComment")
    Call<BaseResponseModel<String>> getDtDynamicCommentData(@FieldMap Map<String, String> map);

    /**
     * Shares the path new/dynamic/comment with getDtDynamicCommentDataNest; only the declared
     * response type differs, String here.
     */
    @FormUrlEncoded
    @POST("new/dynamic/comment")
    Call<BaseResponseModel<String>> getDtDynamicCommentDataNew(@FieldMap Map<String, String> map);

    /**
     * Same path as above, but the data is parsed as a QuanZiCommentVO1Bean; MomentCallManager uses
     * it from the seven-argument overload.
     */
    @FormUrlEncoded
    @POST("new/dynamic/comment")
    Call<BaseResponseModel<MomentLastDetailBean.QuanZiCommentVO1Bean>> getDtDynamicCommentDataNest(@FieldMap Map<String, String> map);

    //动态获取礼物列表接口
    @FormUrlEncoded
    @POST("getGift")
    Call<BaseResponseModel<GiftResultBean>> getDtGoodsListData(@FieldMap Map<String, String> map);

    /**
     * Takes giftGiveId and returns String data.
     */
    @FormUrlEncoded
    @POST("giftQiang")
    Call<BaseResponseModel<String>> getGiftGroup(@FieldMap Map<String, String> map);

    //动态赠送礼物接口
    @FormUrlEncoded
    @POST("giftSend")
    Call<BaseResponseModel<String>> getDtGoodsData(@FieldMap Map<String, String> map);

    //分享动态
    @FormUrlEncoded
    @POST("shareDynamic")
    Call<BaseResponseModel<List<MomentsBean>>> getDtShareData(@FieldMap Map<String, String> map);


    /**
     * Looks up by hopeId and returns a SupportBean.
     */
    @FormUrlEncoded
    @POST("quanziHopeDetail")
    Call<BaseResponseModel<SupportBean>> getQzHopeDetailData(@FieldMap Map<String, String> map);

    /**
     * Takes hopeId and returns a HopeGiftBean.
     */
    @FormUrlEncoded
    @POST("hopeGetMsg")
    Call<BaseResponseModel<HopeGiftBean>> getHopeMsg(@FieldMap Map<String, String> map);

    /**
     * Paged supporters for a hopeId; both the paging fields and the result use PageNBean rather
     * than PageBean.
     */
    @FormUrlEncoded
    @POST("quanziHopeSupport")
    Call<BaseResponseModel<PageNBean<SupporterBean>>> getQzHopeListData(@FieldMap Map<String, String> map);

    //动态点赞
    @FormUrlEncoded
    @POST("dynamicPraise")
    Call<BaseResponseModel<CollectionBean>> getQzDynamicPraiseData(@FieldMap Map<String, String> map);

    //动态点赞
    @FormUrlEncoded
    @POST("new/dynamic/praise")
    Call<BaseResponseModel<CollectionBean>> getQzDynamicPraiseDataNew(@FieldMap Map<String, String> map);


    //关注添加列表接口
    @FormUrlEncoded
    @POST("nearByPersions")
    Call<BaseResponseModel<PageBean<FunsBean>>> getGzAddListData(@FieldMap Map<String, String> map);

    //收藏/取消收藏
    @FormUrlEncoded
    @POST("addcollect")
    Call<BaseResponseModel<CollectionBean>> getNearbyIsCollectData(@FieldMap Map<String, String> map);


    /**
     * Lists users filtered by the userType field, which getCheckNearbyAllCall fills from
     * nearStatus.
     */
    @FormUrlEncoded
    @POST("userInfoByType")
    Call<BaseResponseModel<PageBean<FunsBean>>> getCheckNearbyAllListData(@FieldMap Map<String, String> map);

    /**
     * The only multipart endpoint: text fields arrive as RequestBody values keyed by part name,
     * and images as prebuilt parts named issueDynamicFile, both built in getReplyCall.
     */
    @Multipart
    @POST("upload/issueDynamic")
    Call<BaseResponseModel<CollectionBean>> getFabuData(@PartMap Map<String, RequestBody> paramsMap, @Part List<MultipartBody.Part> partList);

    /**
     * Receives hopeId together with consignee, phone and address, all filled by getHopeCall.
     */
    @FormUrlEncoded
    @POST("hopeGet")
    Call<BaseResponseModel<CollectionBean>> getHopeData(@FieldMap Map<String, String> map);
    /**
     * Paged list keyed by type and dynamicId, with paging and result both in PageNBean form.
     */
    @FormUrlEncoded
    @POST("praisesSharesRecord")
    Call<BaseResponseModel<PageNBean<FunsBean>>> getMomentPraiseList(@FieldMap Map<String, String> map);

}
