package com.obnotor.golf.caddie.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A searched name kept in the search history.
 */
public class CaddieName extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
