/*
 * Holds two separate strings, name and cityName; neither is derived from the other, so a caller
 * must read the one that was actually filled.
 */
package com.obnotor.golf.course.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A hot city of the course home.
 */
public class HotCity extends BaseModel {
    private String name;
    private String cityName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
