package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's WeChat chat platform (see cn.sharesdk.framework.ShareSDK): its name.
 */
public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
