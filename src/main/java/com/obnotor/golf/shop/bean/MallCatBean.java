package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * Holds a category's name, a both string and a catId. catId is an Integer, so it can be null, and
 * unboxing a null into an int throws NullPointerException.
 */
public class MallCatBean extends BaseModel {
    private String both;
    private Integer catId;
    private String name;

    public String getBoth() {
        return both;
    }

    public void setBoth(String both) {
        this.both = both;
    }

    public Integer getCatId() {
        return catId;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
