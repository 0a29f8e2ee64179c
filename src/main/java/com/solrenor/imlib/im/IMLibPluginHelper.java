/*
 * Connects the chat screens' display and send tasks to app callbacks and the SDK. Nickname,
 * avatar-url, avatar-image and avatar-click requests each read the listener from IMPluginManager's
 * singleton at call time, so a listener set later is picked up by the next call. shouldInit tells
 * whether the code is running in the app's main process. doRetransmits forwards a copy of a
 * message to another contact: it drops the readInfo entry from the copy's user data, fetches the
 * original image on an I/O thread for image messages, and sends from the main thread through
 * IMLibChattingHelper.
 */
package com.solrenor.imlib.im;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.plugin.im.manager.port.OnIMBindViewListener;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Static helpers that route nickname, avatar and click requests to the OnIMBindViewListener held
 * by IMPluginManager, with fixed fallbacks.
 */
public class IMLibPluginHelper {
    private static final String TAG = LogUtil.getLogUtilsTag(IMLibPluginHelper.class);
    /**
     * 回调给个人昵称
     */
    public static String initNickName(Context context, String userId) {
        // Null or empty ids are returned unchanged, so a caller passing null gets null back.
        if (userId == null || userId.length() == 0) {
            return userId;
        }
        OnIMBindViewListener listener = IMPluginManager.getManager().onImBindViewListener;
        if (listener != null) {
            // A non-null answer from the app wins even when empty; only null falls through to the
            // SDK lookup.
            String nickName = listener.onBindNickName(context, userId);
            if(nickName != null){
                return nickName ;
            }
            // The holder lets the anonymous callback store a value, since it can only capture
            // final locals.
            final AtomicReference<String> infoName = new AtomicReference<String>();
            ECDevice.getPersonInfo(userId, new ECDevice.OnGetPersonInfoListener() {
                @Override
                public void onGetPersonInfoComplete(ECError error, PersonInfo info) {
                    // The nickname is taken only when errorCode is 200. Other results leave it
                    // unset.
                    if (200 == error.errorCode) {
                        infoName.set(info.getNickName());
                    }
                }
            });
            // Read as soon as getPersonInfo returns; if no non-empty name has been set by then,
            // the user id is the result.
            String foundName = infoName.get();
            if (!TextUtils.isEmpty(foundName)) {
                return foundName;
            }
        }

        return userId;
    }

    /**
     * 回调给头像点击的类
     */
    public static void initAvatarClickListener(Context context, String userId) {
        OnIMBindViewListener listener = IMPluginManager.getManager().onImBindViewListener;
        if (listener != null) {
            // Without a listener a tap on the avatar does nothing.
            listener.OnAvatarClickListener(context, userId);
        }
    }


    /**
     * 回调用户显示的头像
     */
    public static void initAvatarBindCallBack(Context context, ImageView avatarImageView, String userId) {
        OnIMBindViewListener listener = IMPluginManager.getManager().onImBindViewListener;
        // Placeholder choice: the manager's default avatar when set, otherwise the bundled
        // personal_center_head_portrait drawable.
        Drawable defaultAvater = IMPluginManager.getManager().mDefaultAvater;
        LogUtil.d(TAG, "listener:" + listener+",defaultAvater:"+defaultAvater );
        // With a listener, the app-supplied url goes to IMImageLoaderUtils together with the
        // chosen placeholder; without one, the placeholder is shown directly and no url is asked
        // for.
        if (listener != null) {
            String url = listener.onBindAvatarByUrl(context, userId);
            LogUtil.i(TAG, "listener onBindAtarByUrl is :" + url);
            if(defaultAvater!=null) {
                IMImageLoaderUtils.loadImage(defaultAvater, url, avatarImageView);
            }else{
                IMImageLoaderUtils.loadImage(R.drawable.personal_center_head_portrait, url, avatarImageView);
            }
        }else{
            if(defaultAvater!=null){
                avatarImageView.setImageDrawable(defaultAvater);
            }else{
                avatarImageView.setImageResource(R.drawable.personal_center_head_portrait);
            }
        }
    }

    public static String getHeadUrlbyId(Context context, String userId) {
        OnIMBindViewListener listener = IMPluginManager.getManager().onImBindViewListener;
        if (listener != null) {
            // Whatever the listener returns, including null, is passed through; without a listener
            // the result is null.
            return listener.onBindAvatarByUrl(context, userId);
        }
        return null;
    }


    public static boolean shouldInit(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = mContext.getPackageName();
        int myPid = android.os.Process.myPid();
        // The main process is named after the package, so a match on both pid and name means this
        // is the main process; a secondary process such as "pkg:remote" shares the package but has
        // a different name and gets false.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 消息转发
     *
     * @param message
     */
    public static synchronized void doRetransmits(ECMessage message, final String sendId) {
        // A missing target or message returns without sending. The class-wide lock of this static
        // synchronized method covers only the synchronous part, including the shared IMUserData
        // singleton; the Rx chain below runs after the lock is released.
        if (TextUtils.isEmpty(sendId) || message == null) {
            return;
        }

        final ECMessage temp = message.clone();
        // The clone gets id 0 instead of the id copied from the source message.
        temp.setId(0);
        String userData = message.getUserData();

        // Empty user data, and user data containing "ShareCard", are left as clone() produced
        // them.
        if (!TextUtils.isEmpty(userData) && !userData.contains("ShareCard")) {
            IMUserData userInstance = IMUserData.getInstance();
            // clear() comes first so entries left on the shared singleton by an earlier parse do
            // not end up in this message.
            userInstance.clear();
            Map<String, Object> data = userInstance.setIMUserData(userData);
            if (userInstance.containsKey("readInfo")) {
                data.remove("readInfo");
            }
            String userDataToString = IMUserData.create(data);
            temp.setUserData(userDataToString);
        }

        Observable.create(new Observable.OnSubscribe<ECMessage>() {
            @Override
            public void call(Subscriber<? super ECMessage> subscriber) {
                ECMessage sendMsg = temp;
                // Runs on an I/O thread (subscribeOn below), which keeps the blocking Glide get()
                // off the main thread; on any failure the stack trace is printed and the message
                // is still emitted with its existing local url.
                if (sendMsg.getType().equals(ECMessage.Type.IMAGE)) {
                    try {
                        ECImageMessageBody messageBody = (ECImageMessageBody) sendMsg.getBody();
                        // Integer.MIN_VALUE requests the original image size
                        File originFile = Glide.with(SDKCoreHelper.getContext()).load(messageBody.getRemoteUrl()).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        if (originFile != null && originFile.exists()) {
                            messageBody.setLocalUrl(originFile.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                subscriber.onNext(temp);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ECMessage>() {
            @Override
            public void call(ECMessage message) {
                // Runs on the main thread; the target id becomes both session id and recipient
                // before the copy is sent.
                String contactId = sendId;
                message.setSessionId(contactId);
                message.setTo(contactId);

                IMLibChattingHelper.getInstance().sendECMessage(message);
            }
        });

    }
}
