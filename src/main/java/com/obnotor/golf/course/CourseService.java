/*
 * Declares the course module's HTTP endpoints for Retrofit. Each method is a form-encoded POST
 * whose fields all come from a single @FieldMap, with the relative path resolved against the
 * Retrofit instance's base URL. Each response is wrapped in BaseResponseModel, with the payload
 * type given as its type argument. Paged course lists use PageBean<CourseListBean>, and lookups
 * return plain Lists. Methods are called only through CourseCallManager, which builds each field
 * map from an ObnoTorRequestModel.
 */
package com.obnotor.golf.course;

import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.citychoice.bean.CityEntityNewBean;
import com.obnotor.golf.citychoice.bean.NewCityResBean;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.course.bean.ClubBean;
import com.obnotor.golf.course.bean.CourseDetailBean;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.bean.SearchAgencyBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CourseService {

    /**
     * 获取球场一级页面数据接口
     */
    @FormUrlEncoded
    @POST("siteindex")
    Call<BaseResponseModel<CourseHomeResponseBean>> getCourseHomeData(@FieldMap Map<String, String> data);

    /**
     * 获取球场新一级页面数据接口
     */
    @FormUrlEncoded
    @POST("new/site/index")
    Call<BaseResponseModel<CourseHomeResponseBean>> getNewSiteHomeData(@FieldMap Map<String, String> data);

    /**
     * 球场的列表页面接口
     */
    @FormUrlEncoded
    @POST("sites")
    Call<BaseResponseModel<PageBean<CourseListBean>>> getCityCourses(@FieldMap Map<String, String> data);

    /**
     * 球场的列表页面接口
     */
    @FormUrlEncoded
    @POST("new/site/list")
    Call<BaseResponseModel<PageBean<CourseListBean>>> newSiteList(@FieldMap Map<String, String> data);

    /**
     * 获取城市列表接口
     */
    @FormUrlEncoded
    @POST("city")
    Call<BaseResponseModel<CityListResponseBean>> getCityList(@FieldMap Map<String, String> data);


    /**
     * 默认新球场城市列表
     */
    @FormUrlEncoded
    @POST("new/citys")
    Call<BaseResponseModel<NewCityResBean>> getNewCityList(@FieldMap Map<String, String> data);


    /**
     * 获取二级城市列表和分组列表的接口
     */
    @FormUrlEncoded
    @POST("common/queryAreaData")
    Call<BaseResponseModel<List<CityEntityNewBean>>> queryAreaData(@FieldMap Map<String, String> data);

    /**
     * 获取球场详情
     */
    @FormUrlEncoded
    @POST("new/site/siteDetail")
    Call<BaseResponseModel<CourseDetailBean>> getCourseDetail(@FieldMap Map<String, String> data);

    /**
     * 获取球场价格日历
     */
    @FormUrlEncoded
    @POST("sitePrices")
    Call<BaseResponseModel<List<CoursePriceBean>>> getPriceCalendar(@FieldMap Map<String, String> data);

    /**
     * 根据俱乐部名称查询俱乐部列表
     */
    @FormUrlEncoded
    @POST("queryQiuHuiNames")
    Call<BaseResponseModel<List<ClubBean>>> queryClubByName(@FieldMap Map<String, String> data);

    /**
     * 代理团队列表
     */
    @FormUrlEncoded
    @POST("club/mbrAuth/list")
    Call<BaseResponseModel<List<ClubBean>>> clubMbrAuthList(@FieldMap Map<String, String> data);

    /**
     * 根据qiuhuiid查询关联的球场
     */
    @FormUrlEncoded
    @POST("clubDownSite")
    Call<BaseResponseModel<List<CourseListBean>>> getSiteByClub(@FieldMap Map<String, String> data);


    /**
     * 根据用户名查询代理商列表
     */
    @FormUrlEncoded
    @POST("userInfo/getByUserName")
    Call<BaseResponseModel<List<SearchAgencyBean>>> getByUserName(@FieldMap Map<String, String> data);

    /**
     * 所有城市热门球场接口
     */
    @FormUrlEncoded
    @POST("new/site/hotSitesAll")
    Call<BaseResponseModel<PageBean<CourseListBean>>> hotSitesAll(@FieldMap Map<String, String> data);

}
