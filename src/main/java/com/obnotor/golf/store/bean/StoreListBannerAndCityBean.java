/*
 * Holds a store-list page header as two lists, banners and hot cities, each with its own nested
 * BaseModel type. Both lists are null until set, and the getters return them as stored.
 */
package com.obnotor.golf.store.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * Banners and hot cities of the store list.
 */
public class StoreListBannerAndCityBean extends BaseModel {
    /**
     * Both lists can be null as well as empty, so a caller has to check for both.
     */
    private List<BannerListBean> bannerList;
    private List<HotCityListBean> hotCityList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<HotCityListBean> getHotCityList() {
        return hotCityList;
    }

    public void setHotCityList(List<HotCityListBean> hotCityList) {
        this.hotCityList = hotCityList;
    }

    /**
     * Each banner is two strings, url and linkUrl. Neither is checked or resolved here.
     */
    public static class BannerListBean extends BaseModel {
        private String url;
        private String linkUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * Each hot city is a string id and a name.
     */
    public static class HotCityListBean extends BaseModel {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
