/*
 * Holds the detail data for one course site. fastjson @JSONField annotations map server keys such
 * as siteComments, siteImgs and platformWorktime onto shorter field names. The bean nests comment,
 * image, score, tee-time and working-time beans plus the inner NoticeInfo. Most prices, flags and
 * descriptive values are kept as Strings, so callers parse them as needed.
 */
package com.obnotor.golf.course.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class CourseDetailBean extends BaseModel {

    /**
     * Fields without an initializer stay null when the response omits their key, so lists and
     * nested beans below need null checks before use.
     */
    private String buyLuxuryFriendsLinkUrl;
    private String cancleOrderNotice;
    private String carMoney;
    /**
     * Read from the server key quihuiId, not clubId.
     */
    @JSONField(name = "quihuiId")
    private String clubId;
    /**
     * Filled from siteComments; each entry is a CourseCommentBean.
     */
    @JSONField(name = "siteComments")
    private List<CourseCommentBean> comments;
    private String cutomerIncludeCar;
    private String discountName;
    private String fairwayGrassType;
    private String fairwayLength;
    private List<String> flag;
    private String greenGrassType;
    /**
     * Filled from siteImgs.
     */
    @JSONField(name = "siteImgs")
    private List<CourseImgBean> imgs;
    /**
     * Filled from siteIntroduction; the field and its accessors keep the spelling intruction.
     */
    @JSONField(name = "siteIntroduction")
    private String intruction;
    /**
     * Mapped from is_collect; the accessors isCollect and setCollect read and write this flag.
     */
    @JSONField(name = "is_collect")
    private boolean isCollect;
    private String luxuryFriendsMinPrice;
    private NoticeInfo noticeInfo;
    private String onlyMyself;
    /**
     * Filled from siteParam as a single String.
     */
    @JSONField(name = "siteParam")
    private String param;
    private String personOrCar;
    private String preOrderNotice;
    private String reserve1;
    private String reserve2;
    /**
     * Filled from siteScore as a list of CourseScoreBean.
     */
    @JSONField(name = "siteScore")
    private List<CourseScoreBean> scores;
    private List<String> services;
    private String siteAddress;
    private String siteArea;
    private String siteCity;
    private String siteCreateTime;
    private String siteDesigner;
    private String siteId;
    private String siteMemberIncludeCar;
    private String siteModel;
    private String siteName;
    private String siteNowPrice;
    private String sitePhone;
    /**
     * Primitive float, so a missing value reads as 0 rather than null.
     */
    private float stars;
    private TeetimeModel teetimeOne;
    private TeetimeModel teetimeTwo;
    /**
     * Filled from platformWorktime. If the whole object is absent this stays null and the defaults
     * inside CourseWorkingtimeBean are not applied.
     */
    @JSONField(name = "platformWorktime")
    private CourseWorkingtimeBean workingTime;


    public String getBuyLuxuryFriendsLinkUrl() {
        return buyLuxuryFriendsLinkUrl;
    }

    public void setBuyLuxuryFriendsLinkUrl(String buyLuxuryFriendsLinkUrl) {
        this.buyLuxuryFriendsLinkUrl = buyLuxuryFriendsLinkUrl;
    }

    public String getPreOrderNotice() {
        return preOrderNotice;
    }

    public void setPreOrderNotice(String preOrderNotice) {
        this.preOrderNotice = preOrderNotice;
    }

    public String getCancleOrderNotice() {
        return cancleOrderNotice;
    }

    public void setCancleOrderNotice(String cancleOrderNotice) {
        this.cancleOrderNotice = cancleOrderNotice;
    }

    public String getPersonOrCar() {
        return personOrCar;
    }

    public void setPersonOrCar(String personOrCar) {
        this.personOrCar = personOrCar;
    }

    public String getCutomerIncludeCar() {
        return cutomerIncludeCar;
    }

    public void setCutomerIncludeCar(String cutomerIncludeCar) {
        this.cutomerIncludeCar = cutomerIncludeCar;
    }

    public String getLuxuryFriendsMinPrice() {
        return luxuryFriendsMinPrice;
    }

    public void setLuxuryFriendsMinPrice(String luxuryFriendsMinPrice) {
        this.luxuryFriendsMinPrice = luxuryFriendsMinPrice;
    }

    /**
     * May be null when the response carries no notice object.
     */
    public NoticeInfo getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(NoticeInfo noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    /**
     * Returns 0 when stars was never set.
     */
    public float getStars() {
        return stars;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }

    public List<String> getFlag() {
        return flag;
    }

    public void setFlag(List<String> flag) {
        this.flag = flag;
    }

    /**
     * Price is a String, so numeric use requires parsing by the caller.
     */
    public String getSiteNowPrice() {
        return siteNowPrice;
    }

    public String getSiteMemberIncludeCar() {
        return siteMemberIncludeCar;
    }

    public void setSiteMemberIncludeCar(String siteMemberIncludeCar) {
        this.siteMemberIncludeCar = siteMemberIncludeCar;
    }

    public String getCarMoney() {
        return carMoney;
    }

    public void setCarMoney(String carMoney) {
        this.carMoney = carMoney;
    }

    public void setSiteNowPrice(String siteNowPrice) {
        this.siteNowPrice = siteNowPrice;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getFairwayGrassType() {
        return fairwayGrassType;
    }

    public void setFairwayGrassType(String fairwayGrassType) {
        this.fairwayGrassType = fairwayGrassType;
    }

    public String getSiteModel() {
        return siteModel;
    }

    public void setSiteModel(String siteModel) {
        this.siteModel = siteModel;
    }

    public String getSiteCreateTime() {
        return siteCreateTime;
    }

    public void setSiteCreateTime(String siteCreateTime) {
        this.siteCreateTime = siteCreateTime;
    }

    public String getSiteArea() {
        return siteArea;
    }

    public void setSiteArea(String siteArea) {
        this.siteArea = siteArea;
    }

    public String getGreenGrassType() {
        return greenGrassType;
    }

    public void setGreenGrassType(String greenGrassType) {
        this.greenGrassType = greenGrassType;
    }

    public String getSiteDesigner() {
        return siteDesigner;
    }

    public void setSiteDesigner(String siteDesigner) {
        this.siteDesigner = siteDesigner;
    }

    public String getFairwayLength() {
        return fairwayLength;
    }

    public void setFairwayLength(String fairwayLength) {
        this.fairwayLength = fairwayLength;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public String getSiteCity() {
        return siteCity;
    }

    public void setSiteCity(String siteCity) {
        this.siteCity = siteCity;
    }

    /**
     * The first and second tee-time slots are held as two separate fields, not a list.
     */
    public TeetimeModel getTeetimeOne() {
        return teetimeOne;
    }

    public void setTeetimeOne(TeetimeModel teetimeOne) {
        this.teetimeOne = teetimeOne;
    }

    public TeetimeModel getTeetimeTwo() {
        return teetimeTwo;
    }

    public void setTeetimeTwo(TeetimeModel teetimeTwo) {
        this.teetimeTwo = teetimeTwo;
    }

    public String getSitePhone() {
        return sitePhone;
    }

    public void setSitePhone(String sitePhone) {
        this.sitePhone = sitePhone;
    }

    /**
     * Named isCollect, so bean tools see a boolean property called collect.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public List<CourseCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CourseCommentBean> comments) {
        this.comments = comments;
    }

    public List<CourseScoreBean> getScores() {
        return scores;
    }

    public void setScores(List<CourseScoreBean> scores) {
        this.scores = scores;
    }

    public String getIntruction() {
        return intruction;
    }

    public void setIntruction(String intruction) {
        this.intruction = intruction;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public List<String> getServices() {
        return services;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public List<CourseImgBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<CourseImgBean> imgs) {
        this.imgs = imgs;
    }

    /**
     * Returns null unless a working-time object was set or deserialized.
     */
    public CourseWorkingtimeBean getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(CourseWorkingtimeBean workingTime) {
        this.workingTime = workingTime;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Holds the value that came in under quihuiId.
     */
    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getOnlyMyself() {
        return onlyMyself;
    }

    public void setOnlyMyself(String onlyMyself) {
        this.onlyMyself = onlyMyself;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    /**
     * Inner non-static class, so each NoticeInfo belongs to an enclosing CourseDetailBean instance
     * and needs one to be constructed directly.
     */
    public class NoticeInfo extends BaseModel {
        private String notice;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }

        /**
         * Declared after its accessors; placement has no effect on behaviour.
         */
        private String noticeUrl;
    }
}
