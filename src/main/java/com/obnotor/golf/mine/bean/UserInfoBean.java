/*
 * Holds one user's profile as a flat set of fields plus three nested static types: a dynamic score
 * block, a sign detail block and a list of user type entries. Most fields are strings that stay
 * null until set; birthday is a long, scoreTotal an int, and three flags are booleans that default
 * to false. Getters and setters copy nothing, so lists and nested objects are shared with whoever
 * set them. signCount has a setter but no getter, so nothing in this class reads it back.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class UserInfoBean extends BaseModel {
    /**
     * avatarMarkUrl, headPortraitUrl, buyLuxuryFriendsLinkUrl and lookLuxuryFriendsRightsLinkUrl
     * hold URL strings; none is validated or built here.
     */
    private String avatarMarkUrl;
    private String ballAge;
    /**
     * Stored as a long that is 0 when unset, so 0 cannot be told apart from a real value of 0; no
     * unit is enforced here.
     */
    private long birthday;
    private String buyLuxuryFriendsLinkUrl;
    private String chaDian;
    private String coachTeamId;
    private String coachTeamName;
    /**
     * A single string, not a list; no splitting or validation happens in this class.
     */
    private String credentialsImages;
    private String description;
    /**
     * Null until set; callers reading week, month or year must check it first or get a
     * NullPointerException.
     */
    private DynamicScoreVoBean dynamicScoreVo;
    private String exclusiveNo;
    /**
     * gender is a string, so no fixed set of values is enforced; any text is stored as given.
     */
    private String gender;
    private String golfersId;
    /**
     * This top-level grade is a string, and each userTypeVos entry carries its own grade as well;
     * setting one does not change the others.
     */
    private String grade;
    private String headPortraitUrl;
    /**
     * Kept as a plain string with no masking or format check in this class.
     */
    private String idCardNumber;
    /**
     * inviterId, exclusiveNo and recExclusiveNo are independent strings; nothing here links the
     * inviter to either number.
     */
    private String inviterId;
    /**
     * isAuthenticated and isSetting are strings, not booleans, so their getters are
     * getIsAuthenticated and getIsSetting and a truth test must compare text.
     */
    private String isAuthenticated;
    private String isSetting;
    private String lookLuxuryFriendsRightsLinkUrl;
    private String memberId;
    /**
     * Null until set, like dynamicScoreVo; check the result of getMemberSignDetailVO before
     * touching its fields.
     */
    private MemberSignDetailVOBean memberSignDetailVO;
    private String nickName;
    /**
     * phone and wechatNumber are stored as plain strings with no format check.
     */
    private String phone;
    /**
     * privacy is held as text; there is no parsing or default for it in this class.
     */
    private String privacy;
    private String qiuHuiName;
    private String realname;
    private String recExclusiveNo;
    private String region;
    /**
     * An int total defaulting to 0, whereas the week, month and year values of the nested score
     * block are strings.
     */
    private int scoreTotal;
    private String selfIntroduction;
    private String serialNumber;
    private String shibadong;
    private String teacherAge;
    /**
     * userId, memberId, golfersId and serialNumber are independent strings; no code here keeps
     * them consistent with one another.
     */
    private String userId;
    private String userType;
    /**
     * The list is stored as given and null until set; getUserTypeVos returns that same list, so
     * edits through it change this bean.
     */
    private List<UserTypeVosBean> userTypeVos;
    /**
     * vip is a string, while distributionEmploy, luxuryFriends and team are booleans; only the
     * booleans have a non-null default, false.
     */
    private String vip;
    private String wechatNumber;
    /**
     * The boolean getters use the is prefix, isDistributionEmploy, isLuxuryFriends and isTeam,
     * rather than get.
     */
    private boolean distributionEmploy;
    private boolean luxuryFriends;
    private boolean team;
    /**
     * Written only through setSignCount; memberSignDetailVO keeps its own consecutiveSignDays
     * string separately, and the two are not synchronised.
     */
    private String signCount;

    public String getAvatarMarkUrl() {
        return avatarMarkUrl;
    }

    public void setAvatarMarkUrl(String avatarMarkUrl) {
        this.avatarMarkUrl = avatarMarkUrl;
    }

    public String getBallAge() {
        return ballAge;
    }

    public void setBallAge(String ballAge) {
        this.ballAge = ballAge;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getBuyLuxuryFriendsLinkUrl() {
        return buyLuxuryFriendsLinkUrl;
    }

    public void setBuyLuxuryFriendsLinkUrl(String buyLuxuryFriendsLinkUrl) {
        this.buyLuxuryFriendsLinkUrl = buyLuxuryFriendsLinkUrl;
    }

    public String getChaDian() {
        return chaDian;
    }

    public void setChaDian(String chaDian) {
        this.chaDian = chaDian;
    }

    public String getCoachTeamId() {
        return coachTeamId;
    }

    public void setCoachTeamId(String coachTeamId) {
        this.coachTeamId = coachTeamId;
    }

    public String getCoachTeamName() {
        return coachTeamName;
    }

    public void setCoachTeamName(String coachTeamName) {
        this.coachTeamName = coachTeamName;
    }

    public String getCredentialsImages() {
        return credentialsImages;
    }

    public void setCredentialsImages(String credentialsImages) {
        this.credentialsImages = credentialsImages;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the nested object itself, not a copy, so field changes made through it are seen by
     * every holder of this UserInfoBean.
     */
    public DynamicScoreVoBean getDynamicScoreVo() {
        return dynamicScoreVo;
    }

    public void setDynamicScoreVo(DynamicScoreVoBean dynamicScoreVo) {
        this.dynamicScoreVo = dynamicScoreVo;
    }

    public String getExclusiveNo() {
        return exclusiveNo;
    }

    public void setExclusiveNo(String exclusiveNo) {
        this.exclusiveNo = exclusiveNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGolfersId() {
        return golfersId;
    }

    public void setGolfersId(String golfersId) {
        this.golfersId = golfersId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public String getIsAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(String isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public String getIsSetting() {
        return isSetting;
    }

    public void setIsSetting(String isSetting) {
        this.isSetting = isSetting;
    }

    public String getLookLuxuryFriendsRightsLinkUrl() {
        return lookLuxuryFriendsRightsLinkUrl;
    }

    public void setLookLuxuryFriendsRightsLinkUrl(String lookLuxuryFriendsRightsLinkUrl) {
        this.lookLuxuryFriendsRightsLinkUrl = lookLuxuryFriendsRightsLinkUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public MemberSignDetailVOBean getMemberSignDetailVO() {
        return memberSignDetailVO;
    }

    public void setMemberSignDetailVO(MemberSignDetailVOBean memberSignDetailVO) {
        this.memberSignDetailVO = memberSignDetailVO;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getQiuHuiName() {
        return qiuHuiName;
    }

    public void setQiuHuiName(String qiuHuiName) {
        this.qiuHuiName = qiuHuiName;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRecExclusiveNo() {
        return recExclusiveNo;
    }

    public void setRecExclusiveNo(String recExclusiveNo) {
        this.recExclusiveNo = recExclusiveNo;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(int scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getShibadong() {
        return shibadong;
    }

    public void setShibadong(String shibadong) {
        this.shibadong = shibadong;
    }

    public String getTeacherAge() {
        return teacherAge;
    }

    public void setTeacherAge(String teacherAge) {
        this.teacherAge = teacherAge;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public List<UserTypeVosBean> getUserTypeVos() {
        return userTypeVos;
    }

    public void setUserTypeVos(List<UserTypeVosBean> userTypeVos) {
        this.userTypeVos = userTypeVos;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getWechatNumber() {
        return wechatNumber;
    }

    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }

    public boolean isDistributionEmploy() {
        return distributionEmploy;
    }

    public void setDistributionEmploy(boolean distributionEmploy) {
        this.distributionEmploy = distributionEmploy;
    }

    public boolean isLuxuryFriends() {
        return luxuryFriends;
    }

    public void setLuxuryFriends(boolean luxuryFriends) {
        this.luxuryFriends = luxuryFriends;
    }

    public boolean isTeam() {
        return team;
    }

    public void setTeam(boolean team) {
        this.team = team;
    }

    /**
     * Only write access exists for signCount; code that needs the value cannot get it from this
     * class.
     */
    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    /**
     * Static nested, so it can be built without an enclosing UserInfoBean; all four fields are
     * strings.
     */
    public static class DynamicScoreVoBean extends BaseModel {
        /**
         * dynamicLinkUrl is a plain string with no URL check.
         */
        private String dynamicLinkUrl;
        private String week;
        private String month;
        private String year;

        public String getDynamicLinkUrl() {
            return dynamicLinkUrl;
        }

        public void setDynamicLinkUrl(String dynamicLinkUrl) {
            this.dynamicLinkUrl = dynamicLinkUrl;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Static nested sign detail; all five values are strings, so consecutiveSignDays is text and
     * must be parsed before any arithmetic.
     */
    public static class MemberSignDetailVOBean extends BaseModel {
        private String consecutiveSignDays;
        private String signActivityTable;
        private String description;
        /**
         * signRecordState is a string, so checks against it compare text, not numbers.
         */
        private String signRecordState;
        private String signLinkUrl;

        public String getConsecutiveSignDays() {
            return consecutiveSignDays;
        }

        public void setConsecutiveSignDays(String consecutiveSignDays) {
            this.consecutiveSignDays = consecutiveSignDays;
        }

        public String getSignActivityTable() {
            return signActivityTable;
        }

        public void setSignActivityTable(String signActivityTable) {
            this.signActivityTable = signActivityTable;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSignRecordState() {
            return signRecordState;
        }

        public void setSignRecordState(String signRecordState) {
            this.signRecordState = signRecordState;
        }

        public String getSignLinkUrl() {
            return signLinkUrl;
        }

        public void setSignLinkUrl(String signLinkUrl) {
            this.signLinkUrl = signLinkUrl;
        }
    }

    /**
     * One entry of the userTypeVos list, pairing a userSpecialType with a grade and a gradeValue,
     * all strings.
     */
    public static class UserTypeVosBean extends BaseModel {
        private String userSpecialType;
        private String gradeValue;
        private String grade;

        public String getUserSpecialType() {
            return userSpecialType;
        }

        public void setUserSpecialType(String userSpecialType) {
            this.userSpecialType = userSpecialType;
        }

        public String getGradeValue() {
            return gradeValue;
        }

        public void setGradeValue(String gradeValue) {
            this.gradeValue = gradeValue;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }
    }
}
