/*
 * Holds an activity string and a list of money strings; both are null until set, and the list is
 * stored and returned as the same reference, not copied.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class PrestoreBean extends BaseModel {
    private String activity;
    private List<String> money;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public List<String> getMoney() {
        return money;
    }

    public void setMoney(List<String> money) {
        this.money = money;
    }
}
