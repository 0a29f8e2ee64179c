/*
 * Declares the scoring backend's endpoints for Retrofit. Every method sends a form-encoded POST
 * whose body fields come from the given String map, and returns an unexecuted Call whose body is
 * parsed as a BaseResponseModel wrapping the payload type. The paths are relative, so Retrofit
 * resolves them against the configured base URL. Three methods use personBill/ paths
 * (getMatchBillTotal, updateBill, myPersonBillDetail) and all others use personMatch/. Nothing is
 * sent until a returned Call is executed or enqueued, and a Call instance runs only once, so a
 * retry needs clone(). The payload types match the parameters of the view callbacks in
 * presenter/view.
 */
package com.obnotor.golf.scoring.service;

import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.scoring.bean.AddListBean;
import com.obnotor.golf.scoring.bean.BillBean;
import com.obnotor.golf.scoring.bean.BillTotalBean;
import com.obnotor.golf.scoring.bean.CourtBean;
import com.obnotor.golf.scoring.bean.FieldBean;
import com.obnotor.golf.scoring.bean.GameRecordBean;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.ListBean;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.scoring.bean.PlatformBean;
import com.obnotor.golf.scoring.bean.PlayScoringBean;
import com.obnotor.golf.scoring.bean.ScoringBean;
import com.obnotor.golf.scoring.bean.SmallBillBean;
import com.obnotor.golf.scoring.bean.TeamBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getUpdateInsert and getUpdatel both post to personMatch/update but declare different payloads,
 * IntentBean and String. The method the caller picks therefore decides how the converter parses
 * that one endpoint's reply. Each map entry becomes a form field, and Retrofit URL-encodes both
 * keys and values. A null map, a null key or a null value is rejected with an exception when the
 * request is built, not when the method is called. Mutating calls such as getDeleteGame,
 * updateBill, getChangeJuan and getChangeHolePlay return only a String inside BaseResponseModel.
 */
public interface CourtService {

    /**
     * 球场
     */
    @FormUrlEncoded
    @POST("personMatch/site")
    Call<BaseResponseModel<List<CourtBean>>> getSite(@FieldMap Map<String, String> maps);

    /**
     * 用户搜索
     */
    @FormUrlEncoded
    @POST("personMatch/findAppUser")
    Call<BaseResponseModel<List<PersonnelBean>>> getFindAppUser(@FieldMap Map<String, String> maps);

    /**
     * 高尔夫球手
     */
    @FormUrlEncoded
    @POST("personMatch/getGolfers")
    Call<BaseResponseModel<List<PersonnelBean>>> getGolfers(@FieldMap Map<String, String> maps);

    /**
     * 半场成绩
     */
    @FormUrlEncoded
    @POST("personMatch/half")
    Call<BaseResponseModel<List<FieldBean>>> getHalf(@FieldMap Map<String, String> maps);

    /**
     * 分组
     */
    @FormUrlEncoded
    @POST("personMatch/teamGolfers")
    Call<BaseResponseModel<List<TeamBean>>> getTeamGolfers(@FieldMap Map<String, String> maps);

    /**
     * 成绩
     */
    @FormUrlEncoded
    @POST("personMatch/achievement")
    Call<BaseResponseModel<ScoringBean>> getAchievement(@FieldMap Map<String, String> maps);

    /**
     * 详情
     */
    @FormUrlEncoded
    @POST("personMatch/matchDetail")
    Call<BaseResponseModel<IntentBean>> getMatchDetail(@FieldMap Map<String, String> maps);

    /**
     * 创建比赛
     */
    @FormUrlEncoded
    @POST("personMatch/insert")
    Call<BaseResponseModel<IntentBean>> getInsert(@FieldMap Map<String, String> maps);

    /**
     * 修改比赛
     */
    @FormUrlEncoded
    @POST("personMatch/update")
    Call<BaseResponseModel<IntentBean>> getUpdateInsert(@FieldMap Map<String, String> maps);

    /**
     * 平台和球童
     */
    @FormUrlEncoded
    @POST("personMatch/platformAndGolfers")
    Call<BaseResponseModel<List<PlatformBean>>> getPlatform(@FieldMap Map<String, String> maps);

    /**
     * 参赛比赛列表
     */
    @FormUrlEncoded
    @POST("personMatch/getJoin")
    Call<BaseResponseModel<List<ListBean>>> getJoin(@FieldMap Map<String, String> maps);

    /**
     * 创建赛事比赛
     */
    @FormUrlEncoded
    @POST("personMatch/createMatchGame")
    Call<BaseResponseModel<String>> getCreateMatchGame(@FieldMap Map<String, String> maps);

    /**
     * 删除比赛
     */
    @FormUrlEncoded
    @POST("personMatch/deleteGame")
    Call<BaseResponseModel<String>> getDeleteGame(@FieldMap Map<String, String> maps);

    /**
     * 开球比赛列表
     */
    @FormUrlEncoded
    @POST("personMatch/getForConceal")
    Call<BaseResponseModel<List<ListBean>>> getForConceal(@FieldMap Map<String, String> maps);

    /**
     * 设置赛事比赛
     */
    @FormUrlEncoded
    @POST("personMatch/getMatchGameList")
    Call<BaseResponseModel<AddListBean>> getMatchGameList(@FieldMap Map<String, String> maps);

    /**
     * 修改比赛
     */
    @FormUrlEncoded
    @POST("personMatch/update")
    Call<BaseResponseModel<String>> getUpdatel(@FieldMap Map<String, String> maps);

    /**
     * 比赛列表
     */
    @FormUrlEncoded
    @POST("personMatch/gameList")
    Call<BaseResponseModel<List<PlayScoringBean>>> getGameList(@FieldMap Map<String, String> maps);

    /**
     * 修改比赛裁判
     */
    @FormUrlEncoded
    @POST("personMatch/updateRef")
    Call<BaseResponseModel<String>> getUpdateRef(@FieldMap Map<String, String> maps);

    /**
     * 常用比赛列表
     */
    @FormUrlEncoded
    @POST("personMatch/gameListForUser")
    Call<BaseResponseModel<List<PlayScoringBean>>> getGameListForUser(@FieldMap Map<String, String> maps);

    /**
     * 获取比赛结果
     */
    @FormUrlEncoded
    @POST("personMatch/getGameResult")
    Call<BaseResponseModel<GameRecordBean>> getGameResult(@FieldMap Map<String, String> maps);

    /**
     * 设置个人赛事账单合计
     */
    @FormUrlEncoded
    @POST("personBill/getBillTotal")
    Call<BaseResponseModel<BillTotalBean>> getMatchBillTotal(@FieldMap Map<String, String> maps);

    /**
     * 修改账单
     */
    @FormUrlEncoded
    @POST("personBill/updateBill")
    Call<BaseResponseModel<String>> updateBill(@FieldMap Map<String, String> maps);

    /**
     * 根据每洞统计比赛结果
     */
    @FormUrlEncoded
    @POST("personMatch/getGameResultByHole")
    Call<BaseResponseModel<List<BillBean>>> getGameResultByHole(@FieldMap Map<String, String> maps);

    /**
     * 修改比赛结果
     */
    @FormUrlEncoded
    @POST("personMatch/updateGameResult")
    Call<BaseResponseModel<String>> updateGameResult(@FieldMap Map<String, String> maps);

    /**
     * 切换卷
     */
    @FormUrlEncoded
    @POST("personMatch/changeJuan")
    Call<BaseResponseModel<String>> getChangeJuan(@FieldMap Map<String, String> maps);

    /**
     * 跳洞开球
     */
    @FormUrlEncoded
    @POST("personMatch/changeHolePlay")
    Call<BaseResponseModel<String>> getChangeHolePlay(@FieldMap Map<String, String> maps);

    /**
     * 小结账
     */
    @FormUrlEncoded
    @POST("personBill/myPersonBillDetail")
    Call<BaseResponseModel<SmallBillBean>> myPersonBillDetail(@FieldMap Map<String, String> maps);

}
