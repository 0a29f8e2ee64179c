/*
 * Serializable record of one saved playing companion: ids, name and phone, a self marker, a
 * default flag, a list of user type codes, and two separate boolean selection flags.
 */
package com.obnotor.golf.order.bean;

import java.io.Serializable;
import java.util.List;

public class StaffBean implements Serializable {
    private String golfersId;
    private String userId;
    private String playName;
    private String playPhone;
    private String playUserId;
    private int isSelf;
    /**
     * isDefault is a String, not a boolean, and is passed through unchanged.
     */
    private String isDefault;
    /**
     * isSel and isSelect are independent, and setting one never changes the other, so each screen
     * must read the same flag it writes.
     */
    private boolean isSel;
    private List<String> golfersUserTypes;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getGolfersId() {
        return golfersId;
    }

    public void setGolfersId(String golfersId) {
        this.golfersId = golfersId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    /**
     * A null phone is returned as an empty string, so callers can concatenate or compare it
     * without a null check; the setter still stores null as given.
     */
    public String getPlayPhone() {
        if (playPhone == null){
            return "";
        }
        return playPhone;
    }

    public void setPlayPhone(String playPhone) {
        this.playPhone = playPhone;
    }

    public String getPlayUserId() {
        return playUserId;
    }

    public void setPlayUserId(String playUserId) {
        this.playUserId = playUserId;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public List<String> getGolfersUserTypes() {
        return golfersUserTypes;
    }

    public void setGolfersUserTypes(List<String> golfersUserTypes) {
        this.golfersUserTypes = golfersUserTypes;
    }

}
