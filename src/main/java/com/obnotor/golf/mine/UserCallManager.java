/*
 * Builds request parameters for the user, account, order, balance and club endpoints, and returns
 * a retrofit2 Call from the UserService implementation obtained through HttpManager's shared
 * instance, without sending anything. Most methods put their arguments into a fresh
 * ObnoTorRequestModel and pass its getFinalRequestMap result to the matching service method, so
 * every call starts from a new model and no parameters carry over between calls. The upload
 * methods build okhttp RequestBody text fields and MultipartBody file parts instead, and the three
 * profile ones among them read uid, sid and userId from ObnoTorUtils.CURR_USER at the moment they
 * run. Four methods hand a plain HashMap or LinkedHashMap straight to the service. The class holds
 * no fields, and the caller must execute or enqueue the returned Call, which retrofit2 allows only
 * once.
 */
package com.obnotor.golf.mine;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.bean.SearchAgencyBean;
import com.obnotor.golf.mine.bean.ApproveCourseVIPParamBean;
import com.obnotor.golf.mine.bean.UserSignBean;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UserCallManager {
    //获取广告
    public static Call getAd() {
        // Adds nothing to the model, so the request map is only what getFinalRequestMap returns
        // for an untouched model. Other parameterless calls such as getUserInfoCall and getCommon
        // follow the same pattern.
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(UserService.class).getAd(requestModel.getFinalRequestMap());
    }
    //教练团体邀请接口
    public static Call  join(String   coachTeamInviteId,String   state){
        // Both strings are put exactly as given, with no check on state, so the accepted values
        // are whatever the server defines and nothing here rejects an unknown one.
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("coachTeamInviteId",coachTeamInviteId);
        requestModel.putMap("state",state);
        return HttpManager.getInstance().req(UserService.class).join(requestModel.getFinalRequestMap());
    }

    //上传证书图片到教练团队
    public static Call  updateCoach(String credentialsImages){
        // credentialsImages is a single string that goes out as is; nothing here uploads files,
        // splits it or checks it, unlike the multipart methods further down.
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("credentialsImages",credentialsImages);
        return HttpManager.getInstance().req(UserService.class).updateCoach(requestModel.getFinalRequestMap());
    }

    /**
     * Each of the four arguments is put under its own key whatever loginType holds, so an unused
     * or null openId is still handed to putMap, and how a null is treated is decided inside
     * ObnoTorRequestModel.
     */
    public static Call getLoginCall(String userName, String userPwd, String loginType, String openId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userName", userName);
        requestModel.putMap("userPwd", userPwd);
        requestModel.putMap("loginType", loginType);
        requestModel.putMap("openId", openId);
        return HttpManager.getInstance().req(UserService.class).login(requestModel.getFinalRequestMap());
    }

    /**
     * Puts all nine arguments on every call regardless of loginType and targets the service's
     * loginNew rather than login, so the two login paths stay separate requests with separate
     * parameter sets.
     */
    public static Call getNewLogin(String userName, String userPwd, String loginType, String openId, String validateCode,String belong,String sex,String headimgurl,String nickname) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userName", userName);//手机号
        requestModel.putMap("userPwd", userPwd);//密码
        requestModel.putMap("loginType", loginType);
        requestModel.putMap("openId", openId);
        requestModel.putMap("validateCode", validateCode);
        requestModel.putMap("belong", belong);//推荐人
        requestModel.putMap("sex", sex);//性别
        requestModel.putMap("headimgurl", headimgurl);//头像
        requestModel.putMap("nickname", nickname);//昵称
        return HttpManager.getInstance().req(UserService.class).loginNew(requestModel.getFinalRequestMap());
    }

    /**
     * Sends the profile fields as multipart text plus at most one image part, passing an empty
     * list when imagePath is empty. Unlike the one-argument overload, it calls the service's
     * initUserInfo and passes a List of parts rather than a single, possibly null part.
     */
    public static Call initUserInfo(String belong,String gender,String nickName,String imagePath){
        // In a multipart request every text field must be its own RequestBody, so uid, sid and
        // userId are read from CURR_USER here rather than through ObnoTorRequestModel. CURR_USER is
        // read at call time; if it is null this throws NullPointerException.
        Map<String, RequestBody> map = new HashMap<>();
        //id
        RequestBody uid = ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUid()));
        RequestBody sid = ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getSid()));
        RequestBody userId = ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId()));
        map.put("uid", uid);
        map.put("sid", sid);
        map.put("userId", userId);
        // belong, gender and nickname go to convertToRequestBody without the getNotNullStr
        // wrapping used for the three id fields, so what a null argument turns into depends on
        // that converter.
        map.put("belong",ObnoTorUtils.convertToRequestBody(belong));
        map.put("gender",ObnoTorUtils.convertToRequestBody(gender));
        map.put("nickname",ObnoTorUtils.convertToRequestBody(nickName));
        List<MultipartBody.Part> multipartBodyParts = new ArrayList<>();
        // TextUtil here comes from the imported plugin package, not android.text.TextUtils as in
        // the other overloads. With an empty path no image part is added and the list stays empty.
        if(!TextUtil.isEmpty(imagePath)){
            File file = new File(imagePath);
            // Every file is labelled image/png whatever its real format. OkHttp reads the file's
            // bytes only when the request body is written, so a missing or unreadable file fails
            // when the Call runs, not at this line.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The part is sent under the field imgUpload and carries the file's own name as its
            // filename. For example, a path ending in avatar.jpg yields the filename avatar.jpg.
            multipartBodyParts.add(MultipartBody.Part.createFormData("imgUpload", file.getName(), requestBody));
        }
        return HttpManager.getInstance().req(UserService.class).initUserInfo(map, multipartBodyParts);
    }

    /**
     * Sends only the three session id fields plus an optional avatar through the service's
     * updateUserInfo; no other profile fields are included, so this overload changes the picture
     * and nothing else it sends.
     */
    public static Call initUserInfo(String imagePath) {
        Map<String, RequestBody> requestMap = new HashMap<>();
        RequestBody uid = ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUid()));
        RequestBody sid = ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getSid()));
        RequestBody userId = ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId()));
        MultipartBody.Part multipartBodyParts = null;
        // android TextUtils.isEmpty treats both null and an empty string as empty, so either case
        // leaves multipartBodyParts null, and that null is what the service method receives as its
        // part argument.
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            multipartBodyParts = MultipartBody.Part.createFormData("imgUpload", file.getName(), requestBody);
        }
        requestMap.put("uid", uid);
        requestMap.put("sid", sid);
        requestMap.put("userId", userId);
        return HttpManager.getInstance().req(UserService.class).updateUserInfo(requestMap, multipartBodyParts);
    }

    public static Call changePhone(String newPhone, String validateCode) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("newPhone", newPhone);
        requestModel.putMap("validateCode", validateCode);
        return HttpManager.getInstance().req(UserService.class).changePhone(requestModel.getFinalRequestMap());
    }

    public static Call chooseType(String userType) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userType", userType);
        return HttpManager.getInstance().req(UserService.class).chooseType(requestModel.getFinalRequestMap());
    }

    public static Call getCoachUserPay() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(UserService.class).getCoachUserPay(requestModel.getFinalRequestMap());
    }

    public static Call updateCoachUserPay(String usePay) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("usePay", usePay);
        return HttpManager.getInstance().req(UserService.class).updateCoachUserPay(requestModel.getFinalRequestMap());
    }

    public static Call wxBind(String userName) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userName", userName);
        return HttpManager.getInstance().req(UserService.class).wxBind(requestModel.getFinalRequestMap());
    }


    public static Call checkPhone(String phone) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("phone", phone);
        return HttpManager.getInstance().req(UserService.class).checkPhone(requestModel.getFinalRequestMap());
    }


    public static Call validateCode(String phone, String code) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("phone", phone);
        requestModel.putMap("code", code);
        return HttpManager.getInstance().req(UserService.class).validateCode(requestModel.getFinalRequestMap());
    }

    public static Call courseOrder(String currPage) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("pageNo", currPage);
        requestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(UserService.class).courseOrder(requestModel.getFinalRequestMap());
    }

    /**
     * Builds the same three session fields as the one-argument overload, adds the sex argument as
     * a fourth text field, and then copies every entry of userInfoRequestMap in as its own
     * RequestBody before calling updateUserInfo.
     */
    public static Call updateUserInfo(String sex, Map<String, String> userInfoRequestMap, String imagePath) {
        Map<String, RequestBody> requestMap = new HashMap<>();
        RequestBody uid = ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUid()));
        RequestBody sid = ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getSid()));
        RequestBody userId = ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId()));
        RequestBody id = ObnoTorUtils.convertToRequestBody(sex);
        MultipartBody.Part multipartBodyParts = null;
        // Same image rule as the other overloads: only a non-empty path adds the imgUpload part;
        // otherwise a null part is passed on.
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            multipartBodyParts = MultipartBody.Part.createFormData("imgUpload", file.getName(), requestBody);
        }
        requestMap.put("uid", uid);
        requestMap.put("sid", sid);
        requestMap.put("userId", userId);
        requestMap.put("id", id);
        // Copying runs after uid, sid, userId and id are put, so a caller entry with one of those
        // keys replaces the value set above; for example, an entry uid to "7" leaves uid as "7". A
        // null userInfoRequestMap throws NullPointerException at entrySet.
        for (Map.Entry<String, String> entry : userInfoRequestMap.entrySet()) {
            RequestBody value = ObnoTorUtils.convertToRequestBody(entry.getValue());
            requestMap.put(entry.getKey(), value);
        }
        return HttpManager.getInstance().req(UserService.class).updateUserInfo(requestMap, multipartBodyParts);
    }

    /**
     * Only ownerId is added and no paging keys are sent, so how many photos come back is left
     * entirely to the server.
     */
    public static Call getPhoto(String ownerId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("ownerId", ownerId);
        return HttpManager.getInstance().req(UserService.class).getPhoto(requestModel.getFinalRequestMap());
    }

    /**
     * One id per request, so removing several photos takes one Call for each of them.
     */
    public static Call deletePhoto(String imgId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("photoalbumId", imgId);
        return HttpManager.getInstance().req(UserService.class).deletePhoto(requestModel.getFinalRequestMap());
    }

    /**
     * Unlike the profile uploads, userId comes from the argument rather than CURR_USER, and no uid
     * or sid field is added here. Each path in photos becomes one photoName part, so three paths
     * give three parts under the same field name.
     */
    public static Call addPhoto(String userId, List<String> photos, String photoType) {
        Map<String, RequestBody> requestMap = new HashMap<>();
        RequestBody uid = ObnoTorUtils.convertToRequestBody(userId);
        RequestBody photoTypeRequestBody = ObnoTorUtils.convertToRequestBody(photoType);
        requestMap.put("userId", uid);
        requestMap.put("photoType", photoTypeRequestBody);
        List<MultipartBody.Part> multipartBodyParts = new ArrayList<>();
        // An empty photos list sends no file parts at all, and a null list throws
        // NullPointerException when the loop starts. Each file is labelled image/png and read only
        // when the request is written.
        for (String imagePath : photos) {
            File file = new File(imagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            multipartBodyParts.add(MultipartBody.Part.createFormData("photoName", file.getName(), requestBody));
        }
        return HttpManager.getInstance().req(UserService.class).addPhoto(requestMap, multipartBodyParts);
    }

    /**
     * Uses a plain HashMap, not ObnoTorRequestModel, so only these seven keys are in the map.
     * userId is sent as coachId.
     */
    public static Call addCourse(String userId, String imgUrl, String courseNum, String courseName, String siteId, String introduce,
                                 String price) {
        // No values are filtered, so a null argument goes into the HashMap as a null value, which
        // HashMap accepts, and reaches the service unchanged.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("coachId", userId);
        requestMap.put("courseNum", courseNum);
        requestMap.put("courseName", courseName);
        requestMap.put("siteId", siteId);
        requestMap.put("introduce", introduce);
        requestMap.put("price", price);
        requestMap.put("imgUrl", imgUrl);
        return HttpManager.getInstance().req(UserService.class).addCourse(requestMap);
    }

    public static Call updateCourse(String id, String userId, String imgUrl, String courseNum, String courseName, String siteId, String introduce,
                                    String price) {
        // Puts the same seven keys as addCourse plus id, again taking coachId from userId. The map
        // is plain, so nothing from ObnoTorRequestModel reaches this request either.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("coachId", userId);
        requestMap.put("courseNum", courseNum);
        requestMap.put("courseName", courseName);
        requestMap.put("siteId", siteId);
        requestMap.put("introduce", introduce);
        requestMap.put("price", price);
        requestMap.put("imgUrl", imgUrl);
        requestMap.put("id", id);
        return HttpManager.getInstance().req(UserService.class).updateCourse(requestMap);
    }

    /**
     * Uploads only local pictures. An entry whose getPath starts with http, which also matches
     * https, is skipped, and for the rest the file from getCompressPath is sent rather than the
     * original. With one remote and two local entries the service receives two imgFiles parts.
     */
    public static Call uploadImages(List<LocalMedia> imgLists) {
        List<MultipartBody.Part> multipartBodyParts = new ArrayList<>();
        for (LocalMedia media : imgLists) {
            // 网络图片不再上传
            if(!media.getPath().startsWith("http")){
                // If every entry is remote, an empty part list is passed on. A null getPath throws
                // at startsWith, and a null compress path makes new File throw
                // NullPointerException here.
                File file = new File(media.getCompressPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                multipartBodyParts.add(MultipartBody.Part.createFormData("imgFiles", file.getName(), requestBody));
            }
        }
        return HttpManager.getInstance().req(UserService.class).uploadImage(multipartBodyParts);
    }

    /**
     * The phone number, validation code and new password travel together in one request; newPwd
     * goes out exactly as the caller passed it, with no hashing or format check here.
     */
    public static Call getResetPwdCall(String phone, String validateCode, String newPwd) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("phone", phone);
        requestModel.putMap("validateCode", validateCode);
        requestModel.putMap("newPwd", newPwd);
        return HttpManager.getInstance().req(UserService.class).resetPwd(requestModel.getFinalRequestMap());
    }

    /**
     * The first argument, captchaPwd, is sent as oldLoginPwd and the second as newLoginPwd; both
     * go out unchanged and unchecked.
     */
    public static Call updateLoginPwd(String captchaPwd, String newPwd) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("oldLoginPwd", captchaPwd);
        requestModel.putMap("newLoginPwd", newPwd);
        return HttpManager.getInstance().req(UserService.class).updateLoginPwd(requestModel.getFinalRequestMap());
    }

    /**
     * Only asks for a code to be sent. Checking it happens in separate calls such as validateCode
     * and getTixiancommitData, which send the number under the key phone rather than phoneNumber.
     */
    public static Call getSendCodeCall(String phoneNum) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("phoneNumber", phoneNum);
        return HttpManager.getInstance().req(UserService.class).sendCode(requestModel.getFinalRequestMap());
    }

    /**
     * No parameters are added, so the request carries only what getFinalRequestMap returns for an
     * empty model.
     */
    public static Call getUserInfoCall() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(UserService.class).getUserInfo(requestModel.getFinalRequestMap());
    }

    /**
     * Puts the same single key as getUserTeamMoneyListCall; the two requests differ only in which
     * service method they reach.
     */
    public static Call getUserTeamCall(String type) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", type);
        return HttpManager.getInstance().req(UserService.class).getUserTeam(requestModel.getFinalRequestMap());
    }

    /**
     * Builds exactly the map getUserTeamCall builds and calls getUserTeamMoneyList instead, so a
     * change to that key has to be made in both methods.
     */
    public static Call getUserTeamMoneyListCall(String type) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", type);
        return HttpManager.getInstance().req(UserService.class).getUserTeamMoneyList(requestModel.getFinalRequestMap());
    }

    public static Call isLuxuryFriends(String phone) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("name", phone);
        return HttpManager.getInstance().req(UserService.class).isLuxuryFriends(requestModel.getFinalRequestMap());
    }

    /**
     * productId and productType are added only when StringUtil.isEmpty reports them non-empty, so
     * an empty one is left out of the map entirely. isCollect is put on every call, even when it
     * is null.
     */
    public static Call getCollectCall(String productId,String productType,String isCollect) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        if (!StringUtil.isEmpty(productId))
            requestModel.putMap("productId", productId);
        if (!StringUtil.isEmpty(productType))
            requestModel.putMap("productType", productType);

        requestModel.putMap("isCollect", isCollect);
        return HttpManager.getInstance().req(UserService.class).collect(requestModel.getFinalRequestMap());
    }

    /**
     * pageNo and pageSize are ints turned into decimal strings; page 2 with size 20 sends "2" and
     * "20". There is no range check, so zero or negative values pass straight through.
     */
    public static Call getTicketCall(String userId, int pageNo, int pageSize) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("pageNo", String.valueOf(pageNo));
        requestModel.putMap("pageSize", String.valueOf(pageSize));
        return HttpManager.getInstance().req(UserService.class).getTicket(requestModel.getFinalRequestMap());
    }

    /**
     * pageNo comes from pageNBean while pageSize is fixed at 1000, whatever page size the bean
     * itself holds. A null pageNBean throws NullPointerException at getPageNo.
     */
    public static Call getTicketMineCall(String isAvailable, PageNBean pageNBean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("available", isAvailable);
        requestModel.putMap("pageNo",String.valueOf(pageNBean.getPageNo()) );
        requestModel.putMap("pageSize", String.valueOf(1000));
        //需要根据是否可以用优惠券 选择参数
        return HttpManager.getInstance().req(UserService.class).getTicketMine(requestModel.getFinalRequestMap());
    }

    /**
     * Same request with pageNo fixed at "1" and pageSize at 1000, for callers that have no
     * PageNBean to pass.
     */
    public static Call getTicketMineCall(String isAvailable) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("available", isAvailable);
        requestModel.putMap("pageNo","1" );
        requestModel.putMap("pageSize", String.valueOf(1000));
        //需要根据是否可以用优惠券 选择参数
        return HttpManager.getInstance().req(UserService.class).getTicketMine(requestModel.getFinalRequestMap());
    }

    /**
     * otherUid is added only when agencyBean is non-null and takes that bean's userName; with a
     * null bean the key is left out of the map entirely.
     */
    public static Call getTicketModelCall(String teamId, String productType,String token,SearchAgencyBean agencyBean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("location",teamId );
        requestModel.putMap("payObject",productType );
        requestModel.putMap("totalMoney",token );
        if (agencyBean!=null)
            requestModel.putMap("otherUid",agencyBean.getUserName() );
        return HttpManager.getInstance().req(UserService.class).getTicketModel(requestModel.getFinalRequestMap());
    }

    /**
     * A single id per request; the result's shape is set by UserService.approveMsg, not here.
     */
    public static Call getApproveMsg(String userId){
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("id",userId);
        return HttpManager.getInstance().req(UserService.class).approveMsg(requestModel.getFinalRequestMap());
    }

    /**
     * Carries no parameters of its own; everything the request holds comes from getFinalRequestMap
     * for an empty model.
     */
    public static Call userSign() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(UserService.class).userSign(requestModel.getFinalRequestMap());
    }

    /**
     * Only builds the logout Call. Nothing here clears local session state such as
     * ObnoTorUtils.CURR_USER, so that is left to whoever handles the response.
     */
    public static Call logout() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(UserService.class).logout(requestModel.getFinalRequestMap());
    }
    /**
     * privacy goes out as a raw string, and it is the only value this request adds to the model.
     */
    public static Call setting(String privacy) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("privacy",privacy);
        return HttpManager.getInstance().req(UserService.class).setting(requestModel.getFinalRequestMap());
    }

    /**
     * All five arguments are already strings, so paging values arrive as text chosen by the caller
     * and are not checked. The status argument is sent under the key orderState.
     */
    public static Call getWorkOrder(String status, String userType, String coachType, String pageNo, String pageSize) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderState", status);
        requestModel.putMap("userType", userType);
        requestModel.putMap("coachType", coachType);
        requestModel.putMap("pageNo", pageNo);
        requestModel.putMap("pageSize", pageSize);
        return HttpManager.getInstance().req(UserService.class).getWorkOrder(requestModel.getFinalRequestMap());
    }

    /**
     * Takes the same five parameters as getWorkOrder, but status keeps its own key here and the
     * request reaches giftCardList instead.
     */
    public static Call giftCardList(String status, String userType, String coachType, String pageNo, String pageSize) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("status", status);
        requestModel.putMap("userType", userType);
        requestModel.putMap("coachType", coachType);
        requestModel.putMap("pageNo", pageNo);
        requestModel.putMap("pageSize", pageSize);
        return HttpManager.getInstance().req(UserService.class).giftCardList(requestModel.getFinalRequestMap());
    }

    /**
     * All four values are put even when null, and appointTime goes out with no format check here.
     */
    public static Call dealWorkOrder(String orderId, String type, String status, String appointTime) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderId", orderId);
        requestModel.putMap("orderNo", type);
        requestModel.putMap("stauts", status);
        requestModel.putMap("appointTime", appointTime);
        return HttpManager.getInstance().req(UserService.class).workOrderStatus(requestModel.getFinalRequestMap());
    }

    /**
     * Looks up one order by number and type; compare getShopOrderDetail and orderDetail, which
     * send orderNo alone to other service methods.
     */
    public static Call getOrderDetail(String orderId, String type) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderNo", orderId);
        requestModel.putMap("orderType", type);
        return HttpManager.getInstance().req(UserService.class).getOrderDetail(requestModel.getFinalRequestMap());
    }

    /**
     * The coach's id goes out as coachId, the same key addCourse and updateCourse use for the
     * coach.
     */
    public static Call getCoachCourses(String userId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("coachId", userId);
        return HttpManager.getInstance().req(UserService.class).getCoachCourses(requestModel.getFinalRequestMap());
    }

    /**
     * page and limit are converted with String.valueOf, so page 1 with limit 10 sends "1" and
     * "10".
     */
    public static Call getHopeListData(String userId, int page, int limit) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("hopeState", userId);
        requestModel.putMap("pageNo", String.valueOf(page));
        requestModel.putMap("pageSize", String.valueOf(limit));
        return HttpManager.getInstance().req(UserService.class).getHopeData(requestModel.getFinalRequestMap());
    }
    /**
     * No user key is added here; only the two paging values are sent.
     */
    public static Call getUserClassListData( int page, int limit) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("pageNo", String.valueOf(page));
        requestModel.putMap("pageSize", String.valueOf(limit));
        return HttpManager.getInstance().req(UserService.class).getUserYYClassData(requestModel.getFinalRequestMap());
    }

    /**
     * One order id per request, given as the caller's string.
     */
    public static Call getUserClassSignData( String orderId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderId", orderId);
        return HttpManager.getInstance().req(UserService.class).getUserClassSignData(requestModel.getFinalRequestMap());
    }
    /**
     * Sends the same five fields as courseSign from a UserSignBean. String.valueOf turns numeric
     * getter results into decimal text, and for an object getter that returns null it yields the
     * text "null". type is put as getUserType returns it.
     */
    public static Call getUserClassSignBtn(UserSignBean bean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("signId", String.valueOf(bean.getSignId()));
        requestModel.putMap("coachId", String.valueOf(bean.getCaochId()));
        requestModel.putMap("stuId", String.valueOf(bean.getStuId()));
        requestModel.putMap("orderId", String.valueOf(bean.getOrderId()));
        requestModel.putMap("type", bean.getUserType());
        return HttpManager.getInstance().req(UserService.class).getUserClassSignBtn(requestModel.getFinalRequestMap());
    }
    /**
     * Mirrors getUserClassSignBtn field for field but calls courseSign, so the mapping of these
     * five bean fields is duplicated in the two methods.
     */
    public static Call courseSign(UserSignBean bean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("signId", String.valueOf(bean.getSignId()));
        requestModel.putMap("coachId", String.valueOf(bean.getCaochId()));
        requestModel.putMap("stuId", String.valueOf(bean.getStuId()));
        requestModel.putMap("orderId", String.valueOf(bean.getOrderId()));
        requestModel.putMap("type", bean.getUserType());
        return HttpManager.getInstance().req(UserService.class).courseSign(requestModel.getFinalRequestMap());
    }
    /**
     * orderType and orderState are both put even when null, so a query for all orders depends on
     * how the model and server treat a null or empty value.
     */
    public static Call getUserOrderCenter(String userId, String orderType, String orderState, int page, int limit) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("orderType", orderType);
        requestModel.putMap("orderState", orderState);
        requestModel.putMap("pageSize", String.valueOf(limit));
        requestModel.putMap("pageNo", String.valueOf(page));
        return HttpManager.getInstance().req(UserService.class).getUserOrderCenter(requestModel.getFinalRequestMap());
    }

    /**
     * Same parameters as getUserOrderCenter but without a userId key.
     */
    public static Call getOrderByProxyUser(String orderType, String orderState, int page, int limit) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderType", orderType);
        requestModel.putMap("orderState", orderState);
        requestModel.putMap("pageSize", String.valueOf(limit));
        requestModel.putMap("pageNo", String.valueOf(page));
        return HttpManager.getInstance().req(UserService.class).getOrderByProxyUser(requestModel.getFinalRequestMap());
    }

    /**
     * Shop orders take no orderType; otherwise the layout matches getUserOrderCenter, with page
     * and limit turned into text.
     */
    public static Call getUserShopOrderCenter(String userId, String orderState, int page, int limit) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("orderState", orderState);
        requestModel.putMap("pageSize", String.valueOf(limit));
        requestModel.putMap("pageNo", String.valueOf(page));
        return HttpManager.getInstance().req(UserService.class).getUserShopOrderCenter(requestModel.getFinalRequestMap());
    }

    /**
     * page and limit are ints converted to their decimal text for pageNo and pageSize.
     */
    public static Call orderList(String courseCategory, String orderState, int page, int limit) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", courseCategory);
        requestModel.putMap("orderState", orderState);
        requestModel.putMap("pageSize", String.valueOf(limit));
        requestModel.putMap("pageNo", String.valueOf(page));
        return HttpManager.getInstance().req(UserService.class).orderList(requestModel.getFinalRequestMap());
    }

    /**
     * Free text goes out as feedback with no length or emptiness check here.
     */
    public static Call commitFeedBack(String content) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("feedback", content);
        return HttpManager.getInstance().req(UserService.class).commitFeedBack(requestModel.getFinalRequestMap());
    }

    /**
     * Uses a plain LinkedHashMap holding only receiver. Nothing from
     * ObnoTorRequestModel.getFinalRequestMap is merged in.
     */
    public static Call push(String receiver) {
        // A null receiver is still put, since LinkedHashMap accepts null values.
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("receiver",receiver);
        return HttpManager.getInstance().req(UserService.class).push(requestMap);
    }
    /**
     * The code travels as exclusiveNo, the same key initPwd sends.
     */
    public static Call getBandInvitationCodeCall(String invitationCode) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("exclusiveNo",invitationCode );
        return HttpManager.getInstance().req(UserService.class).setExclusiveNo(requestModel.getFinalRequestMap());
    }

    /**
     * Lists blocked users page by page; getaddblackData and getRemoveblackListData are the calls
     * that change that list.
     */
    public static Call getblackListData(String userId, int page, int limit) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("pageNo", String.valueOf(page));
        requestModel.putMap("pageSize", String.valueOf(limit));
        return HttpManager.getInstance().req(UserService.class).getblackListData(requestModel.getFinalRequestMap());
    }
    /**
     * Paging mirrors getblackListData: page and limit become the strings pageNo and pageSize.
     */
    public static Call getBanlaceWithdrawalListData(String userId, int page, int limit) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("pageNo", String.valueOf(page));
        requestModel.putMap("pageSize", String.valueOf(limit));
        return HttpManager.getInstance().req(UserService.class).getbanlceWithdrawalListData(requestModel.getFinalRequestMap());
    }
    /**
     * Adds userType on top of the paging that getBanlaceWithdrawalListData sends.
     */
    public static Call withdrawByType(String userId, int page, int limit,String userType) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("pageNo", String.valueOf(page));
        requestModel.putMap("pageSize", String.valueOf(limit));
        requestModel.putMap("userType", userType);
        return HttpManager.getInstance().req(UserService.class).withdrawByType(requestModel.getFinalRequestMap());
    }
    public static Call getBanlaceWithdrawalLoginPwddData( String loginPwd,String userId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userName", loginPwd);
        requestModel.putMap("userPwd", userId);
        return HttpManager.getInstance().req(UserService.class).getbanlceWithdrawalLoginPwddData(requestModel.getFinalRequestMap());
    }
    /**
     * All four values are sent unchanged as strings; no amount parsing or check happens here.
     */
    public static Call submitWithdrawal( String textMoney,String ordinaryIsChecked,String beneficialIsChecked,String userType) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userName", textMoney);
        requestModel.putMap("userPwd", ordinaryIsChecked);
        requestModel.putMap("userType", beneficialIsChecked);
        requestModel.putMap("amount", userType);
        return HttpManager.getInstance().req(UserService.class).submitWithdrawal(requestModel.getFinalRequestMap());
    }

    /**
     * Five card and identity fields are put without validation, so a number typed with spaces goes
     * out with those spaces.
     */
    public static Call getBanlaceWithdrawalCardData( String textMoney,String ordinaryIsChecked,String beneficialIsChecked,String banlceWithdrawalshuType,String userType) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("bankCard", textMoney);
        requestModel.putMap("iderName", ordinaryIsChecked);
        requestModel.putMap("idNumber", beneficialIsChecked);
        requestModel.putMap("phone", banlceWithdrawalshuType);
        requestModel.putMap("bankName", userType);
        return HttpManager.getInstance().req(UserService.class).getbanlceWithdrawalCardData(requestModel.getFinalRequestMap());
    }
    public static Call getBanlaceWithdrawalCheckdData( String userId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId ", userId);
        return HttpManager.getInstance().req(UserService.class).getBanlaceWithdrawalCheckdData(requestModel.getFinalRequestMap());
    }
    public static Call newTxBalance( String userId,String userName) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("userType", userName);
        return HttpManager.getInstance().req(UserService.class).newTxBalance(requestModel.getFinalRequestMap());
    }

    /**
     * Removal and addition send the same two keys, userId and byBlackId; only the service method
     * differs.
     */
    public static Call getRemoveblackListData( String userId,String userName) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("byBlackId", userName);
        return HttpManager.getInstance().req(UserService.class).getRemoveblackListData(requestModel.getFinalRequestMap());
    }
    /**
     * Same map as getRemoveblackListData, sent to getaddblackData.
     */
    public static Call getaddblackData( String userId,String userName) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("byBlackId", userName);
        return HttpManager.getInstance().req(UserService.class).getaddblackData(requestModel.getFinalRequestMap());
    }

    /**
     * Sends the same first two keys as report and adds type.
     */
    public static Call getJuBaoData( String userId,String userName,String withdrawal) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("beReportUserId", userId);
        requestModel.putMap("content", userName);
        requestModel.putMap("type", withdrawal);
        return HttpManager.getInstance().req(UserService.class).getJuBaoData(requestModel.getFinalRequestMap());
    }

    /**
     * A single target user goes out as friendId.
     */
    public static Call application(String userId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("friendId",userId);
        return HttpManager.getInstance().req(UserService.class).application(requestModel.getFinalRequestMap());
    }

    /**
     * pageSize is fixed at "10" while pageNo arrives from the caller already as a string.
     */
    public static Call commentList(String userId,String courseId,String pageNo) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("reviewerId",userId);
        requestModel.putMap("commentType",courseId);
        requestModel.putMap("pageNo",pageNo);
        requestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(UserService.class).commentList(requestModel.getFinalRequestMap());
    }

    /**
     * No parameters are added; the map is only the model's defaults.
     */
    public static Call getBalaceData() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(UserService.class).getBalanceData(requestModel.getFinalRequestMap());
    }
    /**
     * The type string is the only added parameter and is handed to putMap unchanged, even when
     * null.
     */
    public static Call getBalaceYuCunData(String type) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("type", type);
        return HttpManager.getInstance().req(UserService.class).getBalanceYuCunData(requestModel.getFinalRequestMap());
    }
    /**
     * newRecharge later sends an activity id under this same activityId key.
     */
    public static Call findActivityById(String type) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("activityId", type);
        return HttpManager.getInstance().req(UserService.class).findActivityById(requestModel.getFinalRequestMap());
    }
    /**
     * page and limit become pageNo and pageSize text, with no bounds check.
     */
    public static Call getbalanceRecordData(int page,int limit) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("pageNo",String.valueOf(page));
        requestModel.putMap("pageSize",String.valueOf(limit));
        return HttpManager.getInstance().req(UserService.class).getBalanceRecordData(requestModel.getFinalRequestMap());
    }
    /**
     * Same paging as getbalanceRecordData, plus the balance type sent as userType.
     */
    public static Call recordByType(int page,int limit,String banlaceType) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("pageNo",String.valueOf(page));
        requestModel.putMap("pageSize",String.valueOf(limit));
        requestModel.putMap("userType",banlaceType);
        return HttpManager.getInstance().req(UserService.class).recordByType(requestModel.getFinalRequestMap());
    }
    /**
     * Seven payment fields are put unconditionally, and cumulativeRecharge is sent as
     * isCumulativeRecharge. amount stays a string, so no rounding or currency arithmetic happens
     * here.
     */
    public static Call getbalanceRechargeData(String channel, String description,String amount,String subject, String body ,String teamId ,String cumulativeRecharge) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("channel",channel );
        requestModel.putMap("description",description );
        requestModel.putMap("amount",amount );
        requestModel.putMap("subject",subject );
        requestModel.putMap("isCumulativeRecharge",cumulativeRecharge );
        requestModel.putMap("body",body );
        requestModel.putMap("teamId",teamId );
        return HttpManager.getInstance().req(UserService.class).getBalanceRechargeData(requestModel.getFinalRequestMap());
    }
    /**
     * Same seven fields as getbalanceRechargeData plus activityId taken from id, sent to
     * newRecharge instead.
     */
    public static Call newRecharge(String channel, String description,String amount,String subject, String body ,String teamId ,String id,String cumulativeRecharge) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("channel",channel );
        requestModel.putMap("description",description );
        requestModel.putMap("amount",amount );
        requestModel.putMap("subject",subject );
        requestModel.putMap("isCumulativeRecharge",cumulativeRecharge );
        requestModel.putMap("body",body );
        requestModel.putMap("teamId",teamId );
        requestModel.putMap("activityId",id );
        return HttpManager.getInstance().req(UserService.class).newRecharge(requestModel.getFinalRequestMap());
    }
    /**
     * type, newPassword and unix are always put; jiuPassword and token only when TextUtils.isEmpty
     * is false, so a null or empty value leaves that key out. For example, an empty oldPassword
     * and a token "t1" yield type, newPassword, token and unix.
     */
    public static Call getenterPaypasswordBalaceData(String type, String oldPassword,String newPassword,String unix, String token ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("type",type );
        requestModel.putMap("newPassword",newPassword );
        if (!TextUtils.isEmpty( oldPassword ))
            requestModel.putMap("jiuPassword",oldPassword );
        if (!TextUtils.isEmpty( token  ))
            requestModel.putMap("token",token );
        requestModel.putMap("unix",unix );
        return HttpManager.getInstance().req(UserService.class).getenterPaypasswordBalaceData(requestModel.getFinalRequestMap());
    }
    /**
     * One order id per call, sent as orderId.
     */
    public static Call  getDeleterOrderIdData(String id) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderId",id );
        return HttpManager.getInstance().req(UserService.class).getdeleterOrderData(requestModel.getFinalRequestMap());
    }
    /**
     * Sends the same three keys, userId, orderId and orderType, as getcabcleReserveData; the two
     * differ only in the service method.
     */
    public static Call  getcancleOrderPayData( String id,String orderType,String storeOrderId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", id);
        requestModel.putMap("orderId", orderType);
        requestModel.putMap("orderType", storeOrderId);
        return HttpManager.getInstance().req(UserService.class).getnoPayOrderData(requestModel.getFinalRequestMap());
    }
    public static Call getcabcleReserveData(String userId,String orderType, String id ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("orderId", orderType);
        requestModel.putMap("orderType", id);
        return HttpManager.getInstance().req(UserService.class).getnoReserveOrderData(requestModel.getFinalRequestMap());
    }
    /**
     * Sends the efOrderId and shopOrderId pair that getcommitGoodsInfoData also sends.
     */
    public static Call getbeSureGoodsData(String orderId, String id ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("efOrderId", orderId);
        requestModel.putMap("shopOrderId", id);
        return HttpManager.getInstance().req(UserService.class).getYesGoodsOrderData(requestModel.getFinalRequestMap());
    }

    /**
     * Puts the same three keys as the two cancel methods above, sent to getYesReserveOrderData.
     */
    public static Call getbeSureReserveData(String userId, String orderId, String id ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", userId);
        requestModel.putMap("orderId", orderId);
        requestModel.putMap("orderType", id);
        return HttpManager.getInstance().req(UserService.class).getYesReserveOrderData(requestModel.getFinalRequestMap());
    }
    /**
     * All eleven fields are put on every call, including inviterId, ticketId and hopeId, even when
     * null; money and oldMoney are plain strings with no arithmetic done here.
     */
    public static Call getBusinessPayData(String channel, String description, String money, String type, String recipient, String hopeId,String ticketId,String oldMoney,String teamId,String remark,String inviterId ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("channel",channel );
        requestModel.putMap("description",description );
        requestModel.putMap("money",money );
        requestModel.putMap("type",type );
        requestModel.putMap("inviterId",inviterId );

        requestModel.putMap("hopeId",hopeId );
        requestModel.putMap("recipient",recipient );
        requestModel.putMap("ticketId",ticketId );
        requestModel.putMap("oldMoney",oldMoney );
        requestModel.putMap("teamId",teamId);
        requestModel.putMap("remark",remark);
        return HttpManager.getInstance().req(UserService.class).getBusinessPayData(requestModel.getFinalRequestMap());
    }
    /**
     * amount goes out as a string with no numeric check.
     */
    public static Call  updateOrder(String token,String userName ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderId",token );
        requestModel.putMap("amount",userName );
        return HttpManager.getInstance().req(UserService.class).updateOrder(requestModel.getFinalRequestMap());
    }
    public static Call  transferConfirm(String token, String money1, String type, String value ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("recipient", token);
        requestModel.putMap("oldMoney", money1);
        requestModel.putMap("ticketId",  type);
        requestModel.putMap("type", value);
        return HttpManager.getInstance().req(UserService.class).transferConfirm(requestModel.getFinalRequestMap());
    }
    public static Call  getCheckPayPwdData(String user_id, String price, String hope_id, String token) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId", user_id);
        requestModel.putMap("password", price);
        requestModel.putMap("unix", hope_id);
        requestModel.putMap("memberId", token);
        return HttpManager.getInstance().req(UserService.class).getCheckPayPwdData(requestModel.getFinalRequestMap());
    }
    /**
     * Both isBalanceAvailable overloads reach the same service method, isBalanceAvailable.
     */
    public static Call  isBalanceAvailable(String type) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderId",type );
        return HttpManager.getInstance().req(UserService.class).isBalanceAvailable(requestModel.getFinalRequestMap());
    }
    public static Call  isBalanceAvailable(String orderId, String type) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("type", type);
        return HttpManager.getInstance().req(UserService.class).isBalanceAvailable(requestModel.getFinalRequestMap());
    }
    public static Call  paySuccess(String token) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("rechargeId",token );
        return HttpManager.getInstance().req(UserService.class).payCallBack(requestModel.getFinalRequestMap());
    }


    /**
     * Unlike getTicketMineCall, both page number and page size come from the PageNBean; a null
     * bean throws NullPointerException.
     */
    public static Call  BondspointDetail(PageNBean pageN) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("pageNo",String.valueOf(pageN.getPageNo()) );
        requestModel.putMap("pageSize", String.valueOf(pageN.getPageSize()));
        return HttpManager.getInstance().req(UserService.class).getBondsappiontCallBack(requestModel.getFinalRequestMap());
    }


    /**
     * No parameters are added beyond the model's defaults.
     */
    public static Call  applicationClubList( ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();

        return HttpManager.getInstance().req(UserService.class).applicationClubList(requestModel.getFinalRequestMap());
    }

    /**
     * switchClubs and exitClub send the same clubId key; only the service method differs.
     */
    public static Call  switchClubs(String titleName ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("clubId",titleName);
        return HttpManager.getInstance().req(UserService.class).switchClubs(requestModel.getFinalRequestMap());
    }
    public static Call  exitClub(String titleName ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("clubId",titleName);
        return HttpManager.getInstance().req(UserService.class).exitClub(requestModel.getFinalRequestMap());
    }


    /**
     * orderType is the only value added; it is sent to getscoreAttrData.
     */
    public static Call  getOrderCenterCommentData(String orderType ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderType",orderType);
        return HttpManager.getInstance().req(UserService.class).getscoreAttrData(requestModel.getFinalRequestMap());
    }

    /**
     * All four values are put even when null; scorttype travels as evaluate.
     */
    public static Call  getOrderCenterCommitData(String orderType,String uid,String orderId,String scorttype ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderType",orderType);
        requestModel.putMap("userId",uid);
        requestModel.putMap("orderId",orderId);
        requestModel.putMap("evaluate",scorttype);
        return HttpManager.getInstance().req(UserService.class).getevaluateData(requestModel.getFinalRequestMap());
    }

    /**
     * Plain LinkedHashMap with the single key customerId. Nothing from ObnoTorRequestModel is
     * merged in.
     */
    public static Call getUserContacts(String  phone){
        Map<String, String> requestMap = new LinkedHashMap<>();
        requestMap.put("customerId",phone);
        return HttpManager.getInstance().req(UserService.class).getUserContacts(requestMap);
    }


    /**
     * String.valueOf on a String variable resolves to valueOf(Object), so a null orderId is sent
     * as the text "null" rather than as null.
     */
    public static Call getOrderCentertuiDinData(String orderId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderId",String.valueOf(orderId));
        return HttpManager.getInstance().req(UserService.class).gettuiDinData(requestModel.getFinalRequestMap());
    }



    public static Call getcommitGoodsInfoData(String orderId, String wuLiuNo, String time,String type) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("efOrderId",orderId);
        requestModel.putMap("shopOrderId",wuLiuNo );
        requestModel.putMap("wuLiuCompany",time );
        requestModel.putMap("huiTuiShipNo",type );
        return HttpManager.getInstance().req(UserService.class).getcommitGoodsInfoData(requestModel.getFinalRequestMap());
    }

    public static Call  report(String orderId, String mText ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("beReportUserId",orderId );
        requestModel.putMap("content",mText );
        return HttpManager.getInstance().req(UserService.class).report(requestModel.getFinalRequestMap());
    }


    /**
     * Uses the same validateCode and phone pair as validateCode, but reaches the service's
     * getTixiancommitCodeData.
     */
    public static Call getTixiancommitData(String validateCode, String phone) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("validateCode",validateCode );
        requestModel.putMap("phone",phone );
        return HttpManager.getInstance().req(UserService.class).getTixiancommitCodeData(requestModel.getFinalRequestMap());
    }

    /**
     * Page number and size both come from nBean, and a null bean throws NullPointerException; type
     * is sent as given.
     */
    public static Call getCollect(String type, PageNBean nBean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("type",type );
        requestModel.putMap("pageNo",String.valueOf(nBean.getPageNo()));
        requestModel.putMap("pageSize", String.valueOf(nBean.getPageSize()));
        return HttpManager.getInstance().req(UserService.class).getCollect(requestModel.getFinalRequestMap());
    }

    /**
     * No parameters of its own; the map is whatever the empty model yields.
     */
    public static Call getCommon() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(UserService.class).getCommon(requestModel.getFinalRequestMap());
    }

    /**
     * Same empty-model pattern as updateApp, aimed at the appVersion service method.
     */
    public static Call appVersion() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(UserService.class).appVersion(requestModel.getFinalRequestMap());
    }

    /**
     * Adds nothing to the model before calling chatLinkUrl.
     */
    public static Call chatLinkUrl() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(UserService.class).chatLinkUrl(requestModel.getFinalRequestMap());
    }

    /**
     * Sends orderNo alone, the same key orderDetail uses, but reaches getOrderDetails.
     */
    public static Call getShopOrderDetail(String orderSn) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderNo",orderSn);
        return HttpManager.getInstance().req(UserService.class).getOrderDetails(requestModel.getFinalRequestMap());
    }

    /**
     * Same single key as getShopOrderDetail, sent to orderDetail.
     */
    public static Call orderDetail(String orderNo) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderNo",orderNo);
        return HttpManager.getInstance().req(UserService.class).orderDetail(requestModel.getFinalRequestMap());
    }

    /**
     * Adds nothing to the model before calling updateApp.
     */
    public static Call updateApp() {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(UserService.class).updateApp(requestModel.getFinalRequestMap());
    }

    /**
     * This is the only method without a request map: fileURL is handed straight to the service, so
     * none of the values getFinalRequestMap would add are attached.
     */
    public static Call downloadFile(String fileURL) {
        return HttpManager.getInstance().req(UserService.class).downloadFileWithDynamicUrlSync(fileURL);
    }

    /**
     * Paging comes entirely from the PageNBean, converted with String.valueOf.
     */
    public static Call getVipcertification( PageNBean page) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("pageNo",String.valueOf(page.getPageNo()));
        requestModel.putMap("pageSize", String.valueOf(page.getPageSize()));
        return HttpManager.getInstance().req(UserService.class).getVipCertification(requestModel.getFinalRequestMap());
    }

    public static Call  cancel( String isAvailable) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("id",isAvailable );
        return HttpManager.getInstance().req(UserService.class).cancel(requestModel.getFinalRequestMap());
    }

    public static Call getPersonTeamBalanceCall(String orderId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("orderId",orderId );
        return HttpManager.getInstance().req(UserService.class).getOrderPayTeamfo(requestModel.getFinalRequestMap());
    }


    /**
     * exclusiveNo is the same key getBandInvitationCodeCall sends; userPwd goes out as passed.
     */
    public static Call initPwd(String exclusiveNo, String userPwd) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("exclusiveNo",exclusiveNo );
        requestModel.putMap("userPwd",userPwd );
        return HttpManager.getInstance().req(UserService.class).initPwd(requestModel.getFinalRequestMap());
    }

    /**
     * No parameters are added before calling exchange_info.
     */
    public static Call exchange_info( ) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        return HttpManager.getInstance().req(UserService.class).exchange_info(requestModel.getFinalRequestMap());
    }

    /**
     * exchangePoints carries the content string as given, with no numeric parsing here.
     */
    public static Call exchange(String content) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("exchangePoints",content);
        return HttpManager.getInstance().req(UserService.class).exchange(requestModel.getFinalRequestMap());
    }

    /**
     * All seven values are put even when null. siteOrderCheckUserType sends the same playDate,
     * playTime and player keys, so the check and the confirmation share that part of the map
     * layout.
     */
    public static Call siteOrdeConfirm(  String siteId,  String siteTime, String handtime,  String useTickets, String userNum, String phoneNum,String siteUserId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("siteId",siteId);
        requestModel.putMap("playDate",siteTime);
        requestModel.putMap("playTime",handtime);
        requestModel.putMap("siteUserId",siteUserId );
        requestModel.putMap("ticketId",useTickets);
        requestModel.putMap("includeGolfCar",userNum);
        requestModel.putMap("player",phoneNum);
        return HttpManager.getInstance().req(UserService.class).siteOrdeConfirm(requestModel.getFinalRequestMap());
    }

    /**
     * golfersId is sent only by this check; siteOrdeConfirm does not include it.
     */
    public static Call siteOrderCheckUserType(   String siteId, String golfersId,   String siteTime,      String phoneNum,    String handtime) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("siteId",siteId );
        requestModel.putMap("golfersId",golfersId);
        requestModel.putMap("playTime",handtime);
        requestModel.putMap("playDate",siteTime);
        requestModel.putMap("player",phoneNum);
        return HttpManager.getInstance().req(UserService.class).siteOrderCheckUserType(requestModel.getFinalRequestMap());
    }

    /**
     * userId is read from CURR_USER at call time, so this throws NullPointerException when no user
     * is set. approveStatus is always "0", and the other eleven values come from the bean
     * unchanged.
     */
    public static Call saveMemberApprove(ApproveCourseVIPParamBean bean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("userId",StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId()));
        requestModel.putMap("realname",bean.getRealName());
        requestModel.putMap("phoneNumber",bean.getPhoneNum());
        requestModel.putMap("clubId",bean.getClubId());
        requestModel.putMap("approveStatus","0");
        requestModel.putMap("approveImgDown",bean.getApproveImgDown());
        requestModel.putMap("clubMemberTypeId",bean.getClubMemberTypeId());
        requestModel.putMap("memberTreatmentTimes",bean.getMemberTreatmentTimes());
        requestModel.putMap("carryingGuestsTimes",bean.getCarryingGuestsTimes());
        requestModel.putMap("startDate",bean.getStartDate());
        requestModel.putMap("memberCard",bean.getMemberCard());
        requestModel.putMap("endDate",bean.getEndDate());
        requestModel.putMap("approveImgUp",bean.getApproveImgUp());
        return HttpManager.getInstance().req(UserService.class).saveMemberApprove(requestModel.getFinalRequestMap());
    }

    /**
     * Uses the same clubId key that saveMemberApprove fills from the bean's getClubId.
     */
    public static Call clubMemberType(String clubId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("clubId",clubId );
        return HttpManager.getInstance().req(UserService.class).clubMemberType(requestModel.getFinalRequestMap());
    }

}
