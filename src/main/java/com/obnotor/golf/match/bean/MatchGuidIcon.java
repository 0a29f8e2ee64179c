/*
 * Describes one guide icon on the match home page: a logo id, an image url, a link url and a
 * sorting value.
 */
package com.obnotor.golf.match.bean;

/**
 * File descripition:   赛事首页引导图标实体集合
 */

public class MatchGuidIcon{
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    private int logoId;
    private String url;

    public int getLogoId() {
        return logoId;
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }


    /**
     * Sorting is kept as text, so sorting it as strings would put "10" before "9"; numeric order
     * needs parsing first.
     */
    private String sorting;


}
