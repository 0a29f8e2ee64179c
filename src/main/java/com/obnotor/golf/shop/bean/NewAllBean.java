package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * Holds name and planid strings, each set through its own setter.
 */
public class NewAllBean extends BaseModel {
    private String name;
    private String planid;

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }
}
