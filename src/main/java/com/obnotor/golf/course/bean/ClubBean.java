/*
 * Holds a club's id and name as two plain strings with a getter and setter each; nothing is
 * checked or derived, so either may be null.
 */
package com.obnotor.golf.course.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A club (球会) as the club search lists it.
 */
public class ClubBean extends BaseModel {
    private String clubId;
    private String clubName;

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }
}
