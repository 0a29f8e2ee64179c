/*
 * Response holder for the tourism home screen, grouping travel subjects, banners and recommended
 * lines; TourismHomePresenterImpl passes the whole object to its view when it arrives non-null.
 */
package com.obnotor.golf.tourism.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.home.bean.BannerBean;

import java.util.List;

public class TourismBeanRes extends BaseModel {
    /**
     * The capitalised name is kept as is; the setter assigns it without this because the parameter
     * name differs in case.
     */
    private List<TravelSubjectBean> TravelSubject;
    private List<BannerBean> banners;
    private List<TourismBean> recommendTravelLine;

    public List<TravelSubjectBean> getTravelSubject() {
        return TravelSubject;
    }

    public void setTravelSubject(List<TravelSubjectBean> travelSubject) {
        TravelSubject = travelSubject;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<TourismBean> getRecommendTravelLine() {
        return recommendTravelLine;
    }

    public void setRecommendTravelLine(List<TourismBean> recommendTravelLine) {
        this.recommendTravelLine = recommendTravelLine;
    }
}
