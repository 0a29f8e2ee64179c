/*
 * Holds the data for one class's detail screen: its score items, image URLs, comments and a list
 * of CoachCourse entries. It is a plain holder whose fields are set and read through paired
 * getters and setters, with no checks.
 */
package com.obnotor.golf.coach.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.course.bean.CourseScoreBean;

import java.util.List;

public class CoachClassRes extends BaseModel {
  //评分
    List<CourseScoreBean> courseScore;

    //图片集合
    List<String> url;

    //评论组
    List<CoachCommentBean> courseComments;

    //教练信息
    List<CoachCourse> courseDetailsVo;

    /**
     * Each getter returns the stored reference, or null if nothing has set it.
     */
    public List<CourseScoreBean> getCourseScore() {
        return courseScore;
    }

    public void setCourseScore(List<CourseScoreBean> courseScore) {
        this.courseScore = courseScore;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    public List<CoachCommentBean> getCourseComments() {
        return courseComments;
    }

    public void setCourseComments(List<CoachCommentBean> courseComments) {
        this.courseComments = courseComments;
    }

    public List<CoachCourse> getCourseDetailsVo() {
        return courseDetailsVo;
    }

    public void setCourseDetailsVo(List<CoachCourse> courseDetailsVo) {
        this.courseDetailsVo = courseDetailsVo;
    }
}
