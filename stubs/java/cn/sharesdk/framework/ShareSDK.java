package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK: hands out the platform of a name. No platform's app is installed here,
 * so nothing can be shared or authorized: every share and sign-in reports cancelled.
 */
public class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
