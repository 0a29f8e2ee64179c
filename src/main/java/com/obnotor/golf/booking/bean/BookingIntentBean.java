/*
 * Carries a booking order's fields, each with a plain getter and setter and no checks, plus a list
 * of PlayGolfPeoplesBean entries that starts out empty. Every scalar value is kept as text,
 * including prices, counts, ids and statuses, so parsing and validation are left to the code that
 * fills or reads the bean.
 */
package com.obnotor.golf.booking.bean;

import java.util.ArrayList;
import java.util.List;

public class BookingIntentBean {


	/**
	 * Only playGolfPeoples has a starting value. Every String getter returns null until its setter
	 * has run.
	 */
	private String cancelExplain;
	private String carMoney;
	private String carNumber;
	private String channelFromId;
	private String channelToId;
	private String contactsPhone;
	private String containCar;
	/**
	 * customerNumber and the other fields ending in Number are strings like the rest and must be
	 * parsed before any arithmetic.
	 */
	private String customerNumber;
	private String dealUserId;
	private String delIds;
	private String efMemberNumber;
	private String fromName;
	private String guestNumber;
	/**
	 * Together with the weekdays fields below, these make six prices: holiday or weekdays, each
	 * for Customer, EfMember and SiteMember. They are strings, so compare or add them only after
	 * parsing.
	 */
	private String holidayCustomerPrice;
	private String holidayEfMemberPrice;
	private String holidaySiteMemberPrice;
	/**
	 * jiesuanStatus, orderState, payStatus and sreceiptStatus are free text, with no range or
	 * value check in this class.
	 */
	private String jiesuanStatus;
	private String nickname;
	private String orderId;
	private String orderNo;
	private String orderState;
	/**
	 * payMoney and realPayMoney are stored separately, and nothing here links them or checks one
	 * against the other.
	 */
	private String payMoney;
	private String payStatus;
	private String playDate;
	private String playName;
	private String playTime;
	private String realPayMoney;
	private String remark;
	private String reserveExplain;
	private String siteId;
	private String siteMemberNumber;
	private String siteOrderId;
	private String siteParam;
	private String specialNumber;
	private String sreceiptStatus;
	private String ticketId;
	private String toName;
	private String userName;
	private String weekdaysCustomerPrice;
	private String weekdaysEfMemberPrice;
	private String weekdaysSiteMemberPrice;
	private String youngNumber;
	/**
	 * Starting as an empty ArrayList means a fresh bean's getPlayGolfPeoples never returns null.
	 * setPlayGolfPeoples can still store null.
	 */
	private List<PlayGolfPeoplesBean> playGolfPeoples = new ArrayList<>();//预约人


	/**
	 * The siteOrderId and delIds accessors sit apart from the others but behave the same way.
	 */
	public String getSiteOrderId() {
		return siteOrderId;
	}

	public void setSiteOrderId(String siteOrderId) {
		this.siteOrderId = siteOrderId;
	}

	public String getDelIds() {
		return delIds;
	}

	public void setDelIds(String delIds) {
		this.delIds = delIds;
	}

	public String getCancelExplain() {
		return cancelExplain;
	}

	public void setCancelExplain(String cancelExplain) {
		this.cancelExplain = cancelExplain;
	}

	public String getCarMoney() {
		return carMoney;
	}

	public void setCarMoney(String carMoney) {
		this.carMoney = carMoney;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public String getChannelFromId() {
		return channelFromId;
	}

	public void setChannelFromId(String channelFromId) {
		this.channelFromId = channelFromId;
	}

	public String getChannelToId() {
		return channelToId;
	}

	public void setChannelToId(String channelToId) {
		this.channelToId = channelToId;
	}

	public String getContactsPhone() {
		return contactsPhone;
	}

	public void setContactsPhone(String contactsPhone) {
		this.contactsPhone = contactsPhone;
	}

	public String getContainCar() {
		return containCar;
	}

	public void setContainCar(String containCar) {
		this.containCar = containCar;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getDealUserId() {
		return dealUserId;
	}

	public void setDealUserId(String dealUserId) {
		this.dealUserId = dealUserId;
	}

	public String getEfMemberNumber() {
		return efMemberNumber;
	}

	public void setEfMemberNumber(String efMemberNumber) {
		this.efMemberNumber = efMemberNumber;
	}

	public String getFromName() {
		return fromName;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public String getGuestNumber() {
		return guestNumber;
	}

	public void setGuestNumber(String guestNumber) {
		this.guestNumber = guestNumber;
	}

	public String getHolidayCustomerPrice() {
		return holidayCustomerPrice;
	}

	public void setHolidayCustomerPrice(String holidayCustomerPrice) {
		this.holidayCustomerPrice = holidayCustomerPrice;
	}

	public String getHolidayEfMemberPrice() {
		return holidayEfMemberPrice;
	}

	public void setHolidayEfMemberPrice(String holidayEfMemberPrice) {
		this.holidayEfMemberPrice = holidayEfMemberPrice;
	}

	public String getHolidaySiteMemberPrice() {
		return holidaySiteMemberPrice;
	}

	public void setHolidaySiteMemberPrice(String holidaySiteMemberPrice) {
		this.holidaySiteMemberPrice = holidaySiteMemberPrice;
	}

	public String getJiesuanStatus() {
		return jiesuanStatus;
	}

	public void setJiesuanStatus(String jiesuanStatus) {
		this.jiesuanStatus = jiesuanStatus;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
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

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPlayDate() {
		return playDate;
	}

	public void setPlayDate(String playDate) {
		this.playDate = playDate;
	}

	public String getPlayName() {
		return playName;
	}

	public void setPlayName(String playName) {
		this.playName = playName;
	}

	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public String getRealPayMoney() {
		return realPayMoney;
	}

	public void setRealPayMoney(String realPayMoney) {
		this.realPayMoney = realPayMoney;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReserveExplain() {
		return reserveExplain;
	}

	public void setReserveExplain(String reserveExplain) {
		this.reserveExplain = reserveExplain;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getSiteMemberNumber() {
		return siteMemberNumber;
	}

	public void setSiteMemberNumber(String siteMemberNumber) {
		this.siteMemberNumber = siteMemberNumber;
	}

	public String getSiteParam() {
		return siteParam;
	}

	public void setSiteParam(String siteParam) {
		this.siteParam = siteParam;
	}

	public String getSpecialNumber() {
		return specialNumber;
	}

	public void setSpecialNumber(String specialNumber) {
		this.specialNumber = specialNumber;
	}

	public String getSreceiptStatus() {
		return sreceiptStatus;
	}

	public void setSreceiptStatus(String sreceiptStatus) {
		this.sreceiptStatus = sreceiptStatus;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getToName() {
		return toName;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getWeekdaysCustomerPrice() {
		return weekdaysCustomerPrice;
	}

	public void setWeekdaysCustomerPrice(String weekdaysCustomerPrice) {
		this.weekdaysCustomerPrice = weekdaysCustomerPrice;
	}

	public String getWeekdaysEfMemberPrice() {
		return weekdaysEfMemberPrice;
	}

	public void setWeekdaysEfMemberPrice(String weekdaysEfMemberPrice) {
		this.weekdaysEfMemberPrice = weekdaysEfMemberPrice;
	}

	public String getWeekdaysSiteMemberPrice() {
		return weekdaysSiteMemberPrice;
	}

	public void setWeekdaysSiteMemberPrice(String weekdaysSiteMemberPrice) {
		this.weekdaysSiteMemberPrice = weekdaysSiteMemberPrice;
	}

	public String getYoungNumber() {
		return youngNumber;
	}

	public void setYoungNumber(String youngNumber) {
		this.youngNumber = youngNumber;
	}

	/**
	 * Returns the stored list itself rather than a copy, so adding or removing through the result
	 * changes this bean.
	 */
	public List<PlayGolfPeoplesBean> getPlayGolfPeoples() {
		return playGolfPeoples;
	}

	/**
	 * Keeps the caller's list reference without copying it, so later changes to that list show up
	 * in this bean.
	 */
	public void setPlayGolfPeoples(List<PlayGolfPeoplesBean> playGolfPeoples) {
		this.playGolfPeoples = playGolfPeoples;
	}



}
