/*
 * Holds the details of one course site for booking as a plain mutable data holder: site text,
 * prices, images, service and flag lists, closed tee-time entries, a notice and two tee-time
 * windows. Prices and times are kept as Strings exactly as set, so the caller parses them;
 * getCarMoney is the only getter that substitutes a default. Nested static classes model the image
 * and closed-entry list elements and the notice. The two BookingTeetimeModel fields have the same
 * type as the pair that BookingTeetimeModel.teetime chooses between.
 */
package com.obnotor.golf.booking.bean;

import com.obnotor.golf.course.bean.CourseWorkingtimeBean;

import java.util.List;

/**
 * No constructor is declared, so an instance starts from the implicit no-argument one with every
 * reference field null and is_collect false, and values arrive only through the setters.
 */
public class BookingPositionBean {

  private String cancelDuring;
  private String cancleOrderNotice;
  /**
   * Raw text. Read it through getCarMoney, which maps null or empty to "0".
   */
  private String carMoney;
  /**
   * Null until set. The getter returns this same list instance, so changes made through it show up
   * in the bean.
   */
  private List<CloseTeeTimeListBean> closeTeeTimeList;
  private String fairwayGrassType;
  private String fairwayLength;
  /**
   * Plain strings, null until set. Like the other lists, the getter returns the stored reference
   * without copying.
   */
  private List<String> flag;
  private String greenGrassType;
  /**
   * Primitive, so it reads false when never set rather than null.
   */
  private boolean is_collect;
  private String needName;
  private NoticeInfoBean noticeInfo;
  private String personOrCar;
  private CourseWorkingtimeBean platformWorktime;
  private String preOrderNotice;
  private String quihuiId;
  private String reserve1;
  private String reserve2;
  private List<String> services;
  private String siteAddress;
  private String siteArea;
  private String siteCity;
  private String siteCreateTime;
  private String siteDesigner;
  private String siteId;
  private List<SiteImgsBean> siteImgs;
  private String siteIntroduction;
  private String siteMemberIncludeCar;
  private String siteModel;
  private String siteName;
  /**
   * Price text with no default applied by its getter, so a numeric parse of the returned value
   * must handle null.
   */
  private String siteNowPrice;
  private String siteParam;
  private String sitePhone;
  private String stars;
  /**
   * Two separate tee-time windows, and either may be null. BookingTeetimeModel.teetime treats a
   * null model like a blank one and replaces it with a default.
   */
  private BookingTeetimeModel teetimeOne;
  private BookingTeetimeModel teetimeTwo;
  /**
   * Like siteNowPrice, kept as unparsed text that may be null.
   */
  private String weekdaysEfMemberPrice;
  private String weekdaysSiteMemberPrice;

  public String getWeekdaysSiteMemberPrice() {
    return weekdaysSiteMemberPrice;
  }

  public void setWeekdaysSiteMemberPrice(String weekdaysSiteMemberPrice) {
    this.weekdaysSiteMemberPrice = weekdaysSiteMemberPrice;
  }

  public String getSiteArea() {
    return siteArea;
  }

  public void setSiteArea(String siteArea) {
    this.siteArea = siteArea;
  }

  public String getWeekdaysEfMemberPrice() {
    return weekdaysEfMemberPrice;
  }

  public void setWeekdaysEfMemberPrice(String weekdaysEfMemberPrice) {
    this.weekdaysEfMemberPrice = weekdaysEfMemberPrice;
  }

  public String getSiteIntroduction() {
    return siteIntroduction;
  }

  public void setSiteIntroduction(String siteIntroduction) {
    this.siteIntroduction = siteIntroduction;
  }

  public String getSiteNowPrice() {
    return siteNowPrice;
  }

  public void setSiteNowPrice(String siteNowPrice) {
    this.siteNowPrice = siteNowPrice;
  }

  public String getCarMoney() {
    // Null or empty becomes "0", so a parse or displayed amount always has a value. Any other text
    // passes through unchanged, including blanks or non-digits. For example, "" gives "0" and "30"
    // gives "30".
    return carMoney == null || carMoney.isEmpty() ? "0" : carMoney;
  }

  public void setCarMoney(String carMoney) {
    this.carMoney = carMoney;
  }

  public String getSiteName() {
    return siteName;
  }

  public void setSiteName(String siteName) {
    this.siteName = siteName;
  }

  public boolean isIs_collect() {
    return is_collect;
  }

  public void setIs_collect(boolean is_collect) {
    this.is_collect = is_collect;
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

  public String getNeedName() {
    return needName;
  }

  public void setNeedName(String needName) {
    this.needName = needName;
  }

  public String getSiteParam() {
    return siteParam;
  }

  public void setSiteParam(String siteParam) {
    this.siteParam = siteParam;
  }

  public String getCancelDuring() {
    return cancelDuring;
  }

  public void setCancelDuring(String cancelDuring) {
    this.cancelDuring = cancelDuring;
  }

  public String getPreOrderNotice() {
    return preOrderNotice;
  }

  public void setPreOrderNotice(String preOrderNotice) {
    this.preOrderNotice = preOrderNotice;
  }

  public String getSiteMemberIncludeCar() {
    return siteMemberIncludeCar;
  }

  public void setSiteMemberIncludeCar(String siteMemberIncludeCar) {
    this.siteMemberIncludeCar = siteMemberIncludeCar;
  }

  public String getPersonOrCar() {
    return personOrCar;
  }

  public void setPersonOrCar(String personOrCar) {
    this.personOrCar = personOrCar;
  }

  public String getSiteCity() {
    return siteCity;
  }

  public void setSiteCity(String siteCity) {
    this.siteCity = siteCity;
  }

  public String getGreenGrassType() {
    return greenGrassType;
  }

  public void setGreenGrassType(String greenGrassType) {
    this.greenGrassType = greenGrassType;
  }

  public String getReserve1() {
    return reserve1;
  }

  public void setReserve1(String reserve1) {
    this.reserve1 = reserve1;
  }

  public String getSiteAddress() {
    return siteAddress;
  }

  public void setSiteAddress(String siteAddress) {
    this.siteAddress = siteAddress;
  }

  public String getQuihuiId() {
    return quihuiId;
  }

  public void setQuihuiId(String quihuiId) {
    this.quihuiId = quihuiId;
  }

  public String getReserve2() {
    return reserve2;
  }

  public void setReserve2(String reserve2) {
    this.reserve2 = reserve2;
  }

  public String getStars() {
    return stars;
  }

  public void setStars(String stars) {
    this.stars = stars;
  }

  public String getSiteDesigner() {
    return siteDesigner;
  }

  public void setSiteDesigner(String siteDesigner) {
    this.siteDesigner = siteDesigner;
  }

  public NoticeInfoBean getNoticeInfo() {
    return noticeInfo;
  }

  public void setNoticeInfo(NoticeInfoBean noticeInfo) {
    this.noticeInfo = noticeInfo;
  }

  public String getCancleOrderNotice() {
    return cancleOrderNotice;
  }

  public void setCancleOrderNotice(String cancleOrderNotice) {
    this.cancleOrderNotice = cancleOrderNotice;
  }

  public String getSiteId() {
    return siteId;
  }

  public void setSiteId(String siteId) {
    this.siteId = siteId;
  }

  public String getSitePhone() {
    return sitePhone;
  }

  public void setSitePhone(String sitePhone) {
    this.sitePhone = sitePhone;
  }

  public String getFairwayLength() {
    return fairwayLength;
  }

  public void setFairwayLength(String fairwayLength) {
    this.fairwayLength = fairwayLength;
  }

  public String getFairwayGrassType() {
    return fairwayGrassType;
  }

  public void setFairwayGrassType(String fairwayGrassType) {
    this.fairwayGrassType = fairwayGrassType;
  }

  public CourseWorkingtimeBean getPlatformWorktime() {
    return platformWorktime;
  }

  public void setPlatformWorktime(CourseWorkingtimeBean platformWorktime) {
    this.platformWorktime = platformWorktime;
  }

  public List<String> getFlag() {
    // Returns null, not an empty list, when no flags were set, so check before iterating.
    return flag;
  }

  public void setFlag(List<String> flag) {
    this.flag = flag;
  }


  /**
   * Null when no images were set, so check before looping over the list.
   */
  public List<SiteImgsBean> getSiteImgs() {
    return siteImgs;
  }

  public void setSiteImgs(List<SiteImgsBean> siteImgs) {
    this.siteImgs = siteImgs;
  }


  public List<String> getServices() {
    return services;
  }

  public void setServices(List<String> services) {
    this.services = services;
  }


  /**
   * Null when no closed entries were set, so check before iterating.
   */
  public List<CloseTeeTimeListBean> getCloseTeeTimeList() {
    return closeTeeTimeList;
  }

  public void setCloseTeeTimeList(List<CloseTeeTimeListBean> closeTeeTimeList) {
    this.closeTeeTimeList = closeTeeTimeList;
  }

  public BookingTeetimeModel getTeetimeOne() {
    return teetimeOne;
  }

  public void setTeetimeOne(BookingTeetimeModel teetimeOne) {
    this.teetimeOne = teetimeOne;
  }

  public BookingTeetimeModel getTeetimeTwo() {
    return teetimeTwo;
  }

  public void setTeetimeTwo(BookingTeetimeModel teetimeTwo) {
    this.teetimeTwo = teetimeTwo;
  }

  /**
   * One closed tee-time entry for a site. All four values are unparsed strings, and nothing here
   * checks that beginDate comes before endDate.
   */
  public static class CloseTeeTimeListBean {

    private String beginDate;
    private String endDate;
    private String siteId;
    private String teeDate;

    public String getSiteId() {
      return siteId;
    }

    public void setSiteId(String siteId) {
      this.siteId = siteId;
    }

    public String getTeeDate() {
      return teeDate;
    }

    public void setTeeDate(String teeDate) {
      this.teeDate = teeDate;
    }

    public String getBeginDate() {
      return beginDate;
    }

    public void setBeginDate(String beginDate) {
      this.beginDate = beginDate;
    }

    public String getEndDate() {
      return endDate;
    }

    public void setEndDate(String endDate) {
      this.endDate = endDate;
    }
  }

  /**
   * One image record belonging to the site. Every field is text, including the position value in
   * sorting.
   */
  public static class SiteImgsBean {

    private String createTime;
    private String createUser;
    private String imgId;
    private String imgTitle;
    private String imgType;
    private String imgUrl;
    private String modifyTime;
    private String modifyUser;
    private String productId;
    /**
     * Text, so ordering by it needs a numeric parse: compared as strings, "10" sorts before "9".
     */
    private String sorting;

    public String getImgId() {
      return imgId;
    }

    public void setImgId(String imgId) {
      this.imgId = imgId;
    }

    public String getImgTitle() {
      return imgTitle;
    }

    public void setImgTitle(String imgTitle) {
      this.imgTitle = imgTitle;
    }

    public String getImgUrl() {
      return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
    }

    public String getImgType() {
      return imgType;
    }

    public void setImgType(String imgType) {
      this.imgType = imgType;
    }

    public String getProductId() {
      return productId;
    }

    public void setProductId(String productId) {
      this.productId = productId;
    }

    public String getSorting() {
      return sorting;
    }

    public void setSorting(String sorting) {
      this.sorting = sorting;
    }

    public String getCreateTime() {
      return createTime;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public String getModifyTime() {
      return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
      this.modifyTime = modifyTime;
    }

    public String getCreateUser() {
      return createUser;
    }

    public void setCreateUser(String createUser) {
      this.createUser = createUser;
    }

    public String getModifyUser() {
      return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
      this.modifyUser = modifyUser;
    }
  }

  /**
   * Notice text with an accompanying URL. Both start null, and neither getter supplies a default.
   */
  public static class NoticeInfoBean {

    private String notice;
    private String noticeUrl;

    public String getNoticeUrl() {
      return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
      this.noticeUrl = noticeUrl;
    }

    public String getNotice() {
      return notice;
    }

    public void setNotice(String notice) {
      this.notice = notice;
    }
  }
}
