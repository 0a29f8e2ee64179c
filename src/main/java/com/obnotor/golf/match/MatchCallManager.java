/*
 * Turns screen inputs such as paging, ids, scores and release forms into unsent Retrofit calls on
 * MatchService, with one static factory per endpoint. Most factories fill a fresh
 * ObnoTorRequestModel and hand its final map to a form-encoded method, so no request state is kept
 * between calls. publishMatch and getMatchReplyCall instead read the current user from
 * ObnoTorUtils.CURR_USER and put their fields into a map of RequestBody parts plus a list of file
 * parts. Each call comes from HttpManager.getInstance().req(MatchService.class) and is returned as
 * a raw Call, so the payload type is set by the matching MatchService declaration.
 */
package com.obnotor.golf.match;

import android.util.ArrayMap;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.bean.MatchReleaseBean;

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
 * Builds the Retrofit calls for the match screens. Plain requests go through ObnoTorRequestModel
 * and are sent as form fields. The two calls that carry images build their multipart parts by hand
 * instead. Nothing here executes a call, so the caller enqueues or executes it and handles the
 * response.
 */
public class MatchCallManager {

    /**
     * 比赛首页
     */
    public static Call getMatchHomeCall(PageNBean  pageNBean){
        // A new model is created on every call rather than shared. Page number and size are sent
        // as decimal strings read from the PageNBean, so page 2 with size 10 becomes pageNo=2 and
        // pageSize=10.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        obnoTorRequestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return  HttpManager.getInstance().req(MatchService.class).getMatchData(obnoTorRequestModel.getFinalRequestMap());
    }
    /**
     * 获取比赛详情
     */
    public static Call getMatchDetailCall(String competitionId){
        // Sends only the competition id. getMatchDetailData parses the reply as MatchDetailBean.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionId", competitionId);
        return  HttpManager.getInstance().req(MatchService.class).getMatchDetailData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 获取比赛分类列表列表
     */
    public static Call getMatchListCall(String type, PageNBean pageNBean){
        // The type string is forwarded unchanged and is not checked here. It is sent next to the
        // same pageNo and pageSize pair as the home call.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("type", type);
        obnoTorRequestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        obnoTorRequestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return  HttpManager.getInstance().req(MatchService.class).getMatchListData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 获取比赛直播列表
     */
    public static Call getMatchLiveListCall(PageNBean  pageNBean){
        // Uses the same paging pair as the home call and posts it to competition/liveMatch.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        obnoTorRequestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return  HttpManager.getInstance().req(MatchService.class).getMatchLiveListData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 获取比赛资讯列表
     */
    public static Call getMatchInformationListCall(PageNBean  pageNBean){
        // Sends paging for the news list to news/matchNews.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        obnoTorRequestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return  HttpManager.getInstance().req(MatchService.class).getMatchInformationListData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     *资讯详情
     */
    public static Call getMatchInformationDetailCall(String matchNewsId){
        // The same matchNewsId field drives both this detail request and the like request below,
        // so both need the id taken from the list item.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("matchNewsId", matchNewsId);
        return  HttpManager.getInstance().req(MatchService.class).getMatchInformationDetailData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     *点赞
     */
    public static Call getMatchInformationDetailPariseCall(String matchNewsId){
        // Posts the news id to news/matchNewsLike. The reply payload is a plain String.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("matchNewsId", matchNewsId);
        return  HttpManager.getInstance().req(MatchService.class).getMatchInformationDetailPariseData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 比赛直播详情 /competition/competitionDetails
     */
    public static Call getMatchLiveBroadcastCall(PageNBean pageNBean,String competitionId){
        // Posts to the same competition/competitionDetails path as getMatchDetailCall, but adds
        // pageNo and pageSize so the live page can page through its content.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionId", competitionId);
        obnoTorRequestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        obnoTorRequestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return  HttpManager.getInstance().req(MatchService.class).getMatchLiveBroadcastData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 删除比赛直播评论 /competition/delComment
     */
    public static Call deleteMatchComment(String competitionId,String commentId){
        // Names the comment by two separate form fields, the competition id and the comment id.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionId", competitionId);
        obnoTorRequestModel.putMap("commentId", commentId);
        return  HttpManager.getInstance().req(MatchService.class).deleteMatchComment(obnoTorRequestModel.getFinalRequestMap());
    }
    /**
     * 发布比赛：competition/issueCompetition*/
    public static Call getMatchReleaseCall(String competitionFileUpload){
        // Form-encoded counterpart of publishMatch on the same competition/issueCompetition path.
        // Here competitionFileUpload is one text field holding whatever string the caller built,
        // not file parts.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionFileUpload", competitionFileUpload);
        return  HttpManager.getInstance().req(MatchService.class).getMatchMatchReleaseData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 获取比赛参赛列表 /apply/matchApplyList
     */
    public static Call getMatchEntrollListCall(PageNBean pageNBean){
        // Sends the same paging pair as the home call, to apply/matchApplyList.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        obnoTorRequestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return  HttpManager.getInstance().req(MatchService.class).getMatchEntrollListData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 获取比赛发布列表 /competition/beforCompetitions
     */
    public static Call getMatchReleaseListCall(PageNBean pageNBean){
        // Sends the same paging pair to competition/beforCompetitions. Each page item is parsed as
        // MatchReleaseBean.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        obnoTorRequestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return  HttpManager.getInstance().req(MatchService.class).getMatchReleaseListData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 获取赛程列表 competition/competitionScheme
     */
    public static Call getMatchPlanListCall(String competitionMainId){
        // Keys the request on competitionMainId rather than competitionId. The reply is a plain
        // List, not a PageNBean page.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionMainId", competitionMainId);
        return  HttpManager.getInstance().req(MatchService.class).getMatchPlanListData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 比赛发布比赛信息（包含图片）
     */
    public static Call publishMatch(MatchReleaseBean matchReleaseBean) {
        // This is built by hand instead of through ObnoTorRequestModel because the multipart call
        // takes RequestBody parts rather than strings. That is why the uid and sid of
        // ObnoTorUtils.CURR_USER are put in here directly.
        Map<String, RequestBody> bodyHashMap = new ArrayMap<String, RequestBody>();
        // uid and sid pass through StringUtil.getNotNullStr before conversion. The bean fields
        // below are handed to convertToRequestBody exactly as the bean returns them.
        bodyHashMap.put("uid", ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUid())));
        bodyHashMap.put("sid", ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getSid())));
        bodyHashMap.put("publicCompany", ObnoTorUtils.convertToRequestBody(matchReleaseBean.getPublicCompany()));
        bodyHashMap.put("contactor", ObnoTorUtils.convertToRequestBody(matchReleaseBean.getContactor()));
        bodyHashMap.put("phone", ObnoTorUtils.convertToRequestBody(matchReleaseBean.getPhone()));
        bodyHashMap.put("name", ObnoTorUtils.convertToRequestBody(matchReleaseBean.getName()));
        bodyHashMap.put("startDate", ObnoTorUtils.convertToRequestBody(matchReleaseBean.getStartDate()));
        bodyHashMap.put("siteName", ObnoTorUtils.convertToRequestBody(matchReleaseBean.getSiteName()));
        // Numeric and flag fields are turned into text with String.valueOf, so the server receives
        // their string form.
        bodyHashMap.put("estimatedMoney", ObnoTorUtils.convertToRequestBody(String.valueOf(matchReleaseBean.getEstimatedMoney())));
        bodyHashMap.put("estimatedPersons", ObnoTorUtils.convertToRequestBody(String.valueOf(matchReleaseBean.getEstimatedPersons())));
        // The type part is always the constant "1", whatever the bean holds.
        bodyHashMap.put("type", ObnoTorUtils.convertToRequestBody("1"));
        bodyHashMap.put("signGift", ObnoTorUtils.convertToRequestBody(String.valueOf(matchReleaseBean.getSignGift())));
        bodyHashMap.put("prize", ObnoTorUtils.convertToRequestBody(String.valueOf(matchReleaseBean.getPrize())));
        bodyHashMap.put("dinner", ObnoTorUtils.convertToRequestBody(String.valueOf(matchReleaseBean.getDinner())));
        bodyHashMap.put("remarks", ObnoTorUtils.convertToRequestBody(matchReleaseBean.getRemarks()));

        // Each file gets its own part under the same name, competitionFileUpload, so several
        // images arrive as repeated fields. When the bean has no files the list stays empty and
        // only the text parts are sent.
        List<MultipartBody.Part> files = new ArrayList<>();
        if (!CollectionUtil.isEmpty(matchReleaseBean.getUpdateFiles())) {
            for (File file : matchReleaseBean.getUpdateFiles()) {
                // Each file body is labelled multipart/form-data rather than an image type. OkHttp
                // reads the file when the request body is written, not when the part is built
                // here.
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                //name:后台接收图片流的参数名 file.getName():文件名
                MultipartBody.Part partBody =
                        MultipartBody.Part.createFormData("competitionFileUpload", file.getName(), fileBody);
                files.add(partBody);
            }
        }
        // The part map and the file list go to the @Multipart publishMatch method on MatchService.
        return HttpManager.getInstance().req(MatchService.class).publishMatch(bodyHashMap, files);
    }

    /**
     *apply/applyMessage*/
    public static Call getApplyMessage(String competitionId){
        // Posts to apply/applyMessage and parses the payload as MatchApplyMessage.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionId", competitionId);
        return  HttpManager.getInstance().req(MatchService.class).getApplyMessage(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * Builds the same request as getApplyMessage but goes through getapplyMessage, whose payload
     * type is MatchTeamBean. Choose the factory whose bean the screen reads.
     */
    public static Call getapplyMessage(String competitionId){
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionId", competitionId);
        return  HttpManager.getInstance().req(MatchService.class).getapplyMessage(obnoTorRequestModel.getFinalRequestMap());
    }


    /**
     * 获取比赛订单信息详情 /apply/applyOrderDetails
     */
    public static Call getMatchEntrollInfoDetailCall(String orderId){
        // Looks up the order details by orderId alone.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("orderId", orderId);
        return  HttpManager.getInstance().req(MatchService.class).getMatchEntrollInfoDetailData(obnoTorRequestModel.getFinalRequestMap());
    }


    /**
     * 比赛参赛申请
     */
    public static Call applyMatchOrder(Map<String, String> request) {
        // Copies every entry of the caller's map into the model in the map's iteration order. Each
        // pair is logged at error level under the tag update. An empty map adds no fields of its
        // own.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        for (Map.Entry<String, String> e : request.entrySet()) {
            Log.e("update", "call = " + e.getKey() + " " + e.getValue());
            obnoTorRequestModel.putMap(e.getKey(), e.getValue());
        }
        return HttpManager.getInstance().req(MatchService.class).applyMatchOrder(obnoTorRequestModel.getFinalRequestMap());
    }


    /**
     * 比赛直播发布内容（包含图片）
     */
    public static Call getMatchReplyCall(String content, List<LocalMedia> selectedImages,String competitionId) {
        // Builds a HashMap of parts. uid, sid and userId come from ObnoTorUtils.CURR_USER, with
        // getNotNullStr applied. content and competitionId are converted as passed.
        Map<String, RequestBody> bodyHashMap = new HashMap<String, RequestBody>();
        bodyHashMap.put("uid", ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUid())));
        bodyHashMap.put("sid", ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getSid())));
        bodyHashMap.put("userId",ObnoTorUtils.convertToRequestBody(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUserId())));
        bodyHashMap.put("content", ObnoTorUtils.convertToRequestBody(content));
        bodyHashMap.put("competitionId", ObnoTorUtils.convertToRequestBody(competitionId));

        // Without a current location, the city, lng and lat parts are still sent as empty strings.
        // The same part names are therefore present in both branches.
        if (ObnoTorUtils.getCurrLocation() != null) {
            bodyHashMap.put("city", ObnoTorUtils.convertToRequestBody(ObnoTorUtils.getCurrLocation().getCity()));
            bodyHashMap.put("lng", ObnoTorUtils.convertToRequestBody(ObnoTorUtils.getCurrLocation().getLongitude()));
            bodyHashMap.put("lat", ObnoTorUtils.convertToRequestBody(ObnoTorUtils.getCurrLocation().getLatitude()));
        } else {
            bodyHashMap.put("city", ObnoTorUtils.convertToRequestBody(""));
            bodyHashMap.put("lng", ObnoTorUtils.convertToRequestBody(""));
            bodyHashMap.put("lat", ObnoTorUtils.convertToRequestBody(""));
        }
        List<MultipartBody.Part> files = new ArrayList<>();
        // Opens each LocalMedia path as a File and sends it as a matchLiveFile part under its own
        // file name. An empty selection sends no file parts.
        for (LocalMedia localMedia : selectedImages) {
            File file = new File(localMedia.getPath());
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            //name:后台接收图片流的参数名 file.getName():文件名
            MultipartBody.Part partBody =
                    MultipartBody.Part.createFormData("matchLiveFile", file.getName(), fileBody);
            files.add(partBody);
            // The value is the media width and height joined by a comma, so 1080 and 1920 give
            // 1080,1920. With no images selected, this key is never set.
            bodyHashMap.put("widthandheight", ObnoTorUtils.convertToRequestBody(localMedia.getWidth()+","+localMedia.getHeight()));

        }
        // Goes to the multipart competition/liveIssueComment endpoint through getMatchFabuData.
        return HttpManager.getInstance().req(MatchService.class).getMatchFabuData(bodyHashMap, files);
    }

    /**
     * 退赛原因 /apply/refundReason
     */
    public static Call getMatchbackResionCall(String competitionId){
        // Fetches withdrawal reasons per competition. They come back as a list of
        // MatchWithdrawResonBean.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionId", competitionId);
        return  HttpManager.getInstance().req(MatchService.class).getMatchbackResionData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 获取本人球队列表
     */
    public static Call getTeams(){
        // Adds no fields of its own: the model is created empty and its final map is sent as is to
        // team/oneSelfTeam.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        return  HttpManager.getInstance().req(MatchService.class).getTeams(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 退赛接口提交 /apply/refundMatch
     */
    public static Call getMatchbackResionCommitCall(String orderId,String userId,String reasonId,String other){
        // Sends all four values as separate form fields, with other next to the chosen reasonId.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("orderId", orderId);
        obnoTorRequestModel.putMap("userId", userId);
        obnoTorRequestModel.putMap("reasonId", reasonId);
        obnoTorRequestModel.putMap("other", other);
        return  HttpManager.getInstance().req(MatchService.class).getMatchbackResionCommitData(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     *记分
     */
    public static Call getPlayerMember(String competitionId){
        // Posts the competition id to match/recordScore. The payload is MatchScoreMembers, the
        // same type checkSecKey returns.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionId", competitionId);
        return  HttpManager.getInstance().req(MatchService.class).getPlayerMember(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     *checkSecKey
     */
    public static Call checkSecKey(String competitionId,String secKey){
        // Pairs the key with its competition id and posts both to match/checkSecKey.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionId", competitionId);
        obnoTorRequestModel.putMap("secKey", secKey);
        return  HttpManager.getInstance().req(MatchService.class).checkSecKey(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     *记分页面消息/match/recordScoreMsg */
    public static Call getRecordScoreMsg(String competitionId,String holeId,String memberIds){
        // memberIds is passed as one string, the same field chooseMember sends, so both calls need
        // it in the same form.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionId", competitionId);
        obnoTorRequestModel.putMap("holeId", holeId);
        obnoTorRequestModel.putMap("memberIds", memberIds);
        return  HttpManager.getInstance().req(MatchService.class).getRecordScoreMsg(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     *选择成员 /match/chooseMember */
    public static Call chooseMember(String competitionId,String memberId,String memberName,String memberIds){
        // Sends the chosen member's id and name together with the memberIds string.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionId", competitionId);
        obnoTorRequestModel.putMap("memberId", memberId);
        obnoTorRequestModel.putMap("memberName", memberName);
        obnoTorRequestModel.putMap("memberIds", memberIds);
        return  HttpManager.getInstance().req(MatchService.class).chooseMember(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     *提交分数 /match/submitScore */
    public static Call commitScore(String submitScores){
        // All scores travel as one string in the single submitScores field, built by the caller.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("submitScores", submitScores);
        return  HttpManager.getInstance().req(MatchService.class).commitScore(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     *后板获取分数 /match/scorerSubmitScore */
    public static Call getScore(String competitionId){
        // Reads one competition's scores back from match/scorerSubmitScore as a
        // MemberScoreResultBean.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("competitionId", competitionId);
        return  HttpManager.getInstance().req(MatchService.class).getScore(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * /competition/recommendMatchList
     */
    public static Call getRecommendMatchs(PageNBean pageNBean){
        // Paged like the home call and posted to competition/recommendMatchList.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("pageNo", String.valueOf(pageNBean.getPageNo()));
        obnoTorRequestModel.putMap("pageSize", String.valueOf(pageNBean.getPageSize()));
        return  HttpManager.getInstance().req(MatchService.class).getRecommendMatchs(obnoTorRequestModel.getFinalRequestMap());
    }
}
