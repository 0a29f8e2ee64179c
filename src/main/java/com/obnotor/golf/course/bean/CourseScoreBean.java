package com.obnotor.golf.course.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * One rated aspect of a course, coach or merchant: its id, name and stars.
 */
public class CourseScoreBean extends BaseModel {
    private String attr_id;
    private String scoreName;
    private float rating;

    public String getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
