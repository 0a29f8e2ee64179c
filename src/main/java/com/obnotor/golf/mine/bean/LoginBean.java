/*
 * Groups a login result into an auth part, an int state and a user part. Until set, state reads 0
 * and the other two are null.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class LoginBean extends BaseModel {
    private AuthBean auth;
    private int state;
    private UserLoginBean userVo;

    public AuthBean getAuth() {
        return auth;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public UserLoginBean getUserVo() {
        return userVo;
    }

    public void setUserVo(UserLoginBean userVo) {
        this.userVo = userVo;
    }
}
