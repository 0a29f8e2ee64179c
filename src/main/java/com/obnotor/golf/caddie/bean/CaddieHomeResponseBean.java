/*
 * Holds a list of CaddieListBean entries; the sites getter and setter read and write the single
 * data field.
 */
package com.obnotor.golf.caddie.bean;

import java.util.List;

public class CaddieHomeResponseBean {
    private List<CaddieListBean> data;

    public List<CaddieListBean> getSites() {
        return data;
    }

    public void setSites(List<CaddieListBean> sites) {
        this.data = sites;
    }
}
