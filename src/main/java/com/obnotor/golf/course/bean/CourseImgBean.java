/*
 * Holds the address of one course picture in a single string field, with no checks.
 */
package com.obnotor.golf.course.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * One picture of a course.
 */
public class CourseImgBean extends BaseModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
