/*
 * Holds the details of one wish: who made it, its text and type, the target and raised amounts,
 * the progress and two timestamps. Every field is independent and has only a getter and setter, so
 * nothing keeps related values consistent. A caller that changes the raised amount must also
 * update scale, hopeState and comeTrue itself.
 */
package com.obnotor.golf.moments.bean;

/**
 * 心愿详情：许愿人、心愿、金额和进度
 */
public class SupportBean {
    private String hopeId;
    private String userId;// 许愿人
    private String nickName;
    private String headPortraitUrl;
    private String gender;
    private String hopeName;
    private String hopeContent;
    /**
     * A numeric code kept as a String, so compare it with "1" or "2" and not with an int.
     */
    private String hopeType;// 1打球，2商品
    private String hopeState;// 1进行中，2已实现，3已结束
    /**
     * The getter and setter follow this field name as spelled, giving getGetStauts and
     * setGetStauts, so a serializer mapping by property name sees "getStauts".
     */
    private String getStauts;// 领取状态：0未领取，1已领取，2
    private String imgUrl;
    private String playTime;// 打球时间
    private String prductRule;// 商品规格
    /**
     * A double, so amounts such as 0.1 are not exact; sums or comparisons with hopeRealMoney can
     * drift by tiny fractions.
     */
    private double hopeMoney;// 心愿金额
    private double hopeRealMoney;// 已筹金额
    /**
     * A boxed Double, unlike the other amounts, so it can be null when no per-share amount was
     * set; unboxing it directly into a double throws NullPointerException.
     */
    private Double everyHopeMoney;// 每份支持的金额
    /**
     * Not derived here from hopeRealMoney / hopeMoney; for example 300 raised of 1000 is only 0.3
     * if the setter was given 0.3.
     */
    private double scale;// 已实现比例（0~1）
    /**
     * Milliseconds, while realizeTime is in seconds, so one of them must be converted (times or
     * divided by 1000) before the two are compared or formatted together.
     */
    private long createTime;// 毫秒
    private long realizeTime;// 秒
    /**
     * A primitive boolean, so it defaults to false. It is not tied to hopeState "2"; the two can
     * disagree if only one is set.
     */
    private boolean comeTrue;// 是否已实现

    public String getHopeId() {
        return hopeId;
    }

    public void setHopeId(String hopeId) {
        this.hopeId = hopeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHopeName() {
        return hopeName;
    }

    public void setHopeName(String hopeName) {
        this.hopeName = hopeName;
    }

    public String getHopeContent() {
        return hopeContent;
    }

    public void setHopeContent(String hopeContent) {
        this.hopeContent = hopeContent;
    }

    public String getHopeType() {
        return hopeType;
    }

    public void setHopeType(String hopeType) {
        this.hopeType = hopeType;
    }

    public String getHopeState() {
        return hopeState;
    }

    public void setHopeState(String hopeState) {
        this.hopeState = hopeState;
    }

    public String getGetStauts() {
        return getStauts;
    }

    public void setGetStauts(String getStauts) {
        this.getStauts = getStauts;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getPrductRule() {
        return prductRule;
    }

    public void setPrductRule(String prductRule) {
        this.prductRule = prductRule;
    }

    public double getHopeMoney() {
        return hopeMoney;
    }

    public void setHopeMoney(double hopeMoney) {
        this.hopeMoney = hopeMoney;
    }

    public double getHopeRealMoney() {
        return hopeRealMoney;
    }

    public void setHopeRealMoney(double hopeRealMoney) {
        this.hopeRealMoney = hopeRealMoney;
    }

    public Double getEveryHopeMoney() {
        return everyHopeMoney;
    }

    public void setEveryHopeMoney(Double everyHopeMoney) {
        this.everyHopeMoney = everyHopeMoney;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getRealizeTime() {
        return realizeTime;
    }

    public void setRealizeTime(long realizeTime) {
        this.realizeTime = realizeTime;
    }

    public boolean isComeTrue() {
        return comeTrue;
    }

    public void setComeTrue(boolean comeTrue) {
        this.comeTrue = comeTrue;
    }
}
