/*
 * Retrofit interface whose methods each POST a form-encoded field map to a path relative to the
 * client's base URL and expect the reply wrapped in BaseResponseModel. CaddieCallManager builds
 * the maps for the calls it makes. The generic type of each Call tells the converter which object
 * to build from the response data, such as PageBean<CaddieListBean> for the paged caddie search.
 */
package com.obnotor.golf.caddie;

import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.caddie.bean.CaddieCluBersonnelBean;
import com.obnotor.golf.caddie.bean.CaddieClubBean;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.caddie.bean.DynamicListBean;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.coach.bean.CoachResponseBean;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CaddieService {

    /**
     * 管家的球场主页
     * @return
     */
    @FormUrlEncoded
    @POST("qiuTongUserInfo")
    Call<BaseResponseModel<CoachResponseBean>> getCaddieHomeData(@FieldMap Map<String, String> data);


    /**
    *查询球场详情
    * @param data 封名参数
    */
    @FormUrlEncoded
    @POST("golfClub/detail")
    Call<BaseResponseModel<CaddieClubBean>> golfClubDetail(@FieldMap Map<String, String> data);
    /**
     * 世界球童获取列表的数据
     */
    @FormUrlEncoded
    @POST("qiuTongList")
    Call<BaseResponseModel<PageBean<CaddieListBean>>> getSearchAll(@FieldMap Map<String, String> data);

    /**
     * Both getCaddieList helpers in CaddieCallManager post here; replies come back as PageBean
     * pages of CaddieCluBersonnelBean.
     */
    @FormUrlEncoded
    @POST("caddie/getCaddieList")
    Call<BaseResponseModel<PageBean<CaddieCluBersonnelBean>>> getCaddieList(@FieldMap Map<String, String> data);

    /**
     *世界球童预约的提价数据
     * @return
     */
    @FormUrlEncoded
    @POST("reserveQiutong")
    Call<BaseResponseModel<CollectionBean>> getYYCommitAll(@FieldMap Map<String, String> data);
    /**
     *查询球会名称
     * @return
     */
    @FormUrlEncoded
    @POST("queryQiuHuiNames")
    Call<BaseResponseModel<List<CaddieChang>>> getQHAll(@FieldMap Map<String, String> data);

    /**
     *   朋友圈详情
     */
    @FormUrlEncoded
    @POST("quanziMine")
    Call<BaseResponseModel<CircleResponseBean>> getQtChceckDetail(@FieldMap Map<String, String> data);

    /**
     *  解绑
     */
    @FormUrlEncoded
    @POST("relationship/unBind")
    Call<BaseResponseModel<String>> unBind(@FieldMap Map<String, String> data);

    /**
     *   朋友圈详情
     */
    @FormUrlEncoded
    @POST("userDaynami")
    Call<BaseResponseModel<PageBean<DynamicListBean>>> getQtChceckDetails(@FieldMap Map<String, String> data);
    /**
     *   球场推荐搜索
     */
    @FormUrlEncoded
    @POST("coachCourseList")
    Call<BaseResponseModel<List<CoachCourse>>> getCourseRecommentSearch(@FieldMap Map<String, String> data);

    /**
     * 查询球场列表
     */
    @FormUrlEncoded
    @POST("golfClub/getGolfClubList")
    Call<BaseResponseModel<PageBean<CaddieClubBean>>> getGolfClubList(@FieldMap Map<String, String> data);

    /**
     * 推荐球场搜索
     */
    @FormUrlEncoded
    @POST("sites")
    Call<BaseResponseModel<PageBean<CourseListBean>>> getQCAll(@FieldMap Map<String, String> data);

}
