package com.obnotor.golf.course.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * A city of the city pickers. The index bar sorts and groups cities by the pinyin of the name;
 * posi marks the city found by location.
 */
public class CityBean extends BaseIndexPinyinBean implements Serializable {
    private String name;
    private boolean posi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPosi() {
        return posi;
    }

    public void setPosi(boolean posi) {
        this.posi = posi;
    }

    @Override
    public String getTarget() {
        return name;
    }
}
