/*
 * Carries a site id and its introduction text as plain String fields, each null until set.
 */
package com.obnotor.golf.course.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class CourseDetailMsgBean extends BaseModel{

    private String siteId;
    private String siteIntroduction;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteIntroduction() {
        return siteIntroduction;
    }

    public void setSiteIntroduction(String siteIntroduction) {
        this.siteIntroduction = siteIntroduction;
    }
}
