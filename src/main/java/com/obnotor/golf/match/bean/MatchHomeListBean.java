/*
 * Serializable holder for one row of a match list. Every field is set and read through plain
 * accessors with no checks, so unset ints read as 0 and unset text reads as null. Code that opens
 * a match from the user's own entries reads competitionId, because id is 0 there.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;

/**
 * A match as the match lists show it; in the user's own entries id is 0 and competitionId names the match.
 */
public class MatchHomeListBean implements Serializable {
    private int id;
    /**
     * Set on rows from the user's entries; reads as 0 on rows where it was not set.
     */
    private int competitionId;
    /**
     * The entry order this row belongs to, 0 when unset.
     */
    private int orderId;
    private String name;
    private String logo;
    private String address;
    private String begintime;
    private String endtime;
    /**
     * An int here, while MatchBean keeps its status as text.
     */
    private int status;
    /**
     * Money stays as text and needs parsing before any arithmetic.
     */
    private String orderMoney;
    /**
     * Latitude and longitude arrive as text; a map or distance step has to parse them, for example
     * Double.parseDouble("31.2").
     */
    private String lat;
    private String lng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
