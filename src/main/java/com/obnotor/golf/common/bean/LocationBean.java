/*
 * Carries a location result: coordinates as text and the address split from country down to
 * street, each filled by a setter and read back unchanged.
 */
package com.obnotor.golf.common.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * 定位结果：经纬度(文本)和地址各级
 */
public class LocationBean extends BaseModel {

    /**
     * Coordinates are strings, so they must be parsed before any distance or map use, and they are
     * null when never set.
     */
    private String latitude;
    private String longitude;
    private String country;
    private String province;
    private String city;
    private String district;
    /**
     * The full address line is stored separately from the parts and not built from them, so the
     * two can differ.
     */
    private String address;
    /** 街道 */
    private String roda;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoda() {
        return roda;
    }

    public void setRoda(String roda) {
        this.roda = roda;
    }
}
