/*
 * Wraps a single CoachCourse as orderDetail in a plain BaseModel holder; the getter returns what
 * the setter last stored, or null if it was never set.
 */
package com.obnotor.golf.mallhome.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.coach.bean.CoachCourse;

public class DetailBean extends BaseModel {
    private CoachCourse orderDetail;

    public CoachCourse getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(CoachCourse orderDetail) {
        this.orderDetail = orderDetail;
    }
}
