/*
 * Holds one shop order as a whole. It keeps header data such as ids, status, payment, shipping and
 * names, the order's item lines as OrderShopCenterBean objects, and an AddressBean in
 * tuiHuoAddress. All members are plain fields with getters and setters and no logic, so totals and
 * states are whatever the caller put in.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.shop.bean.AddressBean;

import java.util.List;

public class OrderShopCenterTitle extends BaseModel {
    private String address;
    private String createTime;
    private String efOrderId;
    private String leftName;
    private String logiName;
    private String name;
    /**
     * Null until set. The setter keeps the given list itself, so changes made through the getter's
     * result alter this order's items.
     */
    private List<OrderShopCenterBean> orderItemVoList;
    /**
     * orderMoney and shippingAmount are doubles, so sums can carry binary error; for example, 0.1
     * + 0.2 gives 0.30000000000000004. Round or format before showing.
     */
    private double orderMoney;
    /**
     * These are primitive ints, so payType and status read 0 when never set.
     */
    private int payType;
    private String paymentName;
    private String remark;
    private String rightName;
    private String saleCmplTime;
    private String shipNo;
    private double shippingAmount;
    /**
     * Several ids coexist (efOrderId, shopOrderId, sn, teamId), all strings, and nothing here ties
     * them together.
     */
    private String shopOrderId;
    private String sn;
    private int status;
    private String teamId;
    /**
     * Text, so leading zeros and separators are kept as given.
     */
    private String tel;
    private String ticketName;
    private String titleName;
    /**
     * A reference to an AddressBean from the shop package, null until set. The setter stores the
     * object itself.
     */
    private AddressBean tuiHuoAddress;
    private String userType;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEfOrderId() {
        return efOrderId;
    }

    public void setEfOrderId(String efOrderId) {
        this.efOrderId = efOrderId;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getLogiName() {
        return logiName;
    }

    public void setLogiName(String logiName) {
        this.logiName = logiName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OrderShopCenterBean> getOrderItemVoList() {
        return orderItemVoList;
    }

    public void setOrderItemVoList(List<OrderShopCenterBean> orderItemVoList) {
        this.orderItemVoList = orderItemVoList;
    }

    /**
     * Returns the stored amount unchanged; it is not recomputed from orderItemVoList.
     */
    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getSaleCmplTime() {
        return saleCmplTime;
    }

    public void setSaleCmplTime(String saleCmplTime) {
        this.saleCmplTime = saleCmplTime;
    }

    public String getShipNo() {
        return shipNo;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }

    /**
     * Kept apart from orderMoney, and this class does not decide whether one includes the other.
     */
    public double getShippingAmount() {
        return shippingAmount;
    }

    public void setShippingAmount(double shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public String getShopOrderId() {
        return shopOrderId;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Returns the raw code, with no mapping to text here.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public AddressBean getTuiHuoAddress() {
        return tuiHuoAddress;
    }

    public void setTuiHuoAddress(AddressBean tuiHuoAddress) {
        this.tuiHuoAddress = tuiHuoAddress;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Stored without checks, so any string, or null, is accepted.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
