/*
 * Holds the city-list response as two lists, hot cities and cities in China; both start as empty
 * ArrayLists, so the getters return null only after a setter stores null.
 */
package com.obnotor.golf.citychoice.bean;

import java.util.ArrayList;
import java.util.List;

public class NewCityResBean {

    /**
     * 热门城市
     */
    private List<CityEntity> hotCitys = new ArrayList<CityEntity>();
    /**
     * 中国 城市列表
     */
    private List<CityEntity> chinaCitys = new ArrayList<CityEntity>();


    public List<CityEntity> getHotCitys() {
        return hotCitys;
    }

    public void setHotCitys(List<CityEntity> hotCitys) {
        this.hotCitys = hotCitys;
    }

    public List<CityEntity> getChinaCitys() {
        return chinaCitys;
    }

    public void setChinaCitys(List<CityEntity> chinaCitys) {
        this.chinaCitys = chinaCitys;
    }
}
