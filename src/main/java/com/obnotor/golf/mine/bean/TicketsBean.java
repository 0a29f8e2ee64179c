/*
 * Describes one ticket: content text, background color, image and link, amounts, validity times
 * and numeric state fields. Amounts use mixed types: discount is an int, discount_money a float,
 * and door_money, special_money and payMoney strings, so arithmetic across them needs conversion
 * first. Numeric fields default to 0 and the rest to null until set.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class TicketsBean extends BaseModel {
    private String bgColor;
    private String content;
    private int discount;
    /**
     * Held as a float, so amounts such as 0.1 are not exact and sums of several values can drift
     * in the last digits.
     */
    private float discount_money;
    private String door_money;
    /**
     * effectiveTime and expiryTime are longs defaulting to 0; nothing here checks that expiry
     * comes after the effective time.
     */
    private long effectiveTime;
    private long expiryTime;
    private String fitterName;
    /**
     * has_door is a string, not a boolean, so any truth test on it must compare text.
     */
    private String has_door;
    /**
     * id and ticketId are separate ints that both default to 0, so 0 alone cannot tell an unset id
     * from a real one.
     */
    private int id;
    private String imgUrl;
    private int location;
    private String payMoney;
    private String special_money;
    /**
     * state, type and location are plain ints with no range check here; any value is stored as
     * given.
     */
    private int state;
    private int ticketId;
    private String ticketName;
    private int type;
    private String url;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public float getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(float discount_money) {
        this.discount_money = discount_money;
    }

    public String getDoor_money() {
        return door_money;
    }

    public void setDoor_money(String door_money) {
        this.door_money = door_money;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getFitterName() {
        return fitterName;
    }

    public void setFitterName(String fitterName) {
        this.fitterName = fitterName;
    }

    public String getHas_door() {
        return has_door;
    }

    public void setHas_door(String has_door) {
        this.has_door = has_door;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getSpecial_money() {
        return special_money;
    }

    public void setSpecial_money(String special_money) {
        this.special_money = special_money;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
