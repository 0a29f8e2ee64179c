/*
 * Holds one search hit as three plain strings, an id, a nickname and a userName, each with a
 * getter and setter and no checks.
 */
package com.obnotor.golf.course.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A user found by the agency search (by name or phone).
 */
public class SearchAgencyBean extends BaseModel {
    private String id;
    private String nickname;
    /**
     * Separate from nickname; the two may differ, and either may be null.
     */
    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
