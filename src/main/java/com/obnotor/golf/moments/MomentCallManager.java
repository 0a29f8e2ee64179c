/*
 * Turns caller arguments into request parameters for the endpoints declared in MomentService, one
 * static method per endpoint, with no fields and so no state kept between calls. Almost every
 * method builds string key/value pairs. getReplyCall alone builds RequestBody values and file
 * parts for a multipart upload. Shared state comes only from ObnoTorUtils: the current location
 * feeds getGzAddListCall and getReplyCall, and CURR_USER feeds getReplyCall. Page field names are
 * not uniform: some endpoints take pageNum/showCount, others pageNo/pageSize, and
 * getAddNewSearchListCall mixes pageNum with pageSize, so each key set must match its endpoint.
 */
package com.obnotor.golf.moments;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.shop.bean.AddressBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Static builders for the moments Retrofit calls. Each fills a ObnoTorRequestModel, takes its final
 * request map and passes it to MomentService through HttpManager. The returned Call has not run
 * yet. A null PageBean or PageNBean throws a NullPointerException in every paged method except
 * getFunsGZListCall.
 */
public class MomentCallManager {
    //朋友圈接口
    public static Call getMomentListCall(int serachType, PageBean pageBean) {
        // A new ObnoTorRequestModel is made per call. serachType goes out as its decimal text,
        // e.g. 2 becomes "2". This endpoint names its page fields pageNum and showCount, unlike
        // getMomentListCallLiet below.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("serachType", String.valueOf(serachType));
        model.putMap("pageNum", String.valueOf(pageBean.getPageNo()));
        model.putMap("showCount", String.valueOf(pageBean.getPageSize()));
        // getFinalRequestMap is called only after every field is put, so it sees the whole
        // parameter set for this request.
        return HttpManager.getInstance().req(MomentService.class).getMomentData(model.getFinalRequestMap());
    }

    //新接口
    public static Call getMomentListCallLiet(int ad,PageBean pageBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // The int argument is sent under the key type, and paging uses pageNo/pageSize, matching
        // the dynamic/list endpoint rather than the dynamic one used above.
        model.putMap("type", String.valueOf(ad));
        model.putMap("pageNo", String.valueOf(pageBean.getPageNo()));
        model.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(MomentService.class).getMomentListCallLiet(model.getFinalRequestMap());
    }

    /**
     * Paged contact list; only the two page fields are sent.
     */
    public static Call contactList(PageBean pageBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("pageNo", String.valueOf(pageBean.getPageNo()));
        model.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(MomentService.class).contactList(model.getFinalRequestMap());
    }

    public static Call friendDelete(String id) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("id", id);
        return HttpManager.getInstance().req(MomentService.class).friendDelete(model.getFinalRequestMap());
    }

    public static Call search(String keyWord,String gender,String city, PageBean pageBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // keyWord, gender and city are put with no empty or null check, so the caller decides
        // which filters carry values.
        model.putMap("keyWord", keyWord);
        model.putMap("gender", gender);
        model.putMap("city", city);
        model.putMap("pageNo", String.valueOf(pageBean.getPageNo()));
        model.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(MomentService.class).search(model.getFinalRequestMap());
    }

    //关注的动态列表（type 未使用）
    public static Call getMomentListFollowCall(int type, PageBean pageBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // Unlike the other list calls, no filter field is sent here, only pageNum and showCount.
        model.putMap("pageNum", String.valueOf(pageBean.getPageNo()));
        model.putMap("showCount", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(MomentService.class).getMomentFollowData(model.getFinalRequestMap());
    }

    public static Call contentDynamic(String content, String shareUrlTitle, String shareUrlImg, String shareUrl, Map<String, String> locationParams) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("content", content);
        model.putMap("shareUrlTitle", shareUrlTitle);
        model.putMap("shareUrlImg", shareUrlImg);
        model.putMap("shareUrl", shareUrl);

        // Entries from locationParams are copied after the four share fields through model.put,
        // except the key realizeTime, which is always dropped; e.g. {city=X, realizeTime=T} adds
        // only city. When CollectionUtil reports the map empty, nothing is added.
        if (!CollectionUtil.isEmpty(locationParams)) {
            for (Map.Entry<String, String> entry : locationParams.entrySet()) {
                if (!entry.getKey().equals("realizeTime")) {
                    model.put(entry.getKey(), entry.getValue());
                }
            }

        }
        return HttpManager.getInstance().req(MomentService.class).contentDynamic(model.getFinalRequestMap());
    }

    //获取关注的人列表
    public static Call getFunsGZListCall(int serachType, PageBean pageBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // serachType is always sent, and the page fields only when pageBean is non-null, so a null
        // pageBean sends serachType alone.
        model.putMap("serachType", String.valueOf(serachType));
        if (pageBean != null) {
            model.putMap("pageNo", String.valueOf(pageBean.getPageNo()));
            model.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        }
        return HttpManager.getInstance().req(MomentService.class).getFunsGZData(model.getFinalRequestMap());
    }

    //通讯录匹配接口
    public static Call getPhoneBookListCall(String phones) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("phones", phones);
        return HttpManager.getInstance().req(MomentService.class).getPhoneBookData(model.getFinalRequestMap());
    }

    //添加新的朋友，按手机号和昵称搜索
    public static Call getAddNewSearchListCall(String phone, String nickname, PageBean pageBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // phone and nickname are both sent, with no check that either one is filled.
        model.putMap("phone", phone);
        model.putMap("nickname", nickname);
        model.putMap("pageNum", String.valueOf(pageBean.getPageNo()));
        model.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(MomentService.class).getAddNewListData(model.getFinalRequestMap());
    }

    //取朋友圈动态详情 userId(我的id)
    public static Call getDtDetailListCall(int dynamicId, int userId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("dynamicId", String.valueOf(dynamicId));
        model.putMap("userId", String.valueOf(userId));
        return HttpManager.getInstance().req(MomentService.class).getDtDetailData(model.getFinalRequestMap());
    }
    //动态评论详情（userId 未使用）
    public static Call dynamicCommentsDetail(int dynamicId, int userId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("dynamicId", String.valueOf(dynamicId));
        return HttpManager.getInstance().req(MomentService.class).dynamicCommentsDetail(model.getFinalRequestMap());
    }
    public static Call dynamicCommentsList(String superCommentId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("superCommentId", superCommentId);
        // Asks for page 1 with a page size of 10000, so that the replies under superCommentId come
        // back in one request; a thread with more than 10000 replies is cut at the first 10000.
        model.putMap("pageNo", "1");
        model.putMap("pageSize", "10000");
        return HttpManager.getInstance().req(MomentService.class).dynamicCommentsList(model.getFinalRequestMap());
    }


    //朋友圈动态删除
    public static Call getDtDeletelListCall(String dId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // The moment delete sends its id as dynamicId, while the comment delete below sends
        // dynamicComId; both take the id as a string.
        model.putMap("dynamicId", dId);
        return HttpManager.getInstance().req(MomentService.class).getDtDeleteData(model.getFinalRequestMap());
    }

    //朋友圈评论删除
    public static Call getDtDeletelDynimicCall(String dId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("dynamicComId", dId);
        return HttpManager.getInstance().req(MomentService.class).getDtCommentDeleteData(model.getFinalRequestMap());
    }

    //朋友圈动态回复
    public static Call getDtDynamicCommentListCall(String commentType,String replyUserId,String dynamicId,String content,
                     String commentUserId) {
        // The five comment fields are put as given, with no validation.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("commentType", commentType);
        model.putMap("replyUserId", replyUserId);
        model.putMap("dynamicId", dynamicId);
        model.putMap("commentUserId", commentUserId);
        model.putMap("content", content);
        return HttpManager.getInstance().req(MomentService.class).getDtDynamicCommentData(model.getFinalRequestMap());
    }


    //朋友圈动态回复
    public static Call getDtDynamicCommentDataNew(String commentType,String replyUserId,String dynamicId,String content,
                                                 String commentUserId) {
        // Same five fields as getDtDynamicCommentListCall, but aimed at new/dynamic/comment, whose
        // service method declares a plain String result.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("commentType", commentType);
        model.putMap("replyUserId", replyUserId);
        model.putMap("dynamicId", dynamicId);
        model.putMap("commentUserId", commentUserId);
        model.putMap("content", content);
        return HttpManager.getInstance().req(MomentService.class).getDtDynamicCommentDataNew(model.getFinalRequestMap());
    }

    //朋友圈动态回复
    public static Call getDtDynamicCommentDataNew(String commentType,String replyUserId,String dynamicId,String content,
                                                  String commentUserId,String superCommentId,String replyParentCommentId) {
        // This overload adds superCommentId and replyParentCommentId and calls
        // getDtDynamicCommentDataNest, which posts to the same path as the five-argument overload
        // but declares its response data as a QuanZiCommentVO1Bean instead of a String.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("commentType", commentType);
        model.putMap("replyUserId", replyUserId);
        model.putMap("dynamicId", dynamicId);
        model.putMap("commentUserId", commentUserId);
        model.putMap("superCommentId", superCommentId);
        model.putMap("replyParentCommentId",replyParentCommentId);

        model.putMap("content", content);
        return HttpManager.getInstance().req(MomentService.class).getDtDynamicCommentDataNest(model.getFinalRequestMap());
    }



    //动态获取礼物接口
    public static Call getDtGoodsListCall(PageBean pageBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("pageNo", String.valueOf(pageBean.getPageNo()));
        model.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(MomentService.class).getDtGoodsListData(model.getFinalRequestMap());
    }
    public static Call getGiftGroup(String giftGiveId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("giftGiveId", giftGiveId);
        return HttpManager.getInstance().req(MomentService.class).getGiftGroup(model.getFinalRequestMap());
    }

    //动态赠送礼物接口
    public static Call getDtSendGoodsCall(String giftId, String targetId, String sendType) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // giftId and sendType are always sent; targetId is sent under a key chosen by sendType
        // below.
        model.putMap("giftId", giftId);
        model.putMap("sendType", sendType);
        // TextUtils.isEmpty keeps the equals calls off a null sendType. Mapping: "1" to
        // recieverId, "2" to groupId, "3" to dynamicId; e.g. sendType "2" with targetId "88" sends
        // groupId=88. Any other value, or an empty one, drops targetId entirely.
        if (!TextUtils.isEmpty(sendType)) {
            if (sendType.equals("1")) {
                model.putMap("recieverId", targetId);
            } else if (sendType.equals("2")) {
                model.putMap("groupId", targetId);
            } else if (sendType.equals("3")) {
                model.putMap("dynamicId", targetId);
            }
        }
        return HttpManager.getInstance().req(MomentService.class).getDtGoodsData(model.getFinalRequestMap());
    }

    //分享动态
    public static Call getDtShareListCall(String shareType, String dynamicId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("shareType", shareType);
        // The dynamicId argument is sent under the key shareDynamicId.
        model.putMap("shareDynamicId", dynamicId);
        return HttpManager.getInstance().req(MomentService.class).getDtShareData(model.getFinalRequestMap());
    }

    public static Call geQzHopeDetailCall(String id) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // Both hope lookups, this one and getHopeMsg, send the id under the key hopeId.
        model.putMap("hopeId", id);
        return HttpManager.getInstance().req(MomentService.class).getQzHopeDetailData(model.getFinalRequestMap());
    }



    public static Call getHopeMsg(String id) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("hopeId", id);
        return HttpManager.getInstance().req(MomentService.class).getHopeMsg(model.getFinalRequestMap());
    }


    //朋友圈求赞列表
    public static Call geQzHopeListCall(String id, PageNBean pageNBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("hopeId", id);
        // Paging comes from a PageNBean, matching the PageNBean response declared for
        // quanziHopeSupport.
        model.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        model.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return HttpManager.getInstance().req(MomentService.class).getQzHopeListData(model.getFinalRequestMap());
    }

    //动态点赞
    public static Call geQzDynamicPraiseCall(String dynamicId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("dynamicId", dynamicId);
        return HttpManager.getInstance().req(MomentService.class).getQzDynamicPraiseData(model.getFinalRequestMap());
    }

    //动态点赞
    public static Call getQzDynamicPraiseDataNew(String dynamicId) {
        // geQzDynamicPraiseCall posts to dynamicPraise and this one to new/dynamic/praise; both
        // send only dynamicId and declare a CollectionBean result.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("dynamicId", dynamicId);
        return HttpManager.getInstance().req(MomentService.class).getQzDynamicPraiseDataNew(model.getFinalRequestMap());
    }





    //关注添加列表接口
    public static Call getGzAddListCall(PageBean pageBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // getCurrLocation is read twice. When it returns null, lng is sent as an empty string, so
        // the key is present either way. No latitude is sent by this call.
        if (ObnoTorUtils.getCurrLocation() != null) {
            model.putMap("lng", ObnoTorUtils.getCurrLocation().getLongitude());
        } else {
            model.putMap("lng", "");
        }
        model.putMap("pageNum", String.valueOf(pageBean.getPageNo()));
        model.putMap("showCount", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(MomentService.class).getGzAddListData(model.getFinalRequestMap());
    }

    //收藏/取消收藏
    public static Call getGzNearbyIsCollectCall(String productId, String productType, String isCollect) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // The same endpoint handles both directions; isCollect is passed through unchanged as a
        // string.
        model.putMap("productId", productId);
        model.putMap("productType", productType);
        model.putMap("isCollect", isCollect);
        return HttpManager.getInstance().req(MomentService.class).getNearbyIsCollectData(model.getFinalRequestMap());
    }

    public static Call getCheckNearbyAllCall(String nearStatus, PageBean pageBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // The nearStatus argument is sent under the key userType.
        model.putMap("userType", nearStatus);
        model.putMap("pageNum", String.valueOf(pageBean.getPageNo()));
        model.putMap("showCount", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(MomentService.class).getCheckNearbyAllListData(model.getFinalRequestMap());
    }

    /**
     * Publishes a moment with images as one multipart request. It does not use ObnoTorRequestModel:
     * uid, sid and userId are read from ObnoTorUtils.CURR_USER and put in by hand. mImageList must
     * not be null. An empty list sends no file parts.
     */
    public static Call getReplyCall(String message, List<LocalMedia> mImageList, Map<String, String> mParamsMap) {
        Map<String, RequestBody> paramsMap = new HashMap<String, RequestBody>();
        // Each identity value passes through StringUtil.getNotNullStr before convertToRequestBody;
        // message on the content line does not.
        paramsMap.put("uid", ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUid())));
        paramsMap.put("sid", ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getSid())));
        paramsMap.put("userId", ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId())));
        paramsMap.put("content", ObnoTorUtils.convertToRequestBody(message));
        // city, lng and lat all come from the current location, or all are empty strings, so the
        // three keys are present in both cases.
        if (ObnoTorUtils.getCurrLocation() != null) {
            paramsMap.put("city", ObnoTorUtils.convertToRequestBody(ObnoTorUtils.getCurrLocation().getCity()));
            paramsMap.put("lng", ObnoTorUtils.convertToRequestBody(ObnoTorUtils.getCurrLocation().getLongitude()));
            paramsMap.put("lat", ObnoTorUtils.convertToRequestBody(ObnoTorUtils.getCurrLocation().getLatitude()));

        } else {
            paramsMap.put("city", ObnoTorUtils.convertToRequestBody(""));
            paramsMap.put("lng", ObnoTorUtils.convertToRequestBody(""));
            paramsMap.put("lat", ObnoTorUtils.convertToRequestBody(""));
        }
        // Caller parameters are added after the fixed fields, so a key such as city or content in
        // mParamsMap replaces the value put above in this HashMap. realizeTime is skipped, as in
        // contentDynamic.
        if (!CollectionUtil.isEmpty(mParamsMap)) {
            for (Map.Entry<String, String> entry : mParamsMap.entrySet()) {
                if (!entry.getKey().equals("realizeTime")) {
                    paramsMap.put(entry.getKey(), ObnoTorUtils.convertToRequestBody(entry.getValue()));
                }
            }

        }
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (LocalMedia media : mImageList) {
            // media.getPictureType() must be non-null, since equals is called on it here and again
            // when choosing the part filename.
            String type = media.getPictureType();
            File imageFile;
            if (media.getPath().endsWith(".gif")) {
                imageFile = new File(media.getPath());
            } else if (media.getPictureType().equals("image/webp")) {
                imageFile = new File(media.getPath());
            } else {
                imageFile = new File(media.getPath());
            }
            // Each file body is declared as multipart/form-data whatever the picture type. OkHttp
            // reads the file when the request body is written, not here, so the path must still
            // exist when the call runs.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            // For WebP images every ".jpg" in the filename is replaced with ".webp", e.g.
            // IMG_1.jpg becomes IMG_1.webp; a name without .jpg is left as is. All files share the
            // part name issueDynamicFile.
            if (type.equals("image/webp")) {
                partList.add(MultipartBody.Part.createFormData("issueDynamicFile", imageFile.getName().replace(".jpg", ".webp"), requestBody));
            } else {
                partList.add(MultipartBody.Part.createFormData("issueDynamicFile", imageFile.getName(), requestBody));
            }
            // mediaSize uses the same key on each pass, so the map keeps only the last image's
            // width,height, e.g. "1080,1920". With an empty list, no mediaSize is sent.
            paramsMap.put("mediaSize", ObnoTorUtils.convertToRequestBody(media.getWidth() + "," + media.getHeight()));
        }
        // The text fields go as a part map and the files as a separate part list to the multipart
        // upload/issueDynamic endpoint.
        return HttpManager.getInstance().req(MomentService.class).getFabuData(paramsMap, partList);
    }

    public static Call getHopeCall(String id, AddressBean address) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("hopeId", id);
        // The address bean's name, mobile and addr_id are sent as consignee, phone and address;
        // address must not be null.
        model.putMap("consignee", address.getName());
        model.putMap("phone", address.getMobile());
        model.putMap("address", address.getAddr_id());
        return HttpManager.getInstance().req(MomentService.class).getHopeData(model.getFinalRequestMap());
    }
    public static Call getPList(int type,int id, PageNBean pageNBean) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // type and the int id, sent as dynamicId, are decimal strings. Paging comes from a
        // PageNBean, matching the PageNBean response of praisesSharesRecord.
        model.putMap("type", String.valueOf(type));
        model.putMap("dynamicId", String.valueOf(id));
        model.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        model.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return HttpManager.getInstance().req(MomentService.class).getMomentPraiseList(model.getFinalRequestMap());
    }
}
