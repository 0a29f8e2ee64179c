/*
 * Holds an advertising banner together with a status string, each read and written through a plain
 * getter and setter.
 */
package com.obnotor.golf.launch.bean;

import com.obnotor.golf.home.bean.BannerBean;

public class AdvertisingBean {

    private BannerBean advertising;
    /**
     * Kept as free text; no value is checked.
     */
    private String status;

    public BannerBean getAdvertising() {
        return advertising;
    }

    public void setAdvertising(BannerBean advertising) {
        this.advertising = advertising;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
