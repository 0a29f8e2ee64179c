package com.yuntongxun.ecsdk;

/**
 * Stand-in for the IM cloud SDK (no network): the kind of device a message or login came from.
 */
public enum ECDeviceType {
    UN_KNOW, ANDROID_PHONE, IPHONE, IPAD, ANDROID_PAD, PC, WEB, MAC
}
