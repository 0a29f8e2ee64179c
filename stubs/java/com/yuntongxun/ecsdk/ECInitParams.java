package com.yuntongxun.ecsdk;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Stand-in for the IM cloud SDK (no network): the login parameters. A login is valid with a user
 * id, an app key and a token.
 */
public class ECInitParams {

    public enum LoginMode {AUTO, FORCE_LOGIN}

    public enum LoginAuthType {NORMAL_AUTH, PASSWORD_AUTH, MD5_TOKEN_AUTH}

    private final HashMap<String, Object> params = new HashMap<>();

    public static ECInitParams createParams() {
        return new ECInitParams();
    }

    public HashMap<String, Object> getInitParams() {
        return params;
    }

    public void reset() {
        params.clear();
    }

    public void setUserid(String userid) { params.put("userid", userid); }
    public String getUserid() { return (String) params.get("userid"); }
    public void setAppKey(String appKey) { params.put("appKey", appKey); }
    public void setToken(String token) { params.put("token", token); }
    public void setPwd(String pwd) { params.put("pwd", pwd); }
    public void setMode(LoginMode mode) { params.put("mode", mode); }
    public void setAuthType(LoginAuthType type) { params.put("authType", type); }

    public boolean validate() {
        return !TextUtils.isEmpty((String) params.get("userid"))
                && !TextUtils.isEmpty((String) params.get("appKey"))
                && !TextUtils.isEmpty((String) params.get("token"));
    }
}
