/*
 * Holds one tournament for the home screen as strings: id, name, logo, start and end, address,
 * status and coordinates. Nothing is parsed here, so times keep whatever format arrives and status
 * is compared as text.
 */
package com.obnotor.golf.home.bean;

/**
 * 首页热门赛事
 */
public class HomeMatchBean {
    private String id;
    private String name;
    private String logo;
    /**
     * Begin and end are separate strings, and nothing checks their order.
     */
    private String begintime;
    private String endtime;
    private String address;
    private String status;// 赛事状态（数字）
    /**
     * Latitude and longitude are strings. Parse both to double before any map or distance use, and
     * handle null or empty values first.
     */
    private String lat;
    private String lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
