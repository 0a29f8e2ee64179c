package com.yuntongxun.ecsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IM cloud SDK ("ECSDK"). There is no cloud and no network here: this is a plain
 * stand-in holding only the members the chat code calls. It initialises at once, a login connects
 * at once (error 200, CONNECT_SUCCESS), a sent message comes back as sent, person info set on this
 * device is what a later query returns, and every callback the code waits for is posted to the
 * main thread as the real SDK would deliver it. Nothing is ever received from other users.
 */
public class ECDevice {

    public enum ECConnectState {CONNECT_FAILED, CONNECTING, CONNECT_SUCCESS}

    public enum NotifyMode {NOT_NOTIFY, IN_NOTIFY}

    public interface InitListener {
        void onInitialized();

        void onError(Exception exception);
    }

    public interface OnECDeviceConnectListener {
        void onConnect();

        void onDisconnect(ECError error);

        void onConnectState(ECConnectState state, ECError error);
    }

    public interface OnLogoutListener {
        void onLogout();
    }

    public interface OnSetPersonInfoListener {
        void onSetPersonInfoComplete(ECError error, int version);
    }

    public interface OnGetPersonInfoListener {
        void onGetPersonInfoComplete(ECError error, PersonInfo info);
    }

    public interface OnGetUsersStateListener {
        void onGetUsersState(ECError error, ECUserState... states);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initialized;
    private static Context sContext;
    private static String sUserId;
    private static int sPersonVersion;
    private static ECChatManager sChatManager;
    private static ECGroupManager sGroupManager;
    private static ECVoIPSetupManager sVoIPSetupManager;
    private static OnChatReceiveListener sChatReceiveListener;
    private static OnECDeviceConnectListener sConnectListener;
    private static final Map<String, PersonInfo> PERSONS = new HashMap<>();

    static void post(Runnable r) {
        MAIN.post(r);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initial(Context context, final InitListener listener) {
        if (sContext != context.getApplicationContext()) {
            // a new application (a new process) starts with an empty cloud
            PERSONS.clear();
            ECGroupManager.clear();
        }
        sContext = context.getApplicationContext();
        initialized = true;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitialized();
                }
            });
        }
    }

    public static void unInitial() {
        initialized = false;
        sUserId = null;
        sChatManager = null;
        sGroupManager = null;
        sVoIPSetupManager = null;
    }

    /** Resets to the default server; there is only this one here. */
    public static void resetServer(Context context) {
    }

    /** Points at a private server; the stand-in keeps no server, so the path is accepted as given. */
    public static boolean initServer(Context context, String serverConfig) {
        return true;
    }

    public static void setOnChatReceiveListener(OnChatReceiveListener listener) {
        sChatReceiveListener = listener;
    }

    public static OnChatReceiveListener getOnChatReceiveListener() {
        return sChatReceiveListener;
    }

    public static void setOnDeviceConnectListener(OnECDeviceConnectListener listener) {
        sConnectListener = listener;
    }

    public static void login(ECInitParams params) {
        if (!initialized || params == null || !params.validate()) {
            return;
        }
        sUserId = params.getUserid();
        post(new Runnable() {
            @Override
            public void run() {
                if (sConnectListener != null) {
                    sConnectListener.onConnect();
                    sConnectListener.onConnectState(ECConnectState.CONNECT_SUCCESS, new ECError(200, ""));
                }
            }
        });
    }

    public static void logout(NotifyMode mode, final OnLogoutListener listener) {
        sUserId = null;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onLogout();
                }
            });
        }
    }

    /** The account logged in on this device, or null. */
    public static String getLoginUserId() {
        return sUserId;
    }

    public static ECChatManager getECChatManager() {
        if (!initialized) {
            return null;
        }
        if (sChatManager == null) {
            sChatManager = new ECChatManager();
        }
        return sChatManager;
    }

    public static ECGroupManager getECGroupManager() {
        if (!initialized) {
            return null;
        }
        if (sGroupManager == null) {
            sGroupManager = new ECGroupManager();
        }
        return sGroupManager;
    }

    public static ECVoIPSetupManager getECVoIPSetupManager() {
        if (!initialized) {
            return null;
        }
        if (sVoIPSetupManager == null) {
            sVoIPSetupManager = new ECVoIPSetupManager();
        }
        return sVoIPSetupManager;
    }

    public static void setPersonInfo(final PersonInfo info, final OnSetPersonInfoListener listener) {
        final String userId = info.getUserId() != null ? info.getUserId() : sUserId;
        if (userId != null) {
            PERSONS.put(userId, info);
        }
        final int version = ++sPersonVersion;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSetPersonInfoComplete(new ECError(200, ""), version);
                }
            });
        }
    }

    /** Only person info set on this device is known; any other user is answered with an empty one. */
    public static void getPersonInfo(final String userId, final OnGetPersonInfoListener listener) {
        PersonInfo known = PERSONS.get(userId);
        final PersonInfo info = known != null ? known : new PersonInfo();
        if (info.getUserId() == null) {
            info.setUserId(userId);
        }
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onGetPersonInfoComplete(new ECError(200, ""), info);
                }
            });
        }
    }

    /** Only the account logged in here is online. */
    public static void getUsersState(final String[] userIds, final OnGetUsersStateListener listener) {
        if (listener == null || userIds == null) {
            return;
        }
        final ECUserState[] states = new ECUserState[userIds.length];
        for (int i = 0; i < userIds.length; i++) {
            states[i] = new ECUserState(userIds[i], userIds[i] != null && userIds[i].equals(sUserId));
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetUsersState(new ECError(200, ""), states);
            }
        });
    }

    /** Hands a message to the receive listener as if it had arrived from the cloud. */
    public static void deliver(final ECMessage message) {
        post(new Runnable() {
            @Override
            public void run() {
                if (sChatReceiveListener != null) {
                    sChatReceiveListener.OnReceivedMessage(message);
                }
            }
        });
    }

    static ECGroupMember member(String groupId, String account) {
        ECGroupMember member = new ECGroupMember();
        member.setBelong(groupId);
        member.setVoipAccount(account);
        PersonInfo info = PERSONS.get(account);
        member.setDisplayName(info != null && info.getNickName() != null ? info.getNickName() : account);
        return member;
    }
}
