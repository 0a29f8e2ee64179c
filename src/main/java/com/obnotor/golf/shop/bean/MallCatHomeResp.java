/*
 * Carries two lists of MallCatBean on top of BaseModel: firstlist and secondeCatList. Each has
 * only a plain getter and setter, and the accessor names keep the fields' exact spelling.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class MallCatHomeResp  extends BaseModel {

    private List<MallCatBean> firstlist;
    private List<MallCatBean> secondeCatList;

    public List<MallCatBean> getFirstlist() {
        return firstlist;
    }

    public void setFirstlist(List<MallCatBean> firstlist) {
        this.firstlist = firstlist;
    }

    public List<MallCatBean> getSecondeCatList() {
        return secondeCatList;
    }

    public void setSecondeCatList(List<MallCatBean> secondeCatList) {
        this.secondeCatList = secondeCatList;
    }
}
