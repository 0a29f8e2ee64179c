package com.yuntongxun.ecsdk.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

/**
 * Stand-in for the IM cloud SDK's push receiver (no network). The SDK hands what arrives for the
 * app to this receiver as a broadcast: the action says what it is and the extra "message" holds it.
 * Nothing arrives from a cloud here; a broadcast sent to the app's subclass is handled the same way.
 */
public abstract class ECNotifyReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.yuntongxun.ecsdk.action.RECEIVED_MESSAGE";
    public static final String ACTION_GROUP_NOTICE = "com.yuntongxun.ecsdk.action.GROUP_NOTICE";
    public static final String ACTION_MESSAGE_NOTIFY = "com.yuntongxun.ecsdk.action.MESSAGE_NOTIFY";
    public static final String ACTION_CALL_ARRIVED = "com.yuntongxun.ecsdk.action.CALL_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICK = "com.yuntongxun.ecsdk.action.NOTIFICATION_CLICK";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_NOTIFY_TYPE = "notifyType";
    public static final String EXTRA_SENDER = "sender";

    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        String action = intent == null ? null : intent.getAction();
        if (ACTION_MESSAGE.equals(action)) {
            onReceivedMessage(context, (ECMessage) intent.getParcelableExtra(EXTRA_MESSAGE));
        } else if (ACTION_GROUP_NOTICE.equals(action)) {
            onReceiveGroupNoticeMessage(context, (ECGroupNoticeMessage) intent.getParcelableExtra(EXTRA_MESSAGE));
        } else if (ACTION_MESSAGE_NOTIFY.equals(action)) {
            onReceiveMessageNotify(context, (ECMessageNotify) intent.getParcelableExtra(EXTRA_MESSAGE));
        } else if (ACTION_CALL_ARRIVED.equals(action)) {
            onCallArrived(context, intent);
        } else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClicked(context, intent.getIntExtra(EXTRA_NOTIFY_TYPE, 0), intent.getStringExtra(EXTRA_SENDER));
        }
    }

    public abstract void onReceivedMessage(Context context, ECMessage message);

    public abstract void onCallArrived(Context context, Intent intent);

    public abstract void onReceiveGroupNoticeMessage(Context context, ECGroupNoticeMessage notice);

    public abstract void onNotificationClicked(Context context, int notifyType, String sender);

    public abstract void onReceiveMessageNotify(Context context, ECMessageNotify notify);

    public void onSoftVersion(Context context, String url, String size, boolean update) {
    }
}
