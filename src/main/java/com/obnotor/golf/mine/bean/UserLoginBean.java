/*
 * Holds three id strings, sid, uid and userId, each null until set and read back unchanged;
 * nothing here ties uid to userId.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class UserLoginBean extends BaseModel {
    private String sid;
    private String uid;
    private String userId;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
