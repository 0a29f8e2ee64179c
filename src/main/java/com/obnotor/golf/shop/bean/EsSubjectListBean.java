package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * Holds a subject entry: a banner string, a title, an int id and a list of ProductBean. The list
 * is null until set and is returned as stored, not copied.
 */
public class EsSubjectListBean extends BaseModel {
    private String banner;
    private List<ProductBean> goodsHotSpecVo;
    private int id;
    private String title;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<ProductBean> getGoodsHotSpecVo() {
        return goodsHotSpecVo;
    }

    public void setGoodsHotSpecVo(List<ProductBean> goodsHotSpecVo) {
        this.goodsHotSpecVo = goodsHotSpecVo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
