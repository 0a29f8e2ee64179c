/*
 * Extends BaseModel with one PageBean of ShopLimitSaleBean entries, exposed through plain
 * accessors.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.common.bean.PageBean;

/**
 * @description 限时
 */

public class ShopLimmitRes  extends BaseModel{

    PageBean<ShopLimitSaleBean> page;

    public PageBean<ShopLimitSaleBean> getPage() {
        return page;
    }

    public void setPage(PageBean<ShopLimitSaleBean> page) {
        this.page = page;
    }
}
