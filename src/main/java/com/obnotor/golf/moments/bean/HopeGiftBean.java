/*
 * Holds delivery details for a wish gift: consignee, phone, address, carrier and waybill number.
 * Each is a string with a getter and setter.
 */
package com.obnotor.golf.moments.bean;

/**
 * 心愿礼物的领取信息：收货人、电话、地址和物流
 */
public class HopeGiftBean {
    private String consignee;// 收货人
    private String phone;
    private String address;
    private String company;// 物流公司
    /**
     * All five fields start null, and nothing here checks or formats them.
     */
    private String waybillNo;// 运单号

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
