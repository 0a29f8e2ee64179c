/*
 * Gathers what a caddie or coach detail screen shows into one object: the person as a
 * CaddieListBean, two counts as text, and four lists of nested beans. Every field starts null and
 * each getter returns the held object itself. A list missing from the data therefore reads as
 * null, not empty, and must be checked before iterating.
 */
package com.obnotor.golf.caddie.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.course.bean.CourseScoreBean;

import java.util.List;

/**
 * The detail of a caddie or coach: the person, counts, scores, album, wishes and courses.
 */
public class CircleResponseBean extends BaseModel {
    private CaddieListBean userInfo;
    /**
     * The counts are text, so they must be parsed before arithmetic, for example to add one.
     */
    private String fans;
    private String mineGuanzhu;
    private List<CourseScoreBean> score;
    /**
     * PhotoAlbumBean is nested here, while the other list element types are separate classes.
     */
    private List<PhotoAlbumBean> photoAlbum;
    private List<UnrealizedHopeBean> unrealizedHope;
    /**
     * A snake_case name, unlike the other fields; its accessors keep that spelling.
     */
    private List<CoachCourse> coach_courses;

    public CaddieListBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(CaddieListBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getMineGuanzhu() {
        return mineGuanzhu;
    }

    public void setMineGuanzhu(String mineGuanzhu) {
        this.mineGuanzhu = mineGuanzhu;
    }

    public List<CourseScoreBean> getScore() {
        return score;
    }

    public void setScore(List<CourseScoreBean> score) {
        this.score = score;
    }

    public List<PhotoAlbumBean> getPhotoAlbum() {
        return photoAlbum;
    }

    public void setPhotoAlbum(List<PhotoAlbumBean> photoAlbum) {
        this.photoAlbum = photoAlbum;
    }

    public List<UnrealizedHopeBean> getUnrealizedHope() {
        return unrealizedHope;
    }

    public void setUnrealizedHope(List<UnrealizedHopeBean> unrealizedHope) {
        this.unrealizedHope = unrealizedHope;
    }

    public List<CoachCourse> getCoach_courses() {
        return coach_courses;
    }

    public void setCoach_courses(List<CoachCourse> coach_courses) {
        this.coach_courses = coach_courses;
    }

    /**
     * A static nested album photo with its id and address as text; it needs no outer instance.
     */
    public static class PhotoAlbumBean extends BaseModel {
        private String photoId;
        private String photoUrl;

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
