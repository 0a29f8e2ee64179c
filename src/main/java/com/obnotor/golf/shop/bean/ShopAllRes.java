/*
 * Extends BaseModel with a single list of BrandBean, exposed through plain accessors.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * @description 所有品牌
 */

public class ShopAllRes extends BaseModel {
    List<BrandBean> voList;

    public List<BrandBean> getVoList() {
        return voList;
    }

    public void setVoList(List<BrandBean> voList) {
        this.voList = voList;
    }
}
