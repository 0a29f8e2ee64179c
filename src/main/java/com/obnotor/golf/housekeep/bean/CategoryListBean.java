/*
 * Holds one category's id and name plus a select flag, all through plain getters and setters.
 */
package com.obnotor.golf.housekeep.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A category of the housekeeper; select marks the chosen one.
 */
public class CategoryListBean extends BaseModel {
    private String id;
    private String name;
    /**
     * Defaults to false; nothing here clears other categories when one is set.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
