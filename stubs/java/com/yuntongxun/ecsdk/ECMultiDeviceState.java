package com.yuntongxun.ecsdk;

/**
 * Stand-in for the IM cloud SDK (no network): another device of the same account went on or off line.
 */
public class ECMultiDeviceState {
    private ECDeviceType deviceType = ECDeviceType.UN_KNOW;
    private boolean online;

    public ECMultiDeviceState(ECDeviceType deviceType, boolean online) {
        this.deviceType = deviceType;
        this.online = online;
    }

    public ECDeviceType getDeviceType() { return deviceType; }
    public boolean isOnline() { return online; }
}
