/*
 * Holds one customer of a coach: profile values as Strings and the lesson orders the customer has,
 * each a CoachCourseOrderVoListBean with name, number, state, creation time and image. The outer
 * bean and the inner items only store and return what is set.
 */
package com.obnotor.golf.coach.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * A customer of a coach with the lessons bought.
 */
public class CoachCustomerDetailsBean extends BaseModel {
    private String name;
    private String headPortraitUrl;
    /**
     * age, ballAge and the counts below are Strings, so none is checked or usable as a number
     * without parsing.
     */
    private String age;
    private String ballAge;
    private String chaDian;
    private String region;
    private String fansNum;
    private String followNum;
    /**
     * Null until set; the getter returns this same list, so edits through it change the bean, and
     * an empty list is distinct from an unset one.
     */
    private List<CoachCourseOrderVoListBean> coachCourseOrderVoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBallAge() {
        return ballAge;
    }

    public void setBallAge(String ballAge) {
        this.ballAge = ballAge;
    }

    public String getChaDian() {
        return chaDian;
    }

    public void setChaDian(String chaDian) {
        this.chaDian = chaDian;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public List<CoachCourseOrderVoListBean> getCoachCourseOrderVoList() {
        return coachCourseOrderVoList;
    }

    public void setCoachCourseOrderVoList(List<CoachCourseOrderVoListBean> coachCourseOrderVoList) {
        this.coachCourseOrderVoList = coachCourseOrderVoList;
    }

    /**
     * One lesson order of the customer; static, so it can be created without an outer bean.
     */
    public static class CoachCourseOrderVoListBean extends BaseModel {
        private String courseName;
        private String courseNum;
        /**
         * A String with no fixed set of values in this class.
         */
        private String courseState;
        private String createTime;
        /**
         * Image address for the lesson; the class neither checks nor loads it.
         */
        private String imgUrl;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
        }

        public String getCourseState() {
            return courseState;
        }

        public void setCourseState(String courseState) {
            this.courseState = courseState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
