/*
 * Holds one coaching staff (教练机构) in detail: its name, introduction, number and profile picture,
 * the names in subjectionNameList, the banners as BannerListBean items each with one URL, and the
 * coaches as CoachVoListBean items. All three lists are returned as stored, so they stay null
 * until set and edits through a getter change the bean.
 */
package com.obnotor.golf.coach.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * A coaching staff (教练机构) with its banners and coaches.
 */
public class CoachingStaffDetailsBean extends BaseModel {
    private String name;
    private String introduce;
    /**
     * A String, so leading zeros or non-digit characters are kept exactly as set.
     */
    private String number;
    private String profilePicture;
    private List<String> subjectionNameList;
    private List<BannerListBean> bannerList;
    private List<CoachVoListBean> coachVoList;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public List<String> getSubjectionNameList() {
        return subjectionNameList;
    }

    public void setSubjectionNameList(List<String> subjectionNameList) {
        this.subjectionNameList = subjectionNameList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<CoachVoListBean> getCoachVoList() {
        return coachVoList;
    }

    public void setCoachVoList(List<CoachVoListBean> coachVoList) {
        this.coachVoList = coachVoList;
    }

    /**
     * Wraps a single url per banner; an item with no url set returns null.
     */
    public static class BannerListBean extends BaseModel {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One coach of the staff; userId is a String, unlike the int coachId in CoachCourse, so
     * matching the two needs a conversion.
     */
    public static class CoachVoListBean extends BaseModel {
        private String userId;
        /**
         * The coach bean has realname where the staff bean has name.
         */
        private String realname;
        private String headPortraitUrl;
        private String coachTeamName;
        /**
         * grade, teacherAge and score are Strings, so ordering coaches by them compares text: "10"
         * sorts before "9" unless parsed first.
         */
        private String grade;
        private String teacherAge;
        private String shibadong;
        private String score;
        /**
         * Shares its name with a field in CoachCourse, but the two beans are not linked; each
         * holds its own value.
         */
        private String qiuHuiName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getCoachTeamName() {
            return coachTeamName;
        }

        public void setCoachTeamName(String coachTeamName) {
            this.coachTeamName = coachTeamName;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getTeacherAge() {
            return teacherAge;
        }

        public void setTeacherAge(String teacherAge) {
            this.teacherAge = teacherAge;
        }

        public String getShibadong() {
            return shibadong;
        }

        public void setShibadong(String shibadong) {
            this.shibadong = shibadong;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getQiuHuiName() {
            return qiuHuiName;
        }

        public void setQiuHuiName(String qiuHuiName) {
            this.qiuHuiName = qiuHuiName;
        }
    }
}
