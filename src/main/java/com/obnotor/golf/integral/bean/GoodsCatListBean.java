/*
 * Holds one goods category: its catId, its name and a select flag that starts false and changes
 * only through setSelect, with no rule here keeping a single category selected.
 */
package com.obnotor.golf.integral.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class GoodsCatListBean extends BaseModel {
    private String catId;
    private String name;
    private boolean select;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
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
