package com.yuntongxun.plugin.common;

import com.yuntongxun.ecsdk.ECInitParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account signed in to the IM cloud: its id, name, phone, the app's key and token, and the
 * cloud's history (REST) and file (LVS) servers when known. toString() and from() are its form
 * in the preferences (JSON).
 */
public class ClientUser {

    private String userId;
    private String userName;
    private String userPhone;
    private String appKey;
    private String appToken;
    private String password;
    private ECInitParams.LoginAuthType loginAuthType;
    private String restHost;
    private String lvsHost;

    public ClientUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getUserPhone() { return userPhone; }
    public String getAppKey() { return appKey; }
    public String getAppToken() { return appToken; }
    public String getPassword() { return password; }
    public ECInitParams.LoginAuthType getLoginAuthType() { return loginAuthType; }
    public String getRestHost() { return restHost; }
    public String getLvsHost() { return lvsHost; }

    /** Reads the fields from the preferences' form; itself, or null when the text is no account. */
    public ClientUser from(String text) {
        try {
            JSONObject o = new JSONObject(text);
            userId = o.optString("userId", null);
            userName = o.optString("userName", null);
            userPhone = o.optString("userPhone", null);
            appKey = o.optString("appKey", null);
            appToken = o.optString("appToken", null);
            password = o.optString("password", null);
            restHost = o.optString("restHost", null);
            lvsHost = o.optString("lvsHost", null);
            String auth = o.optString("loginAuthType", null);
            loginAuthType = auth == null ? null : ECInitParams.LoginAuthType.valueOf(auth);
            return this;
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        try {
            o.put("userId", userId);
            o.put("userName", userName);
            o.put("userPhone", userPhone);
            o.put("appKey", appKey);
            o.put("appToken", appToken);
            o.put("password", password);
            o.put("restHost", restHost);
            o.put("lvsHost", lvsHost);
            o.put("loginAuthType", loginAuthType == null ? null : loginAuthType.name());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    /** Builds an account from its id and name, then its key and token. */
    public static class UserBuilder {
        private final ClientUser user;

        public UserBuilder(String userId, String userName) {
            user = new ClientUser(userId);
            user.userName = userName;
            user.userPhone = userId;
        }

        public UserBuilder setAppKey(String appKey) {
            user.appKey = appKey;
            return this;
        }

        public UserBuilder setAppToken(String appToken) {
            user.appToken = appToken;
            return this;
        }

        public ClientUser build() {
            return user;
        }
    }
}
