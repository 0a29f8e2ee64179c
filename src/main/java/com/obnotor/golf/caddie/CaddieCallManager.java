/*
 * Static helpers that build Retrofit calls for CaddieService. Each helper copies its arguments
 * into a new ObnoTorRequestModel under fixed form keys, turns the model into a map with
 * getFinalRequestMap, and calls the matching service method through HttpManager. Nothing is
 * executed here: the caller must execute or enqueue the returned Call. Paged helpers take their
 * paging either from a PageBean or as fixed strings. No state is shared between helpers.
 */
package com.obnotor.golf.caddie;

import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.manager.HttpManager;

import retrofit2.Call;

/**
 * Builds Retrofit calls for CaddieService. Each method puts form fields into a ObnoTorRequestModel
 * and sends its final request map.
 */
public class CaddieCallManager {
    /**
    * 球场主页
    */
    public static Call getCaddieHomeCall(String city) {
        // A new model for every call keeps fields from one request out of the next.
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("city", city);
        return HttpManager.getInstance().req(CaddieService.class).getCaddieHomeData(requestModel.getFinalRequestMap());
    }



    /**
    * 查询球场详情
    * @param clubId  球场id
    */
    public static Call golfClubDetail(String clubId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("clubId", clubId);
        return HttpManager.getInstance().req(CaddieService.class).golfClubDetail(requestModel.getFinalRequestMap());
    }
    /**
     * 世界球童的搜索
     * @param serviceAge 球童年龄
     * @param leixing 排序方式
     * @param qiuHuiName 球会名称
     * @param pageBean 分页
     */
    public static Call getQuickSearchAll(String serviceAge,String leixing,String qiuHuiName,String qiuTongName,String qiuTongCode,PageBean pageBean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("serviceAge",serviceAge);
        requestModel.putMap("sortType",leixing);
        requestModel.putMap("qiuHuiName",qiuHuiName);
        requestModel.putMap("qiuTongName",qiuTongName);
        requestModel.putMap("qiuTongCode",qiuTongCode);
        // pageBean must not be null; its page number and size are sent as decimal text, so page 2
        // with size 20 gives pageNo "2" and pageSize "20".
        requestModel.putMap("pageNo", String.valueOf(pageBean.getPageNo()));
        requestModel.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(CaddieService.class).getSearchAll(requestModel.getFinalRequestMap());
    }

    /**
     * Posts to the same endpoint as the one-argument overload below, adding filter fields and
     * taking paging from pageBean.
     */
    public static Call getCaddieList(String clubId, String minAge, String maxAge, String playTime, String qiuHuiName, String qiuHuiDengji, String title, PageBean pageBean) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("clubId", clubId);
        requestModel.putMap("keyword", minAge);
        requestModel.putMap("serviceAge", maxAge);
        requestModel.putMap("sortType", playTime);
        requestModel.putMap("qiuHuiName", qiuHuiName);
        requestModel.putMap("qiuTongName", qiuHuiDengji);
        requestModel.putMap("qiuTongCode", title);
        requestModel.putMap("pageNo", String.valueOf(pageBean.getPageNo()));
        requestModel.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(CaddieService.class).getCaddieList(requestModel.getFinalRequestMap());
    }


    /**
     * 世界球童的详情页-预约
     * @param caddieListBean 预约对象
     * @param playDate 预约打球日期
     * @param playTime 上午，下午
     * @param playerName 打球人名字
     * @param contect 联系方式
     * @param remark 备注
     */

    public static Call getYYCaddie(CaddieListBean caddieListBean, String playDate, String playTime, String playerName,
                                   String contect,String remark,String state,String number) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // caddieListBean must not be null; String.valueOf turns its ids into form text.
        requestModel.putMap("qiuTongId", String.valueOf(caddieListBean.getUserId()));
        requestModel.putMap("qiutongName",caddieListBean.getNickName());
        requestModel.putMap("qiuHuiName",caddieListBean.getQiuHuiName());
        requestModel.putMap("qiuHuiId", String.valueOf(caddieListBean.getQiuHuiId()));
        requestModel.putMap("playDate", playDate);
        requestModel.putMap("playTime", playTime);
        requestModel.putMap("playerName", playerName);
        // The number argument is sent as inviterId.
        requestModel.putMap("inviterId", number);
        requestModel.putMap("state", state);
        requestModel.putMap("contect",contect);
        requestModel.putMap("remark",remark);
        return HttpManager.getInstance().req(CaddieService.class).getYYCommitAll(requestModel.getFinalRequestMap());
    }


    /**
     * 球会名称所有
     * @param minAge
     */

    public static Call getQHCaddie(String minAge) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // The single argument is sent as nickName.
        requestModel.putMap("nickName", minAge);
        return HttpManager.getInstance().req(CaddieService.class).getQHAll(requestModel.getFinalRequestMap());
    }

    /**
     * 球童朋友圈
     * @param mine_props_userId 我的球童id
     * @param pageNum
     * @param page
     * @return
     */
    public static Call getCircle(String mine_props_userId, String pageNum,String page) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // pageNum and showCount are passed through as the given strings, without conversion.
        requestModel.putMap("quanziUserId", mine_props_userId);
        requestModel.putMap("pageNum", pageNum);
        requestModel.putMap("showCount", page);
        return HttpManager.getInstance().req(CaddieService.class).getQtChceckDetail(requestModel.getFinalRequestMap());
    }
    public static Call unBind(String inviterId) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("inviterId", inviterId);
        return HttpManager.getInstance().req(CaddieService.class).unBind(requestModel.getFinalRequestMap());
    }

    public static Call getCircles(String mine_props_userId, final String pageNum, String page) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        // Unlike getCircle, the user id goes under userID and the request posts to the userDaynami
        // endpoint.
        requestModel.putMap("userID", mine_props_userId);
        requestModel.putMap("pageNum", pageNum);
        requestModel.putMap("showCount", page);
        return HttpManager.getInstance().req(CaddieService.class).getQtChceckDetails(requestModel.getFinalRequestMap());
    }

    public static Call getCourseRecommentSearch(String name) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("courseName", name);
        return HttpManager.getInstance().req(CaddieService.class).getCourseRecommentSearch(requestModel.getFinalRequestMap());
    }

    /**
     * 查询球场列表
     * */
    public static Call getGolfClubList(String keyword, String cityName, int pageNo) {
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("keyword", keyword);
        requestModel.putMap("city", cityName);
        // pageNo becomes text by appending it to an empty string, and the page size is fixed, so
        // pageNo 3 sends pageNo "3" and pageSize "10".
        requestModel.putMap("pageNo", pageNo + "");
        requestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(CaddieService.class).getGolfClubList(requestModel.getFinalRequestMap());
    }

    /**
     * 查询球场下的球童列表
     *
     * @param clubId
     * @return
     */
    public static Call getCaddieList(String clubId) {
        // Always asks for the first page of seven caddies at the club.
        ObnoTorRequestModel requestModel = new ObnoTorRequestModel();
        requestModel.putMap("clubId", clubId);
        requestModel.putMap("pageNo", "1");
        requestModel.putMap("pageSize", "7");
        return HttpManager.getInstance().req(CaddieService.class).getCaddieList(requestModel.getFinalRequestMap());
    }
}
