/*
 * Holds a team member's ids, name and picture together with a selection flag, so a list of these
 * can back a pick screen where members are chosen for a game.
 */
package com.obnotor.golf.scoring.bean;

import java.io.Serializable;

/**
 * A member of the user's teams who can be added to a game; booPrivacy marks the chosen ones.
 */
public class TeamBean implements Serializable {
    private String userId;
    /**
     * A second id beside userId; the class keeps the two independent and does not check that
     * either is set.
     */
    private String golfersId;
    private String realname;
    private String headPortraitUrl;
    /**
     * A new bean starts unchosen, since a boolean field defaults to false.
     */
    private boolean booPrivacy;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGolfersId() {
        return golfersId;
    }

    public void setGolfersId(String golfersId) {
        this.golfersId = golfersId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public boolean isBooPrivacy() {
        return booPrivacy;
    }

    public void setBooPrivacy(boolean booPrivacy) {
        this.booPrivacy = booPrivacy;
    }
}
