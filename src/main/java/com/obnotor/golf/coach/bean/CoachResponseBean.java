/*
 * Carries the lists for a coach home screen: two lists of CaddieListBean, one of CoachCourse and
 * one of BannerBean. Only storage and access happen here; the getters hand back the same list
 * references that the setters stored.
 */
package com.obnotor.golf.coach.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.home.bean.BannerBean;

import java.util.List;

public class CoachResponseBean extends BaseModel {

    //热门球童
    List<CaddieListBean> qiuTongList;

    //热门教练
    List<CaddieListBean> coachListPage;

    //热门课程
    List<CoachCourse> coach_courses;

    //轮播图
    List<BannerBean> bannerList;

    public List<CaddieListBean> getQiuTongList() {
        return qiuTongList;
    }

    public void setQiuTongList(List<CaddieListBean> qiuTongList) {
        this.qiuTongList = qiuTongList;
    }

    /**
     * Returns CaddieListBean entries just like getQiuTongList, so one row type can render both
     * lists.
     */
    public List<CaddieListBean> getCoachListPage() {
        return coachListPage;
    }

    public void setCoachListPage(List<CaddieListBean> coachListPage) {
        this.coachListPage = coachListPage;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<CoachCourse> getCoach_courses() {
        return coach_courses;
    }

    public void setCoach_courses(List<CoachCourse> coach_courses) {
        this.coach_courses = coach_courses;
    }
}
