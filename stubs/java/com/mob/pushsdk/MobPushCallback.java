package com.mob.pushsdk;

/**
 * Stand-in for MobPush's answer callback (see MobPush).
 */
public interface MobPushCallback<T> {

    void onCallback(T t);
}
