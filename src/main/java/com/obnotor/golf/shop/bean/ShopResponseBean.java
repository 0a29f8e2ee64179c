/*
 * Extends BaseModel with a paged list of ProductBean plus banner and brand lists. The brand list
 * here holds ShopBrandListBean. Its field and accessors are all spelled brandLIst, unlike
 * ShopIndexBean, whose field is brandList.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.common.bean.PageBean;

import java.util.List;

public class ShopResponseBean extends BaseModel {

    private PageBean<ProductBean> page;

    private List<ShopBannerBean> advList;
    private List<ShopBrandListBean> brandLIst;

    public PageBean<ProductBean> getPage() {
        return page;
    }

    public void setPage(PageBean<ProductBean> page) {
        this.page = page;
    }

    public List<ShopBannerBean> getAdvList() {
        return advList;
    }

    public void setAdvList(List<ShopBannerBean> advList) {
        this.advList = advList;
    }

    public List<ShopBrandListBean> getBrandLIst() {
        return brandLIst;
    }

    public void setBrandLIst(List<ShopBrandListBean> brandLIst) {
        this.brandLIst = brandLIst;
    }

}
