package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * Groups a title with a list of GoodsTagItemBean. The list is stored and returned as given, not
 * copied.
 */
public class GoodsTagBean extends BaseModel {
    private List<GoodsTagItemBean> items;
    private String title;

    public List<GoodsTagItemBean> getItems() {
        return items;
    }

    public void setItems(List<GoodsTagItemBean> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
