/*
 * Holds a paged index response: four paging counters, one ActivityVoBean, and lists of banners,
 * navigation entries, hot products, brands, subjects and result products. Every member is a plain
 * accessor. The counters are stored exactly as given, so totalPage is never recomputed from
 * totalCount and pageSize.
 */
package com.obnotor.golf.shop.bean;

import java.util.List;

public class ShopIndexBean {

    private int pageNo;
    private int totalPage;
    private int pageSize;
    private int totalCount;
    private ActivityVoBean activityVo;
    private List<ShopBannerBean> advList;
    private List<NavigationBean> firstList;
    private List<ProductBean> hotVoList;
    /**
     * The field is spelled brandList, but its accessor pair is getBrandLIst and setBrandLIst, so
     * callers must use that capitalization.
     */
    private List<BrandBean> brandList;
    private List<EsSubjectListBean> esSubjectList;
    /**
     * The product list the paging counters apply to. It is kept separate from hotVoList, which has
     * the same element type.
     */
    private List<ProductBean> resultList;

    public ActivityVoBean getActivityVo() {
        return activityVo;
    }

    public void setActivityVo(ActivityVoBean activityVo) {
        this.activityVo = activityVo;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ShopBannerBean> getAdvList() {
        return advList;
    }

    public void setAdvList(List<ShopBannerBean> advList) {
        this.advList = advList;
    }

    public List<NavigationBean> getFirstList() {
        return firstList;
    }

    public void setFirstList(List<NavigationBean> firstList) {
        this.firstList = firstList;
    }

    public List<ProductBean> getHotVoList() {
        return hotVoList;
    }

    public void setHotVoList(List<ProductBean> hotVoList) {
        this.hotVoList = hotVoList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<BrandBean> getBrandLIst() {
        return brandList;
    }

    public void setBrandLIst(List<BrandBean> brandLIst) {
        this.brandList = brandLIst;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


    public List<EsSubjectListBean> getEsSubjectList() {
        return esSubjectList;
    }

    public void setEsSubjectList(List<EsSubjectListBean> esSubjectList) {
        this.esSubjectList = esSubjectList;
    }

    public List<ProductBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ProductBean> resultList) {
        this.resultList = resultList;
    }
}
