/*
 * Turns push callbacks from the SDK into work for an in-app service or screen. Incoming messages,
 * group notices and offline-message notices each become an Intent for the nested NotifyService.
 * That Intent carries an operation code, a numeric sub-type and the payload under the shared key
 * sdk_im_message. Calls carry the operation code plus the callback's extras. NotifyService reads
 * the operation code, initialises the SDK core when no UI is showing, and passes message payloads
 * to the chatting helper chosen by sub-type. A tapped notification opens HomeActivity.
 */
package com.obnotor.golf.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.obnotor.golf.home.activity.HomeActivity;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.booter.ECNotifyReceiver;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.solrenor.imlib.chatting.IMLibChattingHelper;

public class YuntxNotifyReceiver extends ECNotifyReceiver {
    /**
     * 服务通知操作 Code
     **/
    public static final String SERVICE_OPT_CODE = "service_opt_code";
    /**
     * 呼叫事件
     */
    public static final int EVENT_TYPE_CALL = 1;
    /**
     * 消息类型
     */
    public static final int EVENT_TYPE_MESSAGE = 2;
    /**
     * 消息事件子类型
     **/
    public static final String MESSAGE_SUB_TYPE = "message_type";

    /**
     * Targets NotifyService explicitly; receiveImp reads SERVICE_OPT_CODE back with 0 as the
     * missing-value default, so an optCode of 0 is discarded there.
     */
    public Intent buildServiceAction(int optCode) {
        Log.e("push", "buildServiceAction");
        Intent intent = new Intent(getContext(), NotifyService.class);
        intent.putExtra(SERVICE_OPT_CODE, optCode);
        return intent;
    }

    /**
     * The sub-type set here (17, 19 or 20 below) is what dispatchOnReceiveMessage switches on; a
     * new sub-type needs a matching case there or its payload is dropped.
     */
    public Intent buildMessageServiceAction(int type) {
        Log.e("push", "buildMessageServiceAction");
        final Intent intent = buildServiceAction(EVENT_TYPE_MESSAGE);
        intent.putExtra(MESSAGE_SUB_TYPE, type);

        return intent;
    }

    /**
     * 提示账号在其他设备上登录或下线
     *
     * @param arg0
     */
    public void showToast(ECMultiDeviceState arg0) {
        // Nothing to report without a state, so no toast is shown.
        if (arg0 == null) {
            return;
        }
        // 设置标题
        StringBuilder strbuilder = new StringBuilder();

        // 1.识别登录客户端的类型
        String deviceType = null;
        if (arg0.getDeviceType() == ECDeviceType.ANDROID_PAD) {
            deviceType = "安卓pad端";
        } else if (arg0.getDeviceType() == ECDeviceType.IPAD) {
            deviceType = "ipad设备端";
        } else if (arg0.getDeviceType() == ECDeviceType.PC) {
            deviceType = "pc电脑端";
        } else if (arg0.getDeviceType() == ECDeviceType.WEB) {
            deviceType = "web浏览器端";
        } else if (arg0.getDeviceType() == ECDeviceType.IPHONE) {
            deviceType = "苹果手机端";
        } else if (arg0.getDeviceType() == ECDeviceType.ANDROID_PHONE) {
            deviceType = "安卓手机端";
        } else if (arg0.getDeviceType() == ECDeviceType.UN_KNOW) {
            deviceType = "未知设备上";
        }
        // 2.登录事件状态 false:logout success; true:login success;
        String stateString = arg0.isOnline() ? "登录" : "下线";
        // Builds one sentence from the device label and the login or logout word chosen by
        // isOnline.
        ToastUtil.showMessage(strbuilder.append("您的账号在另外的").append(deviceType)
                .append(stateString).toString());
    }

    @Override
    public void onReceivedMessage(Context context, ECMessage arg0) {
        Log.e("push", "onReceivedMessage");
        // 收到实例消息
        Intent intent = buildMessageServiceAction(17);
        // Sub-type 17 pairs with an ECMessage payload; the dispatcher casts by sub-type, so the
        // sub-type and the payload class must stay matched.
        intent.putExtra("sdk_im_message", arg0);
        context.startService(intent);
    }

    @Override
    public void onCallArrived(Context arg0, Intent arg1) {
        Log.e("push", "onCallArrived");
        Intent intent = buildServiceAction(EVENT_TYPE_CALL);
        // All extras of the call Intent are copied across, though receiveImp only logs call
        // events.
        intent.putExtras(arg1);
        arg0.startService(intent);
    }

    @Override
    public void onReceiveGroupNoticeMessage(Context arg0,
                                            ECGroupNoticeMessage arg1) {
        Log.e("push", "onReceiveGroupNoticeMessage");
        Intent intent = buildMessageServiceAction(19);
        intent.putExtra("sdk_im_message", arg1);
        arg0.startService(intent);
    }

    @Override
    public void onNotificationClicked(Context context, int arg0, String arg1) {
        Log.e("push", "onNotificationClicked");
        LogUtil.d("ECSDK_Demo.YuntxNotifyReceiver", "onNotificationClicked notifyType " + arg0 + " ,sender " + arg1);
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("Main_Session", arg1);
        // setFlags replaces any existing flags before the other two are added; NEW_TASK is needed
        // to start an activity from a non-activity context, and SINGLE_TOP with CLEAR_TOP reuses a
        // running HomeActivity rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onReceiveMessageNotify(Context context, ECMessageNotify arg0) {
        Log.e("push", "onReceiveMessageNotify");
        // 收到离线消息通知
        Intent intent = buildMessageServiceAction(20);
        intent.putExtra("sdk_im_message", arg0);
        context.startService(intent);
    }

    @Override
    public void onSoftVersion(Context context, String url, String size,
                              boolean update) {
        Log.e("push", "onSoftVersion");
        // The superclass handler runs before the URL, size and update flag are logged.
        super.onSoftVersion(context, url, size, update);
        LogUtil.e("aaaa", url + size + update);
    }

    public static class NotifyService extends Service {
        public static final String TAG = "ECSDK_Demo.NotifyService";

        @Override
        public IBinder onBind(Intent arg0) {
            // Returning null makes the service start-only, so all work comes through
            // onStartCommand.
            return null;
        }

        private void receiveImp(Intent intent) {
            Log.e("push", "receiveImp");
            if (intent == null) {
                LogUtil.e(TAG, "receiveImp receiveIntent == null");
                return;
            }
            LogUtil.i(TAG, "intent:action " + intent.getAction());
            // Intents without the extra stop here; nonzero codes other than the two event types
            // pass but reach the default case and do nothing.
            final int optCode = intent.getIntExtra(SERVICE_OPT_CODE, 0);
            if (optCode == 0) {
                LogUtil.e(TAG, "receiveImp invalid opcode.");
                return;
            }
            // When no UI is showing, the SDK core is initialised with the service as context
            // before any dispatch.
            if (!SDKCoreHelper.isUIShowing()) {
                SDKCoreHelper.init(this);
            }
            switch (optCode) {
                case EVENT_TYPE_CALL:
                    LogUtil.d(TAG, "receive call event ");
                    break;
                case EVENT_TYPE_MESSAGE:
                    dispatchOnReceiveMessage(intent);
                    break;
                default:
                    break;
            }
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            LogUtil.v(TAG, String.format("onStartCommand flags :%d startId :%d intent %s", flags, startId, intent));
            receiveImp(intent);
            // The start mode returned is the base Service default.
            return super.onStartCommand(intent, flags, startId);
        }


        private void dispatchOnReceiveMessage(Intent intent) {
            // 接收消息类型
            if (intent == null) {
                LogUtil.e(TAG, "dispatch receive message fail.");
                return;
            }
            // -1 marks a missing sub-type and ends dispatch silently; any other unmatched value
            // falls to the default case.
            int messageType = intent.getIntExtra(MESSAGE_SUB_TYPE, -1);
            if (messageType == -1) {
                return;
            }
            // 接收消息数据
            switch (messageType) {
                case 17:
                    // getParcelableExtra yields null when the extra is absent, and that null is
                    // passed to the helper as is.
                    ECMessage msg = (ECMessage) intent.getParcelableExtra("sdk_im_message");
                    IMLibChattingHelper.getInstance().OnReceivedMessage(msg);
                    break;
                case 19:
                    ECGroupNoticeMessage groupMessage = (ECGroupNoticeMessage) intent.getParcelableExtra("sdk_im_message");
                    IMLibChattingHelper.getInstance().OnReceiveGroupNoticeMessage(groupMessage);
                    break;
                case 20:
                    ECMessageNotify messageNotify = (ECMessageNotify) intent.getParcelableExtra("sdk_im_message");
                    IMLibChattingHelper.getInstance().onReceiveMessageNotify(messageNotify);
                    break;
                default:
                    break;
            }
        }
    }
}
