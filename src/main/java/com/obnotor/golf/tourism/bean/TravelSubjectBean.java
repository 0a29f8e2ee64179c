/*
 * Plain data holder for a tour subject: its id, name and image address, plus travelLineVo, the
 * list of TourismBean lines under that subject. Values pass through the getters and setters
 * unchanged, and the list field holds the same reference that was given to the setter.
 */
package com.obnotor.golf.tourism.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * A tour subject with its lines.
 */
public class TravelSubjectBean extends BaseModel {
    private String subjectId;
    private String subjectName;
    private String imgUrl;
    private List<TourismBean> travelLineVo;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<TourismBean> getTravelLineVo() {
        return travelLineVo;
    }

    public void setTravelLineVo(List<TourismBean> travelLineVo) {
        this.travelLineVo = travelLineVo;
    }
}
