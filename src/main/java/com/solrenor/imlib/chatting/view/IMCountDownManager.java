/*
 * Runs the countdown that deletes a received burn-after-reading message once it has been opened.
 * Only opened, received burn messages start a timer. Timers are kept per message id, so a recycled
 * view is rebound to a running timer instead of starting a second one. Each tick shows the
 * remaining seconds and saves them in the "countdown" preferences under the message id, so a timer
 * created later for that id resumes from the saved value. When a timer finishes, it reloads the
 * message and deletes it if it still exists.
 */
package com.solrenor.imlib.chatting.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class IMCountDownManager {
    private static IMCountDownManager instance;
    private IMCountDownManager() {
        sp = SDKCoreHelper.getContext().getSharedPreferences("countdown",Context.MODE_PRIVATE);
    }

    private SharedPreferences sp;
    public static IMCountDownManager getInstance() {
        // Creates the single instance lazily on the first call; the constructor needs the SDK
        // context to be available by then.
        if (instance == null) {
            instance = new IMCountDownManager();
        }
        return instance;
    }

    /**
     * Running timers keyed by message id; they are looked up here to rebind views.
     */
    private Map<String, SimpleCountDownTimer> cacheTimer = new HashMap<String, SimpleCountDownTimer>();
    public void todoBurnMsgLog(ECMessage ecMessage, IMBaseHolder holder) {
        todoBurnMsgLog(ecMessage, DBECMessageTools.getInstance().getMessageType(ecMessage.getMsgId()), holder.getCountDown());
    }

    /**
     * 阅后即焚的自动删除默认时间
     */
    private static final long DELETE_TIME = 30 * 1000;
    public void todoBurnMsgLog(ECMessage ecMessage, IMUserData.messagType messageType, TextView txtView) {
        if (messageType == IMUserData.messagType.BurnMsg_OPEN && ecMessage.getDirection() == ECMessage.Direction.RECEIVE) {
            //过了30秒删除
            autoDeleteAter30Secs(ecMessage.getMsgId(), txtView);
        }
    }

    private void autoDeleteAter30Secs(String msgId, TextView countdown) {
        if (countdown != null) {
            // A recycled TextView may still be bound to another message's timer, so it is detached
            // from that timer first; otherwise two timers would write into one view.
            for (SimpleCountDownTimer other : cacheTimer.values()) {
                if (other.countdown.get() == countdown) {
                    other.setCountDown(null);
                }
            }
            // Only the first call for a message id creates a timer; later calls point the existing
            // timer at the new view.
            if (!cacheTimer.containsKey(msgId)) {
                long countDownTime = DELETE_TIME;
                try {
                    sp = countdown.getContext().getSharedPreferences("countdown", Context.MODE_PRIVATE);
                    int time = sp.getInt(msgId, 0);
                    if (time != 0) {
                        // A saved value overrides the 30-second default; for example, 12 stored
                        // seconds gives a 12000 ms timer.
                        countDownTime = time * 1000;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SimpleCountDownTimer timer = new SimpleCountDownTimer(msgId,countDownTime, 1000, countdown) {
                    @Override
                    public void onFinish() {
                        LogUtil.d("onFinish ");
                        ECMessage ecMessage = DBECMessageTools.getInstance().getECMessage(msgId);
                        if (ecMessage != null) {
                            LogUtil.d("ecMessage!=nul deleteBurnMessage ");
                            IMLibChattingHelper.getInstance().deleteBurnMessage(ecMessage);
                        }
                    }
                };
                cacheTimer.put(msgId, timer);
                timer.start();
            } else {
                cacheTimer.get(msgId).setCountDown(countdown);
            }
        }
    }

    private abstract class SimpleCountDownTimer extends CountDownTimer {
        public SimpleCountDownTimer(String msgId,long millisInFuture, long countDownInterval, TextView countdown) {
            super(millisInFuture, countDownInterval);
            this.countdown = new WeakReference<TextView>(countdown);
            this.msgId = msgId;
        }
        private WeakReference<TextView> countdown;
        private String msgId;

        public void setCountDown(TextView countdown) {
            this.countdown = new WeakReference<TextView>(countdown);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division; for example, 12400 ms gives 12 seconds.
            int num = (int) millisUntilFinished / 1000;
            TextView view = countdown.get();
            if (view != null) {
                view.setText(num+"");
            }
            try {
                // The saved entry is removed once one second or less remains, so a later timer for
                // the id falls back to the default. commit writes synchronously on every tick.
                if (num<=1){
                    sp.edit().remove(msgId).commit();
                }else {
                    sp.edit().putInt(msgId,num).commit();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
