/*
 * Carries an overall state, an install package url and one entry per feature module. Every state
 * and flag here is a string, so checks compare text such as "0" rather than numbers.
 */
package com.obnotor.golf.home.bean;

import java.util.List;

/**
 * 各功能模块的版本状态
 */
public class AppVersionBean {
    private String state;// "0"时请求首页广告
    private String url;// 新版安装包地址
    private List<AppVersionListBean> appVersionList;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<AppVersionListBean> getAppVersionList() {
        return appVersionList;
    }

    public void setAppVersionList(List<AppVersionListBean> appVersionList) {
        this.appVersionList = appVersionList;
    }

    /**
     * 一个模块：state 0无，1有新功能（function "0"未提示过），2
     */
    public static class AppVersionListBean {
        /**
         * Module code, spelled as the field stands; it is the only field that says which module an
         * entry concerns.
         */
        private String moudleCode;
        private String state;
        /**
         * Read together with state. As a string, "0" is compared as text.
         */
        private String function;

        public String getMoudleCode() {
            return moudleCode;
        }

        public void setMoudleCode(String moudleCode) {
            this.moudleCode = moudleCode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getFunction() {
            return function;
        }

        public void setFunction(String function) {
            this.function = function;
        }
    }
}
