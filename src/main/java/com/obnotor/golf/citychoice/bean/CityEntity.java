/*
 * Holds one city for the city picker and makes it indexable through IndexableEntity: the index key
 * is the name, and the index writes its results back into name and pinyin, so one object serves
 * the city list, the hot and located cells and the search.
 */
package com.obnotor.golf.citychoice.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市：城市列表、热门城市和当前定位格子里的一项。按名字（的拼音）建索引
 */
public class CityEntity implements IndexableEntity {
    /**
     * Stays 0 unless set; SearchFragment returns this value as cityId.
     */
    private long id;
    private String name;
    private String pinyin;
    /**
     * 热门城市里与定位城市同名时为true
     */
    private boolean select;

    public CityEntity() {
    }

    public CityEntity(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
