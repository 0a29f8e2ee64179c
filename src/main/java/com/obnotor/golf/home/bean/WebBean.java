/*
 * Holds a user id, the detail text, a phone, an address and a latitude and longitude pair, all as
 * strings with plain getters and setters.
 */
package com.obnotor.golf.home.bean;

/**
 * 商家/会所详情
 */
public class WebBean {
    private String userId;
    private String detail;// html
    private String phone;
    private String address;
    /**
     * Latitude and longitude are kept as strings, so anything needing numbers must parse them and
     * handle null or malformed text itself.
     */
    private String lat;
    private String lng;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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
