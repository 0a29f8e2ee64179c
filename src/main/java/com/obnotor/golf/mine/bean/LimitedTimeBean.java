/*
 * Pairs a content text with a money value, both plain strings stored as given with no parsing or
 * checks.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class LimitedTimeBean extends BaseModel {
    private String content;
    private String money;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
