/*
 * Describes one club for a caddie: a club id, a club name and a flag for whether it is the current
 * club, all Strings, with getters and setters only.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class CaddieJoinListBean extends BaseModel {
    private String clubId;
    private String clubName;
    /**
     * isCurrentClub is a String, not a boolean, so callers have to compare its text themselves.
     */
    private String isCurrentClub;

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

    public String getIsCurrentClub() {
        return isCurrentClub;
    }

    public void setIsCurrentClub(String isCurrentClub) {
        this.isCurrentClub = isCurrentClub;
    }
}
