/*
 * Posts a system notification for an incoming chat message and can clear all of them. The public
 * notify(ctx, content, sessionId) reads the sound and vibration settings, looks up the stored
 * conversation to build the ticker, title and text, and fetches the session's head image on an io
 * thread. It then builds and posts the notification on the main thread. The notification id and
 * the PendingIntent request code both come from sessionId.hashCode(), so a newer message for the
 * same session replaces the older notification. forceCancelNotification removes every posted
 * notification and resets the app badge to zero.
 */
package com.solrenor.imlib.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMChattingActivity;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.jalsarex.rootlibs.image.GlideApp;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.BackwardSupportUtil;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.im.common.BusinessNotification;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class IMNotificationMgr {
    private static final String TAG = "RongXin.IMNotificationMgr";
    /**
     * Returns at once for the filtered session id. Otherwise the title, texts and intent are all
     * computed on the calling thread before the Rx chain starts, so only the image download and
     * the posting run later.
     */
    public static void notify(final Context ctx, String content, final String sessionId) {
        if (filter(sessionId)) {
            return;
        }
        boolean sound = isPlaySound();
        boolean shake = isShake();

        int defaults = 0;
        boolean shakeOption = false;
        // Maps the two settings to Notification defaults. Both on gives DEFAULT_ALL. Sound only
        // gives DEFAULT_SOUND. Vibration only gives DEFAULT_VIBRATE. Neither gives DEFAULT_LIGHTS.
        // Only the last two set shakeOption, which makes build mask the flags with
        // DEFAULT_VIBRATE.
        if (sound && shake) {
            defaults = Notification.DEFAULT_ALL;
            shakeOption = false;
        } else if(sound) {
            defaults = Notification.DEFAULT_SOUND;
            shakeOption = false;
        } else if(shake) {
            defaults = Notification.DEFAULT_VIBRATE;
            shakeOption = true;
        } else {

            defaults = Notification.DEFAULT_LIGHTS;
            shakeOption = true;
        }
        // The conversation may be null. The ticker helper then falls back to the app name, the
        // text helper to an empty string, and no head URL is looked up.
        RXConversation conversation = DBRXConversationTools.getInstance().queryConversionBySessionId(sessionId);
        final String tickerText = getTickerText(ctx, content, conversation);
        final String contentTitle = getContentTitle(ctx, content, sessionId);
        final String contentText = getContentText(ctx, content, conversation);

        final PendingIntent contentIntent = getPendingIntent(ctx, sessionId, content);
        final int finalDefaults = defaults;
        final boolean finalShakeOption = shakeOption;
        String headUrl = "";
        // An empty URL makes new URL("") throw MalformedURLException, which is an IOException. The
        // map step catches it and emits null, so build falls back to the launcher icon.
        if (conversation == null){
            headUrl = "";
        }else {
            headUrl = IMLibPluginHelper.getHeadUrlbyId(ctx,sessionId);
        }
        // Emits the single head URL. subscribeOn(io) runs the blocking download in map off the
        // main thread, and the final observeOn moves the posting to the main thread.
        Observable.just(headUrl)
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        // The stream is closed in finally even when decoding fails. decodeStream
                        // returns null for data it cannot decode, which also leads to the fallback
                        // icon.
                        try {
                            URL url = new URL(s);
                            InputStream in = url.openConnection().getInputStream();
                            try {
                                return BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // The unread count is read at posting time, after the download, and passed
                        // on to set the launcher badge.
                        int unreadMsg = IMPluginManager.getManager().getGroupUnReadMsgCount();
                        Notification notification = build(ctx, tickerText, contentTitle,
                                contentText, contentIntent, (byte) finalDefaults, finalShakeOption, bitmap);
                        notification.flags |= Notification.FLAG_AUTO_CANCEL;
                        BusinessNotification.setAppBadgeCount(ctx, notification, unreadMsg);
                        // Uses the session id's hash as the notification id, so each session keeps
                        // at most one notification, which later messages overwrite.
                        IMNotificationMgr.notify(ctx, sessionId.hashCode(), notification);
                    }
                });
    }

    @SuppressLint("WrongConstant")
    public static void notify(final Context context, int id, Notification notification) {
        if (context == null) {
            return;
        }
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);
    }

    /**
     * Glide's get() blocks until the 200x200 center-cropped bitmap is ready, so this must not run
     * on the main thread. If the load fails or is interrupted, it returns the launcher icon
     * decoded from resources.
     */
    private static Bitmap getLargeBitmap(final Context context, String photoUrl) {
        Bitmap header;
        try {
            header = GlideApp.with(context)
                    .asBitmap()
                    .load(photoUrl)
                    .centerCrop()
                    .into(200, 200)
                    .get();
        } catch (final ExecutionException | InterruptedException e) {
            e.printStackTrace();
            header = BitmapFactory.decodeResource(context.getResources(), DemoUtils.getLauncherIcon(context));
        }
        return header;
    }

    /**
     * With no conversation the ticker is the app name. Otherwise it joins content and the last
     * message with a colon, e.g. "Team" and "hi" give "Team:hi".
     */
    private static String getTickerText(Context context, String content, RXConversation conversation) {
        String tickerText;

        if (conversation == null) {
            tickerText = context.getString(R.string.app_name);
        } else {
            tickerText = content + ":" + conversation.getContent();
        }
        return tickerText;
    }

    private static String getContentTitle(Context context, String content, String sessionId) {
        String contentTitle = "";

        // When isPeerChat(sessionId) holds, the title comes from the stored group name. Otherwise
        // it is the content, or the app name if content is null.
        if (BackwardSupportUtil.isPeerChat(sessionId)) {
            contentTitle = getChatroomTitle(context, sessionId);
        } else {
            contentTitle = getContentTitle(context, content);
        }

        return contentTitle;
    }

    private static String getContentTitle(Context context, String content) {
        // Only null is replaced. An empty content string is returned as is.
        if (content == null) {
            content = context.getResources().getString(R.string.app_name);
        }

        return content;
    }

    private static String getChatroomTitle(Context context, String roomId) {
        ECGroup ecGroup = DBECGroupTools.getInstance().getECGroup(roomId);
        // Falls back to the generic chatroom string when the group is not stored or its name is
        // null or empty.
        boolean isExist = ecGroup != null
                && !BackwardSupportUtil.isNullOrNil(ecGroup.getName());
        return isExist ? ecGroup.getName() : context.getString(R.string.ytx_chatroom_name);
    }

    private static String getContentText(Context context, String content, RXConversation conversation) {
        String contentText = "";

        if (conversation == null) {
            contentText = "";
        } else {
            // With more than one unread message, the text is the formatted count-and-content
            // prefix, a colon, then the last message. For example, 3 unread gives
            // ytx_notify_content filled with 3 and content, followed by ":" and the message. With
            // 0 or 1 unread it is just the last message.
            if (conversation.getUnreadCount() > 1) {
                String format = context.getString(R.string.ytx_notify_content, conversation.getUnreadCount(), content);
                contentText = format + ":" + conversation.getContent();
            } else {
                contentText = conversation.getContent();
            }
        }

        return contentText;
    }

    private static boolean isShake() {
        SharedPreferences defaultPreferences = ECPreferences.getSharedPreferences();
        // Vibration counts as on when the preferences are unavailable or the setting was never
        // stored.
        if (defaultPreferences == null) {
            return true;
        }
        return defaultPreferences.getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE.getId(), true);
    }

    private static boolean isPlaySound() {
        SharedPreferences defaultPreferences = ECPreferences.getSharedPreferences();
        // Sound counts as on when the preferences are unavailable or the setting was never stored.
        if (defaultPreferences == null) {
            return true;
        }
        return defaultPreferences.getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND.getId(), true);
    }


    private static boolean filter(String sessionId) {
        // Only an exact match of the literal session id "10089" suppresses the notification. A
        // null sessionId gives false.
        return "10089".equals(sessionId);
    }

    @SuppressLint("WrongConstant")
    private static PendingIntent getPendingIntent(Context ctx, String sessionId, String content) {
        Intent intent = new Intent();
        // Tapping opens IMChattingActivity with the session id under "recipients" and the content
        // under "contact_user". CLEAR_TOP brings an existing instance forward instead of stacking
        // another.
        intent.setClass(ctx, IMChattingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("recipients", sessionId);
        intent.putExtra("contact_user", content);
        // The per-session request code keeps intents for different sessions from sharing one
        // PendingIntent. FLAG_ONE_SHOT lets it fire only once.
        return PendingIntent.getActivity(ctx, sessionId.hashCode(), intent,PendingIntent.FLAG_ONE_SHOT);
    }

    @TargetApi(16)
    static Notification build(Context context, String tickerText, String contentTitle,
                              String contentText, PendingIntent contentIntent, int defaults, boolean shake, Bitmap icon) {

        Notification.Builder builder = new Notification.Builder(context);
        builder.setAutoCancel(true);
        builder.setTicker(tickerText);
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        int smallIcon = DemoUtils.getLauncherIcon(context);
        builder.setSmallIcon(smallIcon);
        // Sets a green LED blinking 300 ms on and 1000 ms off.
        builder.setLights(0xff00ff00, 300, 1000);
        builder.setContentIntent(contentIntent);

        // With shake set, only the vibrate bit survives the mask. Vibrate-only 2 & 2 stays 2,
        // while lights-only 4 & 2 becomes 0, so no defaults are applied.
        if (shake) {
            defaults = defaults & Notification.DEFAULT_VIBRATE;
        }

        LogUtil.d(TAG, "defaults flag "+ defaults);
        builder.setDefaults(defaults);
        // Without a downloaded bitmap, the large icon is decoded from the same launcher resource
        // used for the small icon.
        if (icon != null) {
            builder.setLargeIcon(icon);
        } else {
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), smallIcon);
            builder.setLargeIcon(largeIcon);
        }
        return builder.build();
    }

    public static void forceCancelNotification() {
        // Uses the SDK's stored context. Nothing happens if it or the notification manager is
        // null.
        Context context = SDKCoreHelper.getContext();
        if (null != context) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null != manager) {
                manager.cancelAll();

                // The badge is reset with a null notification and a count of zero after all
                // notifications are gone.
                BusinessNotification.setAppBadgeCount(context, null, 0);
            }

        }
    }
}
