/*
 * Holds one payment entry (amount, remark text, certificate and type) as strings and renders it as
 * brace-wrapped key:value text through toString.
 */
package com.obnotor.golf.booking.bean;

/**
 *
 * 付款方式
 * */

public class PayTypeMoneyBean {

  private String payAmount;// 付款金额
  private String payBeizhu;// 付款备注
  private String payCertificate;// 付款凭证
  private String payType; // 付款方式

  public PayTypeMoneyBean() {
  }

  public String getPayAmount() {
    // Null becomes "0", and empty text is returned unchanged.
    return payAmount == null ? "0" : payAmount;
  }

  public void setPayAmount(String payAmount) {
    this.payAmount = payAmount;
  }

  public String getPayBeizhu() {
    return payBeizhu == null ? "" : payBeizhu;
  }

  public void setPayBeizhu(String payBeizhu) {
    this.payBeizhu = payBeizhu;
  }

  public String getPayCertificate() {
    return payCertificate;
  }

  public void setPayCertificate(String payCertificate) {
    this.payCertificate = payCertificate;
  }

  public String getPayType() {
    return payType;
  }

  public void setPayType(String payType) {
    this.payType = payType;
  }

  @Override
  public String toString() {
    // Reads the remark through getPayBeizhu, so a null remark prints as '', while the other three
    // use their fields directly and print null when unset. For example: {payAmount:'null',
    // payBeizhu:'', ...}.
    return "{" +
        "payAmount:'" + payAmount + '\'' +
        ", payBeizhu:'" + getPayBeizhu() + '\'' +
        ", payCertificate:'" + payCertificate + '\'' +
        ", payType:'" + payType + '\'' +
        '}';
  }
}
