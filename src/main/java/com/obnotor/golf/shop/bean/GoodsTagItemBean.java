package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * Pairs a value string with an int position. Both are fixed at construction, since the class has
 * no setters.
 */
public class GoodsTagItemBean extends BaseModel {
    private String value;
    private int position;

    public GoodsTagItemBean(String value, int position) {
        this.value = value;
        this.position = position;
    }

    public String getValue() {
        return value;
    }

    public int getPosition() {
        return position;
    }
}
