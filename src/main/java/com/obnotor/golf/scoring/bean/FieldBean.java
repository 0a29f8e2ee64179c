/*
 * Stores a half's id and name as strings plus a booPrivacy flag, on top of whatever BaseModel
 * supplies; all accessors are plain.
 */
package com.obnotor.golf.scoring.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class FieldBean extends BaseModel {
    private String halfId;
    private String halfName;
    /**
     * Starts false and stays so until setBooPrivacy(true) is called.
     */
    boolean booPrivacy = false;

    public boolean isBooPrivacy() {
        return booPrivacy;
    }

    public void setBooPrivacy(boolean booPrivacy) {
        this.booPrivacy = booPrivacy;
    }

    public String getHalfId() {
        return halfId;
    }

    public void setHalfId(String halfId) {
        this.halfId = halfId;
    }

    public String getHalfName() {
        return halfName;
    }

    public void setHalfName(String halfName) {
        this.halfName = halfName;
    }
}
