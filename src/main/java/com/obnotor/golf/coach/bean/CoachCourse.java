/*
 * Holds one row for the lesson and order lists: a single flat set of fields covers a coach lesson
 * and an order of a lesson, caddie or course, and each screen reads only the fields it needs.
 * Nothing links the fields; the class has only getters and setters, so each value is whatever was
 * last set. Fields a row does not carry keep Java defaults: 0 for the int fields, 0.0 for price,
 * and null for every String and for imgs.
 */
package com.obnotor.golf.coach.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * A coach lesson, and an order of a lesson, caddie or course as the order lists show it.
 */
public class CoachCourse extends BaseModel {
    /**
     * Own id of the row; courseId, coachId, siteId, qiutongId and orderId are separate ints, and a
     * 0 in any of them cannot be told apart from a value that was never set.
     */
    private int id;
    private int courseId;
    private int coachId;
    private int siteId;
    private int qiutongId;
    private int orderId;
    private String coachName;
    private String coachHead;
    private String courseName;
    /**
     * Kept as a String like courseDate and courseTime, so a caller needing a number must parse it.
     */
    private String courseNum;
    private String courseType;
    private String courseDate;
    private String courseTime;
    /**
     * Free text with no length or null check.
     */
    private String introduce;
    /**
     * imgUrl and img_url are two separate fields with their own accessors; setting one leaves the
     * other null, so a reader must use the one that was filled.
     */
    private String imgUrl;
    private String img_url;
    /**
     * Null until set; getImgs returns this same list, so changes through it change the row.
     */
    private List<String> imgs;
    /**
     * price is a double while orderMoney is a String, so the two amounts need different handling
     * when shown or compared.
     */
    private double price;
    private String headcount;
    /**
     * Kept as an int rather than a boolean, so any value can be set here; callers decide which
     * values mean what.
     */
    private int includeCar;
    private String orderMoney;
    private String orderNo;
    private String orderState;
    private String orderType;
    /**
     * payType is an int while orderState and orderType are Strings, so checks on them take
     * different forms.
     */
    private int payType;
    /**
     * playDate and playTime are separate Strings, like courseDate and courseTime; the class never
     * joins or parses them.
     */
    private String playDate;
    private String playTime;
    /**
     * qiuHuiId and teamId are Strings although the other ids are ints, so they cannot be compared
     * with those without conversion.
     */
    private String qiuHuiId;
    private String qiuHuiName;
    private String qiuTongName;
    private String remark;
    private String siteName;
    private String siteParam;
    private String teamId;
    private String userName;
    /**
     * createTime, createUser, createUserName and modifyUser are Strings with no format enforced by
     * the class.
     */
    private String createTime;
    private String createUser;
    private String createUserName;
    private String modifyUser;
    private String headPortraitUrl;
    private String okStatus;
    private String contactsPhone;
    /**
     * ordertitle and tag are plain Strings; the class does not derive them from the other order
     * fields.
     */
    private String ordertitle;
    private String tag;
    /**
     * btn_left and btn_right, like img_url, keep snake case in their accessors: getBtn_left and
     * getBtn_right.
     */
    private String btn_left;
    private String btn_right;

    /**
     * Getters return fields as stored and setters overwrite them with no checks, so null or empty
     * values pass straight through.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getQiutongId() {
        return qiutongId;
    }

    public void setQiutongId(int qiutongId) {
        this.qiutongId = qiutongId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachHead() {
        return coachHead;
    }

    public void setCoachHead(String coachHead) {
        this.coachHead = coachHead;
    }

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

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getHeadcount() {
        return headcount;
    }

    public void setHeadcount(String headcount) {
        this.headcount = headcount;
    }

    public int getIncludeCar() {
        return includeCar;
    }

    public void setIncludeCar(int includeCar) {
        this.includeCar = includeCar;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPlayDate() {
        return playDate;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getQiuHuiId() {
        return qiuHuiId;
    }

    public void setQiuHuiId(String qiuHuiId) {
        this.qiuHuiId = qiuHuiId;
    }

    public String getQiuHuiName() {
        return qiuHuiName;
    }

    public void setQiuHuiName(String qiuHuiName) {
        this.qiuHuiName = qiuHuiName;
    }

    public String getQiuTongName() {
        return qiuTongName;
    }

    public void setQiuTongName(String qiuTongName) {
        this.qiuTongName = qiuTongName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteParam() {
        return siteParam;
    }

    public void setSiteParam(String siteParam) {
        this.siteParam = siteParam;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getOkStatus() {
        return okStatus;
    }

    public void setOkStatus(String okStatus) {
        this.okStatus = okStatus;
    }

    public String getOrdertitle() {
        return ordertitle;
    }

    public void setOrdertitle(String ordertitle) {
        this.ordertitle = ordertitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getBtn_left() {
        return btn_left;
    }

    public void setBtn_left(String btn_left) {
        this.btn_left = btn_left;
    }

    public String getBtn_right() {
        return btn_right;
    }

    public void setBtn_right(String btn_right) {
        this.btn_right = btn_right;
    }
}
