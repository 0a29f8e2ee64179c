/*
 * Holds one intended booking slot: play date and time, an account name, a course price, a total
 * and a list of per-person charge rows (DateBean). Both classes extend BaseModel and keep amounts
 * as strings. Several getters return "0" or "" in place of null, so a never-set value still reads
 * as text. The row list starts empty rather than null, and booHide starts true.
 */
package com.obnotor.golf.booking.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.calander.CoursePriceBean;

import java.util.ArrayList;
import java.util.List;

public class IntentPersonnelBean extends BaseModel {

  private String cheap;
  private String accountName;
  private String id;
  private String playDate;
  private CoursePriceBean coursePriceBean;
  private String playTime;
  private String sum;
  /**
   * Starts true, and only setBooHide changes it.
   */
  private boolean booHide = true;
  /**
   * Starts as an empty list, so getDate can be iterated before any rows are set. Passing null to
   * setDate removes that guarantee.
   */
  private List<IntentPersonnelBean.DateBean> date = new ArrayList<>();

  /**
   * The only constructor, so every instance needs a play time when it is created, and the value is
   * stored through setPlayTime.
   */
  public IntentPersonnelBean(String playTime) {
    this.setPlayTime(playTime);
  }

  public String getCheap() {
    // Null reads as "0". An empty string is returned as it is, unlike
    // BookingPositionBean.getCarMoney.
    return cheap == null ? "0" : cheap;
  }

  public void setCheap(String cheap) {
    this.cheap = cheap;
  }

  public String getAccountName() {
    return accountName;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getPlayDate() {
    return playDate;
  }

  public CoursePriceBean getCoursePriceBean() {
    return coursePriceBean;
  }

  public void setCoursePriceBean(CoursePriceBean coursePriceBean) {
    this.coursePriceBean = coursePriceBean;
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

  public String getSum() {
    // No default here, so the total is null until setSum is called.
    return sum;
  }

  public void setSum(String sum) {
    this.sum = sum;
  }

  public List<DateBean> getDate() {
    return date;
  }

  public void setDate(List<DateBean> date) {
    this.date = date;
  }

  public boolean isBooHide() {
    return booHide;
  }

  public void setBooHide(boolean booHide) {
    this.booHide = booHide;
  }


  /**
   * One person's charges within the slot. Money fields are strings whose getters differ in
   * defaults: some map null to "0" and others return null, so check each one before parsing.
   */
  public static class  DateBean extends BaseModel{
    private String name;
    private String id;
    private String identityType;// 人群类型
    private String amountSum;//标准价格
    private String realMoney;//实际金额
    private String payAmount;//付款金额
    private String otherMoney;//其他费用
    private String otherMoneyExplain ;//其他费用说明
    private String isType;//是否减免
    private String isTypeStr;
    private String golfMoney;// 球场费用
    private String golfCarMoney;// 球车费用
    private String payMoneyState;//是否可支付
    private String entertainType;//招待类型
    private String entertainMoneySum;//招待金额

    public String getIsTypeStr() {
      // Defaults to "3" when unset, not "0" as getIsType does.
      return isTypeStr == null ? "3" :  isTypeStr;
    }

    public void setIsTypeStr(String isTypeStr) {
      this.isTypeStr = isTypeStr;
    }

    public String getPayAmount() {
      return payAmount;
    }

    public void setPayAmount(String payAmount) {
      this.payAmount = payAmount;
    }

    public String getIsType() {
      return isType == null ? "0" : isType;
    }

    public void setIsType(String isType) {
      this.isType = isType;
    }

    public String getRealMoney() {
      return realMoney;
    }

    public void setRealMoney(String realMoney) {
      this.realMoney = realMoney;
    }

    public String getGolfCarMoney() {
      return golfCarMoney == null ? "0" : golfCarMoney;
    }

    public void setGolfCarMoney(String golfCarMoney) {
      this.golfCarMoney = golfCarMoney;
    }

    public String getId() {
      // Returns "" for null, so joining or displaying ids never produces the word null.
      return id == null ? "" :  id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getName() {
      return name == null ? "" : name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getIdentityType() {
      return identityType;
    }

    public void setIdentityType(String identityType) {
      this.identityType = identityType;
    }

    public String getAmountSum() {
      return amountSum;
    }

    public void setAmountSum(String amountSum) {
      this.amountSum = amountSum;
    }

    public String getPayHount() {
      // Reads the same payAmount field as getPayAmount, but maps null to "0", while getPayAmount
      // returns null. For example, after setPayAmount(null), this method gives "0" and the other
      // gives null.
      return payAmount == null ? "0" : payAmount;
    }

    public void setPayHount(String payHount) {
      // Writes the payAmount field, so it overwrites whatever setPayAmount stored.
      this.payAmount = payHount;
    }

    public String getGolfMoney() {
      return golfMoney == null ? "0" : golfMoney;
    }

    public void setGolfMoney(String golfMoney) {
      this.golfMoney = golfMoney;
    }

    public String getOtherMoney() {
      return otherMoney == null ? "0" : otherMoney;
    }

    public void setOtherMoney(String otherMoney) {
      this.otherMoney = otherMoney;
    }

    public String getOtherMoneyExplain() {
      return otherMoneyExplain;
    }

    public void setOtherMoneyExplain(String otherMoneyExplain) {
      this.otherMoneyExplain = otherMoneyExplain;
    }

    public String getEntertainType() {
      return entertainType == null ? "0" : entertainType;
    }

    public void setEntertainType(String entertainType) {
      this.entertainType = entertainType;
    }

    public String getEntertainMoneySum() {
      // No default applies, unlike entertainType, so this may be null.
      return entertainMoneySum;
    }

    public void setEntertainMoneySum(String entertainMoneySum) {
      this.entertainMoneySum = entertainMoneySum;
    }

    public String getPayMoneyState() {
      return payMoneyState == null ? "0" :  payMoneyState;
    }

    public void setPayMoneyState(String payMoneyState) {
      this.payMoneyState = payMoneyState;
    }
  }
}
