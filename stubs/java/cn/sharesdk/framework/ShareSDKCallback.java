package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's answer callback (see ShareSDK).
 */
public interface ShareSDKCallback<T> {

    void onCallback(T t);
}
