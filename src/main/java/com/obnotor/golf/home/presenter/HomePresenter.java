package com.obnotor.golf.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * Home screen contract. It declares most of the same requests as HomePagePresenter, plus
 * getLimmitData and getHomeData, but the two classes are unrelated types. A signature changed in
 * one is not changed in the other. getNewHomeData and getHomeData have the same coordinate-only
 * signature and differ only by name.
 */
public abstract class HomePresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 获取数据
     * @param pulldown
     */
    public abstract void getLimmitData(boolean pulldown);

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
     */
    public abstract void getHomeData(String longitude, String latitude);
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
