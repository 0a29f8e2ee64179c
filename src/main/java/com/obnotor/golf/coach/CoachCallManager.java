/*
 * Builds Retrofit calls for coach features. Each method fills a fresh ObnoTorRequestModel with
 * string key-value pairs, turns it into the final request map with getFinalRequestMap, and passes
 * that map to a service proxy from HttpManager.getInstance().req(...). Most methods use
 * CoachService; hotCommonByType uses HomeService.getHotWords. The returned Call has not been sent
 * yet: Retrofit sends it only when the caller executes or enqueues it. Numbers are turned into
 * strings before they go into the map.
 */
package com.obnotor.golf.coach;

import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.home.HomeService;

import retrofit2.Call;

/**
 * 各模块的接口
 */
public class CoachCallManager {

    /**
     * 首页
     */
    public static Call getCoachHomeCall(String cityName) {
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("city", cityName);
        // The city name is the only field, and CoachService.getCoachHomeData posts it to
        // coachHome.
        return HttpManager.getInstance().req(CoachService.class).getCoachHomeData(obnoTorRequestModel.getFinalRequestMap());
    }

    public static Call hotCommonByType(String modelType, String cityId) {
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("type", modelType);
        obnoTorRequestModel.putMap("modelType", cityId);
        // Hot words come from HomeService, not CoachService, so any change to the hot-word
        // endpoint is made there.
        return HttpManager.getInstance().req(HomeService.class).getHotWords(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 搜索的
     */
    public static Call coachList(String sortType, String name, String gender, String serviceAge, String score, String city, String coachTeamId, int pageNo) {
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("sortType", sortType);
        obnoTorRequestModel.putMap("search", name);
        obnoTorRequestModel.putMap("gender", gender);
        obnoTorRequestModel.putMap("city", city);
        obnoTorRequestModel.putMap("serviceAge", serviceAge);
        obnoTorRequestModel.putMap("coachTeamId", coachTeamId);
        obnoTorRequestModel.putMap("score", score);
        // pageNo + "" turns the int into text, so page 3 is sent as "3"; the page size is fixed at
        // "10" and the caller cannot set it.
        obnoTorRequestModel.putMap("pageNo", pageNo + "");
        obnoTorRequestModel.putMap("pageSize", "10");
        // Posts to coach/coachList, which is a different path from the coachList path that
        // getQuickSearchAll uses.
        return HttpManager.getInstance().req(CoachService.class).coachList(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 教练团队详情
     */
    public static Call detail(String coachTeamId) {
        // The team id is sent under coachTeamId, the same key that coachList also sends.
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("coachTeamId", coachTeamId );
        return HttpManager.getInstance().req(CoachService.class).detail(obnoTorRequestModel.getFinalRequestMap());
    }

    public static Call page(String pageNo) {
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("pageNo", pageNo);
        // The page size is fixed at "1000", and pageNo is passed through as the given text without
        // any parsing.
        obnoTorRequestModel.putMap("pageSize", "1000");
        return HttpManager.getInstance().req(CoachService.class).page(obnoTorRequestModel.getFinalRequestMap());
    }

    public static Call customerDetail(String customerId) {
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        // customerId is sent unchanged to coach/customerDetail.
        obnoTorRequestModel.putMap("customerId", customerId);
        return HttpManager.getInstance().req(CoachService.class).customerDetail(obnoTorRequestModel.getFinalRequestMap());
    }

    // 教练课程列表
    public static Call getClassDetail(String coachId, int pageNo, int pageSize) {
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("id", coachId);
        // String.valueOf gives the same decimal text as pageNo + "" in coachList, but here the
        // caller also picks the page size, so pageNo 2 with pageSize 20 sends "2" and "20".
        obnoTorRequestModel.putMap("pageNo", String.valueOf(pageNo));
        obnoTorRequestModel.putMap("pageSize", String.valueOf(pageSize));
        return HttpManager.getInstance().req(CoachService.class).getClassDetailAll(obnoTorRequestModel.getFinalRequestMap());
    }

    public static Call getClassDeleteDetail(String cousreId) {
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        // Only the course id is sent, under the key id, to course/courseDel.
        obnoTorRequestModel.putMap("id", cousreId);
        return HttpManager.getInstance().req(CoachService.class).getClassDeleteDetail(obnoTorRequestModel.getFinalRequestMap());
    }


    public static Call getQuickSearchAll(String sortType, String recSort, String qiuHuiName,
                                         String coachName,
                                         String priceOrder, PageBean pageBean) {
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        obnoTorRequestModel.putMap("serviceAge", sortType);
        obnoTorRequestModel.putMap("sortType", recSort);
        obnoTorRequestModel.putMap("qiuHuiName", qiuHuiName);
        obnoTorRequestModel.putMap("coachName", coachName);
        obnoTorRequestModel.putMap("coachCode", priceOrder);
        // This endpoint pages with pageNum and showCount rather than pageNo and pageSize; both
        // values come from pageBean, which must not be null.
        obnoTorRequestModel.putMap("pageNum", String.valueOf(pageBean.getPageNo()));
        obnoTorRequestModel.putMap("showCount", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(CoachService.class).getSearchAll(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 教练一对一预约提交
     */
    public static Call getCoachAppoint(CaddieListBean coachName, String startTime, String theme, String numberPeople,
                                       String name, String phone,
                                       String ticketid, String payTeamId, String inviterId) {
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        // The coach, price and club fields all come from the CaddieListBean, which must be
        // non-null; userId and qiuHuiId are converted with String.valueOf, while the other fields
        // are put as returned.
        obnoTorRequestModel.putMap("payMoney", coachName.getUsePay());
        obnoTorRequestModel.putMap("coachId", String.valueOf(coachName.getUserId()));
        obnoTorRequestModel.putMap("coachName", coachName.getNickName());
        obnoTorRequestModel.putMap("qiuhuiName", coachName.getQiuHuiName());
        obnoTorRequestModel.putMap("qiuhuiId", String.valueOf(coachName.getQiuHuiId()));
        obnoTorRequestModel.putMap("playDate", startTime);
        obnoTorRequestModel.putMap("playTime", theme);
        obnoTorRequestModel.putMap("playName", numberPeople);
        obnoTorRequestModel.putMap("inviterId", inviterId);
        obnoTorRequestModel.putMap("contactsPhone", name);
        obnoTorRequestModel.putMap("remark", phone);
        obnoTorRequestModel.putMap("ticketid", ticketid);
        obnoTorRequestModel.putMap("payTeamId", payTeamId);
        // Posts to reserveCoachOrder, and the reply is read as a CollectionBean.
        return HttpManager.getInstance().req(CoachService.class).getCoachAppointCommit(obnoTorRequestModel.getFinalRequestMap());
    }

    /**
     * 教练课程预约
     */
    public static Call getCoachClassAppoint(CoachCourse course, String ResevationTime, String ResevationTime1,
                                            String numberPeople, String name, String coursePhone,
                                            String ticketid, String payTeamId, String inviterId) {
        ObnoTorRequestModel obnoTorRequestModel = new ObnoTorRequestModel();
        // All course data, including coachId, id, siteId and price, is read from course, so it
        // must be non-null; only the dates, contact text, ticket, team and inviter come from the
        // other parameters.
        obnoTorRequestModel.putMap("coachId", String.valueOf(course.getCoachId()));
        obnoTorRequestModel.putMap("coachName", course.getCoachName());
        obnoTorRequestModel.putMap("courseId", String.valueOf(course.getId()));
        obnoTorRequestModel.putMap("courseNum", course.getCourseNum());

        obnoTorRequestModel.putMap("courseName", course.getCourseName());
        obnoTorRequestModel.putMap("courseDate", ResevationTime);
        obnoTorRequestModel.putMap("inviterId", inviterId);
        obnoTorRequestModel.putMap("courseTime", ResevationTime1);
        obnoTorRequestModel.putMap("siteId", String.valueOf(course.getSiteId()));
        obnoTorRequestModel.putMap("siteName", course.getSiteName());
        obnoTorRequestModel.putMap("reserveName", numberPeople);
        obnoTorRequestModel.putMap("contactsPhone", name);
        obnoTorRequestModel.putMap("remark", coursePhone);
        // The price goes through String.valueOf to become the payMoney text.
        obnoTorRequestModel.putMap("payMoney", String.valueOf(course.getPrice()));
        obnoTorRequestModel.putMap("ticketid", ticketid);
        obnoTorRequestModel.putMap("payTeamId", payTeamId);
        // Posts to reserveCouseOrder through getCoachClassAppoint.
        return HttpManager.getInstance().req(CoachService.class).getCoachClassAppoint(obnoTorRequestModel.getFinalRequestMap());
    }

}
