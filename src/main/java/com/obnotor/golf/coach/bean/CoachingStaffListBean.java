/*
 * Holds one coaching staff for the list: id, name and introduction as Strings, each null until
 * set; the id is a String, unlike the int ids in CoachCourse.
 */
package com.obnotor.golf.coach.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A coaching staff of the list.
 */
public class CoachingStaffListBean extends BaseModel {
    private String id;
    private String name;
    private String introduce;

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
