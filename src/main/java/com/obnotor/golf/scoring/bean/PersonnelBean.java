/*
 * Describes one person entry as package-visible string fields plus a privacy flag, on top of
 * BaseModel. Some fields start as "" or "0" and four getters map null to "", so reads through
 * those getters are null-safe while direct field access within the package is not. getName and
 * setName are aliases for realname, and toString renders a quoted key-value summary of most
 * fields.
 */
package com.obnotor.golf.scoring.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class PersonnelBean extends BaseModel {
    String t_name;
    String fontRgb;
    String imgRgb;
    /**
     * url, matchId, playerId, userId and phone start as "", rule as "0", and the other strings as
     * null; setters may still store null.
     */
    String url = "";
    String golfersId;
    String identity;
    String matchId = "";
    String realname;
    String results;
    String ttId;
    String playerId = "";
    String rule = "0";
    String userId = "";
    String openId;
    String phone = "";
    boolean booPrivacy = false;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserId() {
        // Null-safe like getPlayerId, getRealname and getGolfersId; the remaining getters return
        // null when the field is null.
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlayerId() {
        return playerId == null ? "" : playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getRealname() {
        return realname == null ? "" : realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public boolean isBooPrivacy() {
        return booPrivacy;
    }

    public void setBooPrivacy(boolean booPrivacy) {
        this.booPrivacy = booPrivacy;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getT_name() {
        return t_name;
    }

    public void setT_name(String t_name) {
        this.t_name = t_name;
    }

    public String getFontRgb() {
        return fontRgb;
    }

    public void setFontRgb(String fontRgb) {
        this.fontRgb = fontRgb;
    }

    public String getImgRgb() {
        return imgRgb;
    }

    public void setImgRgb(String imgRgb) {
        this.imgRgb = imgRgb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGolfersId() {
        return golfersId == null ? "" : golfersId;
    }


    public void setGolfersId(String golfersId) {
        this.golfersId = golfersId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }


    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Reads the same field as getRealname, so setName("A") followed by getRealname() returns "A".
     */
    public String getName() {
        return realname == null ? "" : realname;
    }

    public void setName(String name) {
        this.realname = name;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }


    public String getTtId() {
        return ttId;
    }

    public void setTtId(String ttId) {
        this.ttId = ttId;
    }

    @Override
    public String toString() {
        // Reads fields directly, not through getters, so a null golfersId prints as 'null' even
        // though getGolfersId returns "". url is written under the key headPortraitUrl, and
        // t_name, fontRgb, imgRgb, results and booPrivacy are left out.
        return "{" +
                "identity:'" + identity + '\'' +
                ", realname:'" + realname + '\'' +
                ", golfersId:'" + golfersId + '\'' +
                ", rule:'" + rule + '\'' +
                ", ttId:'" + ttId + '\'' +
                ", userId:'" + userId + '\'' +
                ", headPortraitUrl:'" + url + '\'' +
                ", matchId:'" + matchId + '\'' +
                ", openId:'" + openId + '\'' +
                ", playerId:'" + playerId + '\'' +
                ", phone:'" + phone + '\'' +
                '}';
    }
}
