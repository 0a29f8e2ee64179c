/*
 * Carries the result of a real-name check as text fields on top of BaseModel, each read and
 * written by a plain getter and setter that does no parsing and no checks, so null or any other
 * text passes through unchanged.
 */
package com.obnotor.golf.real_name.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class RealNameBean extends BaseModel {
    private String credentialsImages;
    private String grade;
    private String nickname;
    private String refusalReason;
    /**
     * score is text, not a number, so a reader must parse it and must allow for null or
     * non-numeric values.
     */
    private String score;
    private String state;
    private String subjectionId;
    /**
     * teacherAge is text as well, so the reader has the same parsing to do.
     */
    private String teacherAge;

    public String getCredentialsImages() {
        return credentialsImages;
    }

    public void setCredentialsImages(String credentialsImages) {
        this.credentialsImages = credentialsImages;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRefusalReason() {
        return refusalReason;
    }

    public void setRefusalReason(String refusalReason) {
        this.refusalReason = refusalReason;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSubjectionId() {
        return subjectionId;
    }

    public void setSubjectionId(String subjectionId) {
        this.subjectionId = subjectionId;
    }

    public String getTeacherAge() {
        return teacherAge;
    }

    public void setTeacherAge(String teacherAge) {
        this.teacherAge = teacherAge;
    }
}
