package com.obnotor.golf.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * Home page contract; the subclass decides how each result reaches the view. Coordinates and city
 * codes are passed as strings, so callers hand them over unparsed. getCoachQuickData takes a
 * caddieSex argument exactly like getCaddieQuickData, so both have one call shape. getHotSite
 * takes recCount as a plain int, and no range is enforced at this level.
 */
public abstract class HomePagePresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 获取需要新人
     * @param actId
     * @param actUserId
     */
    public abstract void bind(String actId,String actUserId);
    /**
     * 获取数据
     * @param pulldown
     */
    public abstract void recommend( boolean pulldown);
    /**
     * 发现
     * @param mVisitorId
     * @param pulldown
     */
    public abstract void dynamicPage(String mVisitorId, boolean pulldown);

    /**
     * 获取服务列表
     * @param longitude     经度
     * @param latitude      纬度
     * @param cityCode      城市编码
     * @param pulldown      上拉
     */
    public abstract void getBusinessHomeData(String longitude, String latitude, String cityCode, boolean pulldown);
    /**
     * 获取服务列表
     * @param longitude     经度
     * @param latitude      纬度
     */
    public abstract void getNewHomeData(String longitude, String latitude);
    /**
     * 获取服务列表
     * @param longitude     经度
     * @param latitude      纬度
     * @param cityCode      城市编码
     * @param serviceType   类型
     * @param pulldown      上拉
     */
    public abstract void getCoachQuickData(String longitude, String latitude, String cityCode, String serviceType, String caddieSex, boolean pulldown);

    /**
     * 获取球童列表
     * @param longitude     经度
     * @param latitude      纬度
     * @param cityCode      城市编码
     * @param serviceType   类型
     * @param caddieSex     性别
     * @param pulldown      上拉
     */
    public abstract void getCaddieQuickData(String longitude, String latitude, String cityCode, String serviceType, String caddieSex, boolean pulldown);

    /**
     * 获取活动列表
     * @param cityCode      城市编码
     * @param pulldown      上拉
     */
    public abstract void getTourismListData(String cityCode,  boolean pulldown);

    /**
     * 获取订场列表
     * @param cityCode      城市编码
     */
    public abstract void getCourseHomeData(String cityCode);

    /**
     * 获取热门球场
     */
    public abstract void getHotSite(int recCount);
    /**
     * 赛事列表
     * @param pulldown      上拉
     */
    public abstract void getMatchHomeData(boolean pulldown);

    /**
     * 组队列表
     * @param pulldown      上拉
     */
    public abstract void getTeamListData(boolean pulldown);
}
