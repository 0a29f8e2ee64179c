/*
 * Holds the face-verification token returned by the RealName request and read back by
 * RealNameActivity.
 */
package com.obnotor.golf.real_name.bean;

public class TokenBean {
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
