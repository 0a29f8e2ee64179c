/*
 * Holds one sign record as seven strings: caochId, stuId, orderId, signId, userType, signTime and
 * signState. Each stays null until set, with no parsing or cross-check between them.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class UserSignBean extends BaseModel {
    /**
     * The field and its accessors are spelled caochId, so code setting or reading it must use that
     * exact name.
     */
    private String caochId;
    private String orderId;
    private String signId;
    private String stuId;
    private String userType;
    /**
     * signTime is text, not a long, so ordering records by it compares strings.
     */
    private String signTime;
    private String signState;

    public String getCaochId() {
        return caochId;
    }

    public void setCaochId(String caochId) {
        this.caochId = caochId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }
}
