/*
 * Holds an access token, a refresh token, and a member's id and name as Strings, with getters and
 * setters only.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class AuthBean extends BaseModel {
    /**
     * The token fields keep their underscore names while the others are camel case; renaming any
     * of them changes the name that field-name-based mapping would use.
     */
    private String access_token;
    private String memberId;
    private String memberName;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
