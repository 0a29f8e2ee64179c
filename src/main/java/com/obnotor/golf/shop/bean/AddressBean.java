/*
 * Holds one address record as plain fields with getters and setters. Names and location parts are
 * text, identifiers are strings, and three price-like values are doubles. No method validates or
 * converts anything. Each setter stores its argument as given, and each getter returns what was
 * last stored.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class AddressBean extends BaseModel {
    private String addr;
    /**
     * A String id, unlike the int regionId used in AddressThreeBean, so matching the two needs a
     * conversion.
     */
    private String addr_id;
    private String city;
    /**
     * continueprice, firstprice and firstunit are doubles, so they read 0.0 until set and keep
     * whatever fractions they were given.
     */
    private double continueprice;
    /**
     * Kept as text, so any flag it carries must be compared as a string.
     */
    private String def_addr;
    private double firstprice;
    private double firstunit;
    private String mobile;
    private String name;
    private String province;
    private String region;
    /**
     * An int, so it reads 0 until set.
     */
    private int type_id;
    /**
     * city_id, province_id and region_id are strings, while AddressThreeBean keeps regionId as an
     * int; comparing them needs a conversion.
     */
    private String city_id;
    private String province_id;
    private String region_id;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getContinueprice() {
        return continueprice;
    }

    public void setContinueprice(double continueprice) {
        this.continueprice = continueprice;
    }

    public String getDef_addr() {
        return def_addr;
    }

    public void setDef_addr(String def_addr) {
        this.def_addr = def_addr;
    }

    public double getFirstprice() {
        return firstprice;
    }

    public void setFirstprice(double firstprice) {
        this.firstprice = firstprice;
    }

    public double getFirstunit() {
        return firstunit;
    }

    public void setFirstunit(double firstunit) {
        this.firstunit = firstunit;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }
}
