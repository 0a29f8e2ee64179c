/*
 * Declares the match endpoints as a Retrofit interface, where every method is a POST whose
 * relative path Retrofit resolves against its configured base URL. Form-encoded methods take a
 * FieldMap whose string entries become body fields. getMatchFabuData and publishMatch are
 * multipart and take a map of named RequestBody parts plus a list of file parts. Every method
 * returns a Call of BaseResponseModel wrapping the type the reply is parsed into: a single bean, a
 * List or a PageNBean page. MatchCallManager builds the arguments and gets the implementation
 * through HttpManager.getInstance().req(MatchService.class).
 */
package com.obnotor.golf.match;

import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.match.bean.MatchApplyMessage;
import com.obnotor.golf.match.bean.MatchBean;
import com.obnotor.golf.match.bean.MatchDetailBean;
import com.obnotor.golf.match.bean.MatchHomeBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.match.bean.MatchInformationBean;
import com.obnotor.golf.match.bean.MatchOrderInfoDetailBean;
import com.obnotor.golf.match.bean.MatchRecordSoreBean;
import com.obnotor.golf.match.bean.MatchReleaseBean;
import com.obnotor.golf.match.bean.MatchScoreMembers;
import com.obnotor.golf.match.bean.MatchTeamBean;
import com.obnotor.golf.match.bean.MatchWithdrawResonBean;
import com.obnotor.golf.match.bean.MemberScoreResultBean;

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
 * Several paths are shared. competition/competitionDetails backs both getMatchDetailData and
 * getMatchLiveBroadcastData. competition/issueCompetition backs the multipart publishMatch and the
 * form-encoded getMatchMatchReleaseData. apply/applyMessage backs two methods. Changing a path or
 * payload type here changes what every caller of the matching MatchCallManager factory receives.
 * Parameter names do not reach the request; only the annotations and the map keys do.
 */
public interface MatchService {

    //参赛流程

    // competition/competitionIndex   比赛首页


    @FormUrlEncoded
    @POST("competition/competitionIndex")
    Call<BaseResponseModel<MatchHomeBean>> getMatchData(@FieldMap Map<String, String> parma);


    // competition/competitionDetails   比赛详情
    @FormUrlEncoded
    @POST("competition/competitionDetails")
    Call<BaseResponseModel<MatchDetailBean>> getMatchDetailData(@FieldMap Map<String, String> parma);

    // 比赛列表

    @FormUrlEncoded
    @POST("")
    Call<BaseResponseModel<PageNBean<MatchBean>>> getMatchListData(@FieldMap Map<String, String> parma);

    // 比赛直播页面
    @FormUrlEncoded
    @POST("competition/liveMatch")
    Call<BaseResponseModel<PageNBean<MatchHomeListBean>>> getMatchLiveListData(@FieldMap Map<String, String> parma);

    //   /news/matchNews      资讯列表

    @FormUrlEncoded
    @POST("news/matchNews")
    Call<BaseResponseModel<PageNBean<MatchInformationBean>>> getMatchInformationListData(@FieldMap Map<String, String> parma);


    //资讯详情
    @FormUrlEncoded
    @POST("news/matchNewsDetails")
    Call<BaseResponseModel<MatchInformationBean>> getMatchInformationDetailData(@FieldMap Map<String, String> parma);

    //点赞
    @FormUrlEncoded
    @POST("news/matchNewsLike")
    Call<BaseResponseModel<String>> getMatchInformationDetailPariseData(@FieldMap Map<String, String> parma);


    // 比赛直播详情

    @FormUrlEncoded
    @POST("competition/competitionDetails")
    Call<BaseResponseModel<MatchDetailBean>> getMatchLiveBroadcastData(@FieldMap Map<String, String> parma);

    // 删除比赛直播页面的评论
    @FormUrlEncoded
    @POST("competition/delComment")
    Call<BaseResponseModel<String>> deleteMatchComment(@FieldMap Map<String, String> parma);


    //获取参赛开关
    @FormUrlEncoded
    @POST("")
    Call<BaseResponseModel<String>> getMatchInputKeyData(@FieldMap Map<String, String> parma);

    //发布比赛直播图文
    @Multipart
    @POST("competition/liveIssueComment")
    Call<BaseResponseModel<String>> getMatchFabuData(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

    // 比赛参赛列表
    @FormUrlEncoded
    @POST("apply/matchApplyList")
    Call<BaseResponseModel<PageNBean<MatchHomeListBean>>> getMatchEntrollListData(@FieldMap Map<String, String> parma);

    // /apply/applyOrderDetails       比赛完整信息页
    @FormUrlEncoded
    @POST("apply/applyOrderDetails")
    Call<BaseResponseModel<MatchOrderInfoDetailBean>> getMatchEntrollInfoDetailData(@FieldMap Map<String, String> request);

    // /competition/issueCompetition       发布比赛
    @Multipart
    @POST("competition/issueCompetition")
    Call<BaseResponseModel<String>> publishMatch(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

    // /apply/applyMatch  比赛报名
    @FormUrlEncoded
    @POST("apply/applyMatch")
    Call<BaseResponseModel<String>> applyMatchOrder(@FieldMap Map<String, String> request);



    // /apply/refundReason   退赛原因
    @FormUrlEncoded
    @POST("apply/refundReason")
    Call<BaseResponseModel<List<MatchWithdrawResonBean>>> getMatchbackResionData(@FieldMap Map<String, String> request);

    // apply/applyMessage   退赛发起后信息
    @FormUrlEncoded
    @POST("apply/applyMessage")
    Call<BaseResponseModel<MatchApplyMessage>> getApplyMessage(@FieldMap Map<String, String> request);

    /**
     * Uses the same path and field map as getApplyMessage, but parses the body as MatchTeamBean
     * instead of MatchApplyMessage. The two methods therefore send identical requests and differ
     * only in how the reply is read.
     */
    @FormUrlEncoded
    @POST("apply/applyMessage")
    Call<BaseResponseModel<MatchTeamBean>> getapplyMessage(@FieldMap Map<String, String> request);

    // apply/refundMatch   比赛退赛提交
    @FormUrlEncoded
    @POST("apply/refundMatch")
    Call<BaseResponseModel<String>> getMatchbackResionCommitData(@FieldMap Map<String, String> request);

    //获取本人球队列表
    @FormUrlEncoded
    @POST("team/oneSelfTeam")
    Call<BaseResponseModel<List<MyTeamBean>>> getTeams(@FieldMap Map<String, String> request);

    //记分
    @FormUrlEncoded
    @POST("match/recordScore")
    Call<BaseResponseModel<MatchScoreMembers>> getPlayerMember(@FieldMap Map<String, String> request);

    //密钥
    @FormUrlEncoded
    @POST("match/checkSecKey")
    Call<BaseResponseModel<MatchScoreMembers>> checkSecKey(@FieldMap Map<String, String> request);

    //记分页面消息/match/recordScoreMsg
    @FormUrlEncoded
    @POST("match/recordScoreMsg")
    Call<BaseResponseModel<MatchRecordSoreBean>> getRecordScoreMsg(@FieldMap Map<String, String> request);

    //选择成员
    @FormUrlEncoded
    @POST("match/chooseMember")
    Call<BaseResponseModel<String>> chooseMember(@FieldMap Map<String, String> request);

    //提交分数 /match/submitScore
    @FormUrlEncoded
    @POST("match/submitScore")
    Call<BaseResponseModel<String>> commitScore(@FieldMap Map<String, String> request);

    //后板获取分数 /match/scorerSubmitScore
    @FormUrlEncoded
    @POST("match/scorerSubmitScore")
    Call<BaseResponseModel<MemberScoreResultBean>> getScore(@FieldMap Map<String, String> request);

    //获取参赛列表 /competition/beforCompetitions
    @FormUrlEncoded
    @POST("competition/beforCompetitions")
    Call<BaseResponseModel<PageNBean<MatchReleaseBean>>> getMatchReleaseListData(@FieldMap Map<String, String> request);

    //获取赛程列表 /competition/competitionScheme
    @FormUrlEncoded
    @POST("competition/competitionScheme")
    Call<BaseResponseModel<List<MatchReleaseBean>>> getMatchPlanListData(@FieldMap Map<String, String> request);

    //发布比赛 /competition/issueCompetition
    @FormUrlEncoded
    @POST("competition/issueCompetition")
    Call<BaseResponseModel<String>> getMatchMatchReleaseData(@FieldMap Map<String, String> request);

    // competition/recommendMatchList
    @FormUrlEncoded
    @POST("competition/recommendMatchList")
    Call<BaseResponseModel<PageNBean<MatchHomeListBean>>> getRecommendMatchs(@FieldMap Map<String, String> request);


}
