/*
 * Builds Retrofit Call objects for the course module's endpoints. Each static method creates a
 * fresh ObnoTorRequestModel, puts its parameters with putMap, and hands model.getFinalRequestMap()
 * to the matching CourseService method from HttpManager.getInstance().req(CourseService.class).
 * The Calls are only created here and are sent once the caller executes or enqueues them. The
 * return type is the raw Call, so callers work with the response type that CourseService declares.
 * No state is kept between calls.
 */
package com.obnotor.golf.course;

import android.text.TextUtils;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import java.util.Date;

import retrofit2.Call;

/**
 * 球场接口请求管理类
 */

public class CourseCallManager {

    /**
     * 获取球场一级首页数据
     * @param city 城市中文名
     * @return 当前城市一级首页的数据（{@link com.obnotor.golf.course.bean.CourseHomeResponseBean}）
     */
    public static Call getCourseHomeCall(String city) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // city is put as given, without the empty check that getNewSiteHomeData applies.
        model.putMap("city", city);
        return HttpManager.getInstance()
                .req(CourseService.class).getCourseHomeData(model.getFinalRequestMap());
    }

    /**
     * 获取新球场首页数据接口
     * @param city 城市中文名
     */
    public static Call getNewSiteHomeData(String city) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // An empty city leaves the city field out of the request entirely.
        if (!TextUtils.isEmpty(city))
            model.putMap("city", city);

        return HttpManager.getInstance()
                .req(CourseService.class).getNewSiteHomeData(model.getFinalRequestMap());
    }

    /**
     * 获取二级城市球场列表数据的接口
     * @param pageBean 分页信息
     * @param city     城市
     * @param siteName 球场名称
     * @return 球场列表（{@link com.obnotor.golf.course.bean.CourseListBean}）
     */
    public static Call getCityCoursesList(PageBean pageBean, String city, String siteName, Date date, int sort, String cityOrNot) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // A null or empty cityOrNot is sent as "0".
        if (TextUtils.isEmpty(cityOrNot)){
            cityOrNot = "0";
        }
        // With a null pageBean none of the list parameters are added, not even city.
        if (pageBean != null) {
            model.putMap("city", StringUtil.getNotNullStr(city));
            // This endpoint takes pageNum and showCount, while newSiteList sends the same values
            // as pageNo and pageSize.
            model.putMap("pageNum", pageBean.getPageNo() + "");
            model.putMap("showCount", pageBean.getPageSize() + "");
            // sort goes out as text; for example CourseConfig.TYPE_COURSE_SORT_PRICE (1) is sent
            // as "1".
            model.putMap("sortType", sort + "");
            // The date is sent as a yyyy-MM-dd string under the key "riqi".
            model.putMap("riqi", DateUtil.date2Str(date, "yyyy-MM-dd"));
            // siteName has no null guard, unlike city, which goes through getNotNullStr.
            model.putMap("siteName", siteName);
            model.putMap("cityOrNot", cityOrNot);
        }
        return HttpManager.getInstance()
                .req(CourseService.class).getCityCourses(model.getFinalRequestMap());
    }

    /**
     * 获取二级城市球场列表数据的接口
     * @param pageBean 分页信息
     * @param city     城市
     * @param siteName 球场名称
     * @return 球场列表（{@link com.obnotor.golf.course.bean.CourseListBean}）
     */
    public static Call newSiteList(PageBean pageBean, String city, String siteName, Date date, int sort, String cityOrNot) {
        // Same request as getCityCoursesList, but it targets new/site/list through
        // CourseService.newSiteList.
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        if (TextUtils.isEmpty(cityOrNot)){
            cityOrNot = "0";
        }
        if (pageBean != null) {
            model.putMap("city", StringUtil.getNotNullStr(city));
            // This endpoint's paging keys are pageNo and pageSize.
            model.putMap("pageNo", pageBean.getPageNo() + "");
            model.putMap("pageSize", pageBean.getPageSize() + "");
            model.putMap("sortType", sort + "");
            model.putMap("riqi", DateUtil.date2Str(date, "yyyy-MM-dd"));
            model.putMap("siteName", siteName);
            model.putMap("cityOrNot", cityOrNot);
        }
        return HttpManager.getInstance()
                .req(CourseService.class).newSiteList(model.getFinalRequestMap());
    }



    /**
     * 获取球场城市列表
     * @return 球场城市列表（{@link com.obnotor.golf.course.bean.CityListResponseBean}）
     */
    public static Call getCityList() {
        // This request carries no parameters of its own.
        ObnoTorRequestModel model = new ObnoTorRequestModel();

        return HttpManager.getInstance()
                .req(CourseService.class).getCityList(model.getFinalRequestMap());
    }

    /**
     * 获取新的球场城市列表
     * @return 球场城市列表（{@link com.obnotor.golf.citychoice.bean.NewCityResBean}）
     */
    public static Call getNewCityList(String modelType) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // modelType is passed through unchecked.
        model.putMap("modelType",modelType);
        return HttpManager.getInstance()
                .req(CourseService.class).getNewCityList(model.getFinalRequestMap());
    }

    /**
     * 获取二级城市列表和分组列表的接口
     * @param mode 作为 isChina 参数传递
     */
    public static Call queryAreaData(String mode) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // mode is sent under the key "isChina".
        model.putMap("isChina", mode);

        return HttpManager.getInstance()
                .req(CourseService.class).queryAreaData(model.getFinalRequestMap());
    }

    /**
     * 获取球场详情
     * @param siteId 球场id
     * @param date   需要当前球场定价的日期（可不传）
     * @return 球场详情（{@link com.obnotor.golf.course.bean.CourseDetailBean}）
     */
    public static Call getCourseDetail(String siteId, Date date) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // siteId and date are added only when present, while imgType is always "1".
        if (!StringUtil.isEmpty(siteId)) {
            model.putMap("siteId", siteId);
        }
        if (date != null) {
            model.putMap("date", DateUtil.date2Str(date, "yyyy-MM-dd"));
        }
        model.putMap("imgType", "1");
        return HttpManager.getInstance()
                .req(CourseService.class).getCourseDetail(model.getFinalRequestMap());
    }

    /**
     * 获取球场报价日历
     *
     * @param siteId 球场id
     * @return 报价列表（{@link com.obnotor.golf.calander.CoursePriceBean}）
     */
    public static Call getPriceCalendar(String siteId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // siteId is passed through without an empty check.
        model.putMap("siteId", siteId);
        return HttpManager.getInstance()
                .req(CourseService.class).getPriceCalendar(model.getFinalRequestMap());
    }

    /**
     * 根据俱乐部名称查询俱乐部列表
     * @param nickName 俱乐部名称
     * @return 俱乐部列表，{@link com.obnotor.golf.course.bean.ClubBean}
     */
    public static Call getClubList(String nickName) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // getNotNullStr keeps the nickName key present even for a null name.
        model.putMap("nickName", StringUtil.getNotNullStr(nickName));
        return HttpManager.getInstance()
                .req(CourseService.class).queryClubByName(model.getFinalRequestMap());
    }

    /**
     * 代理团队列表
     * @param nickName 俱乐部名称
     * @return 俱乐部列表，{@link com.obnotor.golf.course.bean.ClubBean}
     */
    public static Call clubMbrAuthList(String nickName) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // Same parameters as getClubList, sent to the club/mbrAuth/list endpoint.
        model.putMap("nickName", StringUtil.getNotNullStr(nickName));
        return HttpManager.getInstance()
                .req(CourseService.class).clubMbrAuthList(model.getFinalRequestMap());
    }

    /**
     * 根据qiuhuiid查询关联的球场
     * @param qiuHuiId 俱乐部id
     * @return 球场列表，{@link com.obnotor.golf.course.bean.CourseListBean}
     */
    public static Call getSiteByClub(String qiuHuiId) {
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        // qiuHuiId is passed through unchecked.
        model.putMap("qiuHuiId", qiuHuiId);
        return HttpManager.getInstance()
                .req(CourseService.class).getSiteByClub(model.getFinalRequestMap());
    }

    /**
     * Looks up by userName; CourseService declares the result as a list of SearchAgencyBean.
     */
    public static Call getByUserName(String userName){
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("userName", userName);
        return HttpManager.getInstance()
                .req(CourseService.class).getByUserName(model.getFinalRequestMap());
    }

    /**
     * Sort and paging values are already strings and are sent verbatim, using the same pageNo and
     * pageSize keys as newSiteList.
     */
    public static Call hotSitesAll(String sortType,String pageNo,String pageSize){
        ObnoTorRequestModel model = new ObnoTorRequestModel();
        model.putMap("sortType",sortType);
        model.putMap("pageNo", pageNo);
        model.putMap("pageSize", pageSize);

        return HttpManager.getInstance()
                .req(CourseService.class).hotSitesAll(model.getFinalRequestMap());
    }
}
