/*
 * Holds a club row with the caddies listed under it. bersonnelBeansList starts as an empty
 * ArrayList, so a new bean reads as empty rather than null unless the setter is given null. Its
 * getter returns that list itself, so adding to it changes this bean.
 */
package com.obnotor.golf.caddie.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A club with its caddies; bersonnelList tells whether the caddie list is open.
 */
public class CaddieClubBean extends BaseModel {
    private String clubId;
    private String nickName;
    private String backgroundImgUrl;
    /**
     * Distance stays display text; nothing here converts or formats it.
     */
    private String distance;
    /**
     * Text, not a boolean, unlike bersonnelList.
     */
    private String isClickCaddieApplication;
    /**
     * Starts false, so a new club has its caddie list closed.
     */
    private boolean bersonnelList;
    private List<CaddieCluBersonnelBean> bersonnelBeansList = new ArrayList<>();

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsClickCaddieApplication() {
        return isClickCaddieApplication;
    }

    public void setIsClickCaddieApplication(String isClickCaddieApplication) {
        this.isClickCaddieApplication = isClickCaddieApplication;
    }

    public boolean isBersonnelList() {
        return bersonnelList;
    }

    public void setBersonnelList(boolean bersonnelList) {
        this.bersonnelList = bersonnelList;
    }

    public List<CaddieCluBersonnelBean> getBersonnelBeansList() {
        return bersonnelBeansList;
    }

    public void setBersonnelBeansList(List<CaddieCluBersonnelBean> bersonnelBeansList) {
        // Replaces the list reference; a null here makes the getter return null.
        this.bersonnelBeansList = bersonnelBeansList;
    }
}
