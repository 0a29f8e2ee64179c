package com.obnotor.golf.course.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A header entry of the city picker list (its title is the index tag it shows).
 */
public class CityHeaderBodyBean extends BaseIndexPinyinBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTarget() {
        return title;
    }
}
