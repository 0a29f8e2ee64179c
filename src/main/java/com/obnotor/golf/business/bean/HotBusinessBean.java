/*
 * Holds one response of merchant queries. hotMerchantOrClub feeds the hot list callback, and
 * pageBean feeds search results in BusinessHomePresenterImpl.
 */
package com.obnotor.golf.business.bean;

import java.util.List;

public class HotBusinessBean {

    private List<BusinessBean> hotMerchantOrClub;
    private List<BusinessBean> pageBean;

    public List<BusinessBean> getPageBean() {
        return pageBean;
    }

    public void setPageBean(List<BusinessBean> pageBean) {
        this.pageBean = pageBean;
    }

    public List<BusinessBean> getHotMerchantOrClub() {
        return hotMerchantOrClub;
    }

    public void setHotMerchantOrClub(List<BusinessBean> hotMerchantOrClub) {
        this.hotMerchantOrClub = hotMerchantOrClub;
    }
}
