package cn.jpush.im.android.api;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for the JMessage IM client. There is no JMessage service here: a login is answered
 * with a failure, so no user is signed in, no message arrives and nothing is unread. Event
 * receivers are kept but never called, since no server can send an event.
 */
public class JMessageClient {

    /** The code a login answers with: the service cannot be reached. */
    private static final int NO_SERVICE = -1;

    private static final List<Object> receivers = new ArrayList<>();

    private JMessageClient() {
    }

    public static void login(String userName, String password, BasicCallback callback) {
        if (callback != null) {
            callback.gotResult(NO_SERVICE, "no JMessage service here");
        }
    }

    public static void logout() {
    }

    /** Null while nobody is signed in, which is always here. */
    public static UserInfo getMyInfo() {
        return null;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (callback != null) {
            callback.gotResult(NO_SERVICE, "no JMessage service here");
        }
    }

    public static int getAllUnReadMsgCount() {
        return 0;
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }
}
