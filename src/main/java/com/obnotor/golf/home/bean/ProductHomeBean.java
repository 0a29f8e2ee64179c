/*
 * Extends ProductBean with an activity id, read from the JSON key "activity_id" through fastjson's
 * JSONField, and with its own enable_store field, whose overriding accessors shadow the parent's
 * value.
 */
package com.obnotor.golf.home.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obnotor.golf.shop.bean.ProductBean;

public class ProductHomeBean extends ProductBean {

    @JSONField(name = "activity_id")
    private int activityId;
    private int enable_store;


    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    @Override
    public int getEnable_store() {
        return enable_store;
    }

    @Override
    public void setEnable_store(int enable_store) {
        this.enable_store = enable_store;
    }
}
