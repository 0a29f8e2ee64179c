/*
 * Carries the match home page response: a banner list, the guide icons, a paged list of
 * competitions and a type string. Each part has only a getter and a setter, and nothing here sets
 * or checks it, so any part may be null until it is filled.
 */
package com.obnotor.golf.match.bean;

import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.home.bean.BannerBean;

import java.util.List;

/**
 * File descripition:   赛事首页接口实体
 *
 */

public class MatchHomeBean {
    private List<BannerBean> banner;
    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<MatchGuidIcon> getLogos() {
        return logos;
    }

    public void setLogos(List<MatchGuidIcon> logos) {
        this.logos = logos;
    }

    /**
     * Guide icons, each with its own string sorting value.
     */
    private List<MatchGuidIcon> logos;

    public PageNBean<MatchHomeListBean> getCompetitions() {
        return competitions;
    }

    public void setCompetitions(PageNBean<MatchHomeListBean> competitions) {
        this.competitions = competitions;
    }

    private PageNBean<MatchHomeListBean> competitions;

    private String type;
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
