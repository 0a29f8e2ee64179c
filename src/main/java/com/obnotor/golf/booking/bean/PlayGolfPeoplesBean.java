/*
 * Holds one player's booking and payment details as plain String fields, each with a getter and
 * setter, on top of BaseModel. No setter parses, trims or checks its value, so amounts, dates and
 * states are kept exactly as given, null included. toString prints every field in the order they
 * are declared.
 */
package com.obnotor.golf.booking.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class PlayGolfPeoplesBean extends BaseModel {

  /**
   * 总金额
   */
  private String amountSum ;

  /**
   * 招待总金额
   */
  private String entertainMoneySum ;

  /**
   * 球员类型
   */
  private String entertaStringype ;

  /**
   * 球车费
   */
  private String golfCarMoney ;

  /**
   * Like the other amounts, this is kept as a String, so callers must parse it themselves before
   * doing any arithmetic.
   */
  private String golfMoney ;

  /**
   * 球队
   */
  private String group ;

  /**
   * 身份类型
   */
  private String identityType ;

  /**
   * 球员姓名
   */
  private String name ;
  /**
   * 球员id
   */
  private String id;
  /**
   * 订单id
   */
  private String orderId;
  /**
   * 其他费用
   */
  private String otherMoney;
  /**
   * 其他费用说明
   */
  private String otherMoneyExplain;
  /**
   * 实付金额
   */
  private String payAmount;
  /**
   * 支付状态
   */
  private String payMoneyState;
  /**
   * 打球日期
   */
  private String playDate;
  /**
   *招待类型
   */
  private String entertainType;
  /**
   * 打球时间字符串
   */
  private String playTime;

  /**
   * Returns the player id, which is kept separately from orderId, so one order can hold several
   * players.
   */
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Reads entertainType, which is a different field from entertaStringype; each has its own
   * setter, and setting one never changes the other.
   */
  public String getEntertainType() {
    return entertainType;
  }

  public void setEntertainType(String entertainType) {
    this.entertainType = entertainType;
  }

  public String getAmountSum() {
    return amountSum;
  }

  public void setAmountSum(String amountSum) {
    this.amountSum = amountSum;
  }

  public String getEntertainMoneySum() {
    return entertainMoneySum;
  }

  public void setEntertainMoneySum(String entertainMoneySum) {
    this.entertainMoneySum = entertainMoneySum;
  }

  /**
   * Reads entertaStringype, which is independent of entertainType. Both values appear in toString
   * under their own keys.
   */
  public String getEntertaStringype() {
    return entertaStringype;
  }

  public void setEntertaStringype(String entertaStringype) {
    this.entertaStringype = entertaStringype;
  }

  public String getGolfCarMoney() {
    return golfCarMoney;
  }

  public void setGolfCarMoney(String golfCarMoney) {
    this.golfCarMoney = golfCarMoney;
  }

  public String getGolfMoney() {
    return golfMoney;
  }

  public void setGolfMoney(String golfMoney) {
    this.golfMoney = golfMoney;
  }

  public String getGroup() {
    return group;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public String getIdentityType() {
    return identityType;
  }

  public void setIdentityType(String identityType) {
    this.identityType = identityType;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getOtherMoney() {
    return otherMoney;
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

  public String getPayAmount() {
    return payAmount;
  }

  public void setPayAmount(String payAmount) {
    this.payAmount = payAmount;
  }

  public String getPayMoneyState() {
    return payMoneyState;
  }

  public void setPayMoneyState(String payMoneyState) {
    this.payMoneyState = payMoneyState;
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

  @Override
  public String toString() {
    // Builds a brace-wrapped list of key:'value' pairs by string concatenation. A null field
    // prints as the text null inside the quotes, so name null gives name:'null'. Values are
    // inserted as they are, so a value that contains a quote shows that quote inside the pair.
    return "{" +
            "amountSum:'" + amountSum + '\'' +
            ", entertainMoneySum:'" + entertainMoneySum + '\'' +
            ", entertaStringype:'" + entertaStringype + '\'' +
            ", golfCarMoney:'" + golfCarMoney + '\'' +
            ", golfMoney:'" + golfMoney + '\'' +
            ", group:'" + group + '\'' +
            ", identityType:'" + identityType + '\'' +
            ", name:'" + name + '\'' +
            ", id:'" + id + '\'' +
            ", orderId:'" + orderId + '\'' +
            ", otherMoney:'" + otherMoney + '\'' +
            ", otherMoneyExplain:'" + otherMoneyExplain + '\'' +
            ", payAmount:'" + payAmount + '\'' +
            ", payMoneyState:'" + payMoneyState + '\'' +
            ", playDate:'" + playDate + '\'' +
            ", entertainType:'" + entertainType + '\'' +
            ", playTime:'" + playTime + '\'' +
            '}';
  }
}
