package com.yuntongxun.ecsdk;

/**
 * Stand-in for the IM cloud SDK (no network): calls are not placed here; only the call kinds are named.
 */
public class ECVoIPCallManager {
    public enum CallType {VOICE, VIDEO, DIRECT}
}
