/*
 * Posts a system notification for a new chat message in a session, and clears all notifications on
 * request. notify reads the sound and vibration preferences into a defaults mask. It builds
 * ticker, title and text from the stored conversation for the session, and creates a one-shot
 * intent that opens ChattingActivity. An RxJava chain then hands a large-icon bitmap to build on
 * the main thread. The result is posted under the session id's hash, so a newer message in the
 * same session replaces the older notification, while forceCancelNotification removes every
 * notification and zeroes the app badge.
 */
package com.yuntongxun.plugin.im.common;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.BackwardSupportUtil;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;

import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RXNotificationMgr {

    private static final String TAG = "RongXin.RXNotificationMgr";

    /**
     * Expects a non-null sessionId, because its hashCode serves as both the notification id and
     * the pending intent's request code.
     */
    public static void notify(final Context ctx, final String contact, final String sessionId) {
        if (filter(sessionId)) return;
        boolean playsound = isPlaySound();
        boolean shake = isShake();
        int defaults = 0;
        boolean onlySoundOrVibrate = !playsound;
        // Both switches on gives DEFAULT_ALL, sound only gives DEFAULT_SOUND, vibration only gives
        // DEFAULT_VIBRATE, and neither gives DEFAULT_LIGHTS; build later narrows this mask when
        // sound is off.
        if (playsound && shake)
            defaults |= Notification.DEFAULT_ALL;
        else {
            if (playsound)
                defaults |= Notification.DEFAULT_SOUND;
            else if (shake)
                defaults |= Notification.DEFAULT_VIBRATE;
            else
                defaults |= Notification.DEFAULT_LIGHTS;
        }

        // May be null when no conversation row exists for the session; each text helper checks for
        // that case.
        RXConversation conversation = DBRXConversationTools.getInstance().queryConversionBySessionId(sessionId);
        final String tickerText = getTickerText(ctx, contact, conversation);
        // Passes contact before sessionId, so getContentTitle tests the session for a group chat
        // and otherwise shows the contact.
        final String contentTitle = getContentTitle(ctx, contact, sessionId);
        final String contentText = getContentText(ctx, contact, conversation);
        final PendingIntent p = getPendingIntent(ctx, sessionId, contact);

        final boolean finalOnlySoundOrVibrate = onlySoundOrVibrate;
        final int finalDefaults = defaults;

        // Observable.just evaluates its argument at once, so the head URL lookup runs on the
        // calling thread; the map runs on an io thread and the subscriber on the main thread,
        // where the notification is built and posted.
        Observable.just(conversation == null ? "" : IMLibPluginHelper.getHeadUrlbyId(ctx, conversation.getContactId()))
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        // Yields null for every URL, so build uses the launcher icon as the large
                        // icon.
                        return null;
                    }
                }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // Read when the subscriber runs, not when notify is called.
                        int unReadMsgCount = IMPluginManager.getUnReadMsgCount();
                        Notification notification = build(ctx, tickerText, contentTitle, contentText, p, finalDefaults, finalOnlySoundOrVibrate, bitmap);

                        notification.flags |= Notification.FLAG_AUTO_CANCEL;
                        BusinessNotification.setAppBadgeCount(ctx, notification, unReadMsgCount);
                        // Same session gives the same id, so this replaces any notification
                        // already shown for it.
                        RXNotificationMgr.notify(ctx, sessionId.hashCode(), notification);
                    }
                });


    }


    /**
     * Does nothing for a null context; posting with an id that is already showing replaces that
     * notification.
     */
    public static void notify(Context context, int notifyId, Notification notification) {
        if (context == null) {
            return;
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifyId, notification);
    }

    /**
     * Blocks until Glide delivers a 200x200 center-cropped bitmap, so it belongs off the main
     * thread; on interruption or a failed load it returns the launcher icon decoded from
     * resources.
     */
    private static Bitmap getLargeBitmap(Context ctx, String headUrl) {
        try {
            return Glide.with(ctx).load(headUrl).asBitmap().centerCrop().into(200, 200).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return BitmapFactory.decodeResource(ctx.getResources(), DemoUtils.getLauncherIcon(ctx));
        }
    }

    /**
     * Uses the app name when there is no conversation; otherwise the result is the second
     * argument, a colon, and the latest content.
     */
    private static String getTickerText(Context ctx, String sessionId, RXConversation conversation) {
        return conversation == null ? ctx.getString(R.string.app_name)
                : sessionId + ":" + conversation.getContent();
    }

    /**
     * If the third argument is a group chat id, the title is that group's stored name; otherwise
     * it is the second argument, or the app name when that is null.
     */
    private static String getContentTitle(Context ctx, String sessionId, String contact) {
        if (BackwardSupportUtil.isPeerChat(contact)) {
            return getChatroomTitle(ctx, contact);
        }
        return getContentTitle(ctx, sessionId);
    }

    private static String getContentTitle(Context ctx, String sessionId) {
        return sessionId == null ? ctx.getResources().getString(R.string.app_name) : sessionId;
    }

    private static String getChatroomTitle(Context ctx, String contact) {
        ECGroup ecGroup = DBECGroupTools.getInstance().getECGroup(contact);
        // A missing group row or a blank name falls back to the generic chatroom string.
        if (ecGroup == null || BackwardSupportUtil.isNullOrNil(ecGroup.getName())) {
            return ctx.getString(R.string.ytx_chatroom_name);
        }
        return ecGroup.getName();
    }

    private static String getContentText(Context ctx, String sessionId, RXConversation conversation) {
        if (conversation == null) {
            return "";
        }
        // Example: 3 unread gives ytx_notify_content filled with 3 and the name, then ":" and the
        // latest content; 0 or 1 unread shows the content alone.
        if (conversation.getUnreadCount() > 1) {
            String newMsg = ctx.getString(R.string.ytx_notify_content, conversation.getUnreadCount(), sessionId);
            return (newMsg + ":" + conversation.getContent());
        }
        return conversation.getContent();
    }

    /**
     * A null preference store or an unset key both count as on.
     */
    private static boolean isShake() {
        SharedPreferences mPerferences = ECPreferences.getSharedPreferences();
        return mPerferences == null || mPerferences.getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE.getId(), true);
    }

    /**
     * Same defaults as isShake: sound stays on unless the setting is stored as false.
     */
    private static boolean isPlaySound() {
        SharedPreferences mPerferences = ECPreferences.getSharedPreferences();
        return mPerferences == null || mPerferences.getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND.getId(), true);
    }

    /**
     * True only for one fixed session id, which notify then drops without posting anything.
     */
    private static boolean filter(String contact) {
        return "10089".equals(contact);
    }

    private static PendingIntent getPendingIntent(Context ctx, String sessionId, String contact) {
        Intent intent = new Intent();
        intent.setClass(ctx, ChattingActivity.class);
        // If a ChattingActivity is already in the task, CLEAR_TOP closes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("recipients", sessionId);
        intent.putExtra("contact_user", contact);
        // Each session uses its own request code, and FLAG_UPDATE_CURRENT keeps its extras current.
        // FLAG_ONE_SHOT lets the intent be sent only once.
        return PendingIntent.getActivity(ctx, sessionId.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Lights blink green, 300 ms on and 1000 ms off; the large icon is the given bitmap or, when
     * it is null, the launcher icon.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    static Notification build(Context ctx, String tickerText, String contentTitle, String contentText, PendingIntent p, int defaults, boolean onlySoundOrVibrate, Bitmap bitmap) {
        Notification.Builder builder = new Notification.Builder(ctx);
        builder.setAutoCancel(true);

        builder.setTicker(tickerText);
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        int resId = DemoUtils.getLauncherIcon(ctx);
        builder.setSmallIcon(resId);

        builder.setLights(Color.GREEN, 300, 1000);
        builder.setContentIntent(p);
        // With the platform constants, sound off and vibration on keeps DEFAULT_VIBRATE (2 & 2 =
        // 2), while both off turns DEFAULT_LIGHTS into 0 (4 & 2); with sound on the mask passes
        // through unchanged.
        if (onlySoundOrVibrate) {
            // 铃声关闭时只保留震动标志
            defaults &= Notification.DEFAULT_VIBRATE;
        }
        LogUtil.d(TAG, "defaults flag " + defaults);
        // 设置通知提醒的中断类型
        builder.setDefaults(defaults);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        } else {
            Bitmap bm = BitmapFactory.decodeResource(ctx.getResources(), resId);
            builder.setLargeIcon(bm);
        }
        return builder.build();
    }

    /**
     * Uses the SDK's stored context and returns quietly if it or the manager is missing; a null
     * notification with count 0 resets the launcher badge.
     */
    public static void forceCancelNotification() {
        Context context = SDKCoreHelper.getContext();
        if (context == null) {
            return;
        }
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotifyMgr == null) {
            return;
        }
        mNotifyMgr.cancelAll();
        BusinessNotification.setAppBadgeCount(context, null, 0);
    }

}
