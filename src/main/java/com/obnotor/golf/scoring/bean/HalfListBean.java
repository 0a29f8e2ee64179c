/*
 * Wraps one halfId string, set through the constructor or the setter.
 */
package com.obnotor.golf.scoring.bean;

public class HalfListBean {
    String halfId;

    public HalfListBean(String halfId) {
        this.halfId = halfId;
    }

    public String getHalfId() {
        return halfId;
    }

    public void setHalfId(String halfId) {
        this.halfId = halfId;
    }

    @Override
    public String toString() {
        // With halfId "A1" this returns {halfId:'A1'}; a null id prints as 'null'.
        return "{" +
                "halfId:" + "'" + halfId + '\'' +
                '}';
    }
}
