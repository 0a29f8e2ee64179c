/*
 * Groups a course home response: banners, hot cities read from the hotCitys key, and a list of
 * CourseListBean sites. Unlike the other beans here, it does not extend BaseModel.
 */
package com.obnotor.golf.course.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obnotor.golf.home.bean.BannerBean;

import java.util.List;

public class CourseHomeResponseBean {

    private List<BannerBean> banners;
    @JSONField(name = "hotCitys")
    private List<HotCity> hotcities;
    /**
     * Same element type that SiteZoneRecycleAdapter renders as rows.
     */
    private List<CourseListBean> sites;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<HotCity> getHotcities() {
        return hotcities;
    }

    public void setHotcities(List<HotCity> hotcities) {
        this.hotcities = hotcities;
    }

    public List<CourseListBean> getSites() {
        return sites;
    }

    public void setSites(List<CourseListBean> sites) {
        this.sites = sites;
    }
}
