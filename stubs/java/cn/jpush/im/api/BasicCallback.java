package cn.jpush.im.api;

/**
 * Stand-in for JMessage's result callback (see JMessageClient): 0 is success, anything else a
 * failure with its message.
 */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
