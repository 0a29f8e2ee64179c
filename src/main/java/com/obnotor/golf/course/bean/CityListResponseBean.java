/*
 * Holds two CityBean lists from a city-list response, one under chinaCitys and one under
 * foreginCitys, each null until set.
 */
package com.obnotor.golf.course.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class CityListResponseBean extends BaseModel {

    private List<CityBean> chinaCitys;
    private List<CityBean> foreginCitys;

    public List<CityBean> getChinaCitys() {
        return chinaCitys;
    }

    public void setChinaCitys(List<CityBean> chinaCitys) {
        this.chinaCitys = chinaCitys;
    }

    public List<CityBean> getForeginCitys() {
        return foreginCitys;
    }

    public void setForeginCitys(List<CityBean> foreginCitys) {
        this.foreginCitys = foreginCitys;
    }
}
