package com.yuntongxun.ecsdk;

/**
 * Stand-in for the IM cloud SDK (no network): whether a user is online, and on what.
 */
public class ECUserState {

    public enum NetworkType {NETWORK_NONE, NETWORK_WIFI, NETWORK_4G, NETWORK_3G, NETWORK_GPRS, NETWORK_LAN, NETWORK_OTHER}

    private final String userId;
    private final boolean online;

    public ECUserState(String userId, boolean online) {
        this.userId = userId;
        this.online = online;
    }

    public String getUserId() { return userId; }
    public boolean isOnline() { return online; }
    public ECDeviceType getDeviceType() { return ECDeviceType.ANDROID_PHONE; }
    public NetworkType getNetworkType() { return online ? NetworkType.NETWORK_WIFI : NetworkType.NETWORK_NONE; }
}
