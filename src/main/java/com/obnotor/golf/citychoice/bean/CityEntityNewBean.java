/*
 * Models one group of all cities, a group name with its cities, and makes the group, not each
 * city, indexable: getFieldIndexBy returns the group name, and the index writes name and pinyin
 * back through the two setters. The cities inside the group are CityVOListBean items, which are
 * not indexed themselves.
 */
package com.obnotor.golf.citychoice.bean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 全部城市的一组（queryAreaData）：组名和它下面的城市，列表里点开组名展开城市
 */
public class CityEntityNewBean implements IndexableEntity {
    private String name;
    private String pinyin;
    /**
     * Null until set; the getter hands back this same list, so changes made through it change the
     * group.
     */
    private List<CityVOListBean> cityVOList;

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

    public List<CityVOListBean> getCityVOList() {
        return cityVOList;
    }

    public void setCityVOList(List<CityVOListBean> cityVOList) {
        this.cityVOList = cityVOList;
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

    /**
     * 组里的一个城市
     */
    public static class CityVOListBean {
        /**
         * A String here while CityEntity keeps a long id, so moving a city between the two needs a
         * conversion.
         */
        private String id;
        private String name;
        private String pinyin;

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

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
