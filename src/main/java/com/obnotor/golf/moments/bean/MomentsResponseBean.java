/*
 * Holds the list of posts, under the name sites, that a feed response carries.
 */
package com.obnotor.golf.moments.bean;

import java.util.List;

public class MomentsResponseBean {
    List<MomentsBean> sites;

    public List<MomentsBean> getSites() {
        return sites;
    }

    public void setSites(List<MomentsBean> sites) {
        this.sites = sites;
    }
}
