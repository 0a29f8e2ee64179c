/*
 * Runs one countdown per opened burn-after-reading message and deletes the message when its
 * countdown finishes. Each tick writes the remaining seconds to the "countdown" SharedPreferences,
 * so a timer started again for the same msgId resumes from the stored value rather than the full
 * 30 s. Running timers live in cacheTimer by msgId, which ensures one timer per message. Their
 * TextView target is swapped as list rows are recycled. The single instance is created on the
 * first getInstance call.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.ui.chatting.holder.BaseHolder;
import com.yuntongxun.plugin.im.ui.chatting.model.IMChattingHelper;

import java.util.HashMap;
import java.util.Map;

public class CountDownManager {
    /**
     * Default countdown of 30 000 ms, used when no remaining time is stored.
     */
    private final static long DELETE_TIME = 30 * 1000;
    /**
     * Each msgId maps to its running timer. The entry is removed in onFinish.
     */
    private Map<String, SimpleCountDownTimer> cacheTimer = new HashMap<String, SimpleCountDownTimer>();

    private static CountDownManager instance;

    public static CountDownManager getInstance() {
        if (instance == null)
            instance = new CountDownManager();

        return instance;
    }

    private SharedPreferences sp = null;
    private CountDownManager() {
        // SDKCoreHelper's context must already be set when getInstance is first called.
        sp = SDKCoreHelper.getContext().getSharedPreferences("countdown", Context.MODE_PRIVATE);
    }


    public void todoBurnMsgLog(ECMessage message, BaseHolder baseHolder) {
        // Looks up the stored type by message id and takes the countdown view from the row holder.
        todoBurnMsgLog(message, DBECMessageTools.getInstance().getMessageType(message.getMsgId()), baseHolder.getCountDown());
    }

    /**
     * 阅后即焚消息日志
     * @param message
     */

    public void todoBurnMsgLog(ECMessage message, IMUserData.messagType type, TextView countDown) {
        // Release runs first, so a recycled TextView still bound to another message's timer stops
        // receiving that timer's ticks.
        releaseCountDown(message.getMsgId(), countDown);

        // Only received messages already marked BurnMsg_OPEN count down. Calls for other messages
        // only release the view.
        if(type == IMUserData.messagType.BurnMsg_OPEN
                && message.getDirection() == ECMessage.Direction.RECEIVE) {
            autoDeleteAter30Secs(message.getMsgId(), countDown);
        }
    }

    private void releaseCountDown(String msgId, TextView countDown) {
        // For example, if a row's TextView showed message A and is rebound to B, A's timer drops
        // the view but keeps running and will still delete A.
        for (SimpleCountDownTimer timer : cacheTimer.values()) {
            if (timer.countdown == countDown && !timer.msgId.equals(msgId)) {
                timer.setCountDown(null);
            }
        }
    }

    /**
     * 阅读后30秒销毁
     * @param countDown
     */
    private void autoDeleteAter30Secs(final String msgId, final TextView countDown) {

        // Without a view no timer starts. A later call with a view will start it.
        if(countDown == null) {
            return;
        }

        if(!cacheTimer.containsKey(msgId)) {
            long countDownTime = DELETE_TIME;
            try {
                // Resumes from the stored seconds. For example, a stored 12 gives 12 000 ms, and a
                // missing key (read as 0) keeps 30 000 ms.
                sp = countDown.getContext().getSharedPreferences("countdown", Context.MODE_PRIVATE);
                int time = sp.getInt(msgId, 0);
                if(time != 0) {
                    countDownTime = time * 1000;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            SimpleCountDownTimer countDownTimer = new SimpleCountDownTimer(msgId, countDownTime, 1000, countDown) {
                @Override
                public void onFinish() {
                    LogUtil.d("onFinish ");
                    // The map entry is removed before deleting, so a later call for the same msgId
                    // can start a new timer.
                    cacheTimer.remove(msgId);
                    // The message is reloaded from the database, and nothing is deleted if it is
                    // already gone.
                    final ECMessage message = DBECMessageTools.getInstance().getECMessage(msgId);
                    if(message != null) {
                        LogUtil.d("ecMessage!=nul deleteBurnMessage ");
                        IMChattingHelper.getInstance().deleteBurnMessage(message);
                    }

                }
            };
            // The entry stays in cacheTimer until the timer finishes, so the same msgId never starts
            // a second timer while one runs.
            cacheTimer.put(msgId, countDownTimer);
            countDownTimer.start();

        } else {
            // A timer is already running for this message, so it is only pointed at the row's
            // current view.
            SimpleCountDownTimer countDownTimer = cacheTimer.get(msgId);
            countDownTimer.setCountDown(countDown);
        }

    }

    /**
     * CountDownTimer that shows the remaining seconds in its current view (null while detached)
     * and saves them under its msgId.
     */
    private abstract class SimpleCountDownTimer extends CountDownTimer {

        private TextView countdown;
        private String msgId;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *   this
         *   <p/>   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SimpleCountDownTimer(String msgId, long millisInFuture, long countDownInterval, TextView countdown) {
            super(millisInFuture, countDownInterval);
            this.countdown = countdown;
            this.msgId = msgId;
        }

        public void setCountDown(TextView countdown) {
            this.countdown = countdown;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds, rounded down. For example, 12 345 ms gives 12.
            int second = (int) millisUntilFinished / 1000;
            if (countdown != null) {
                countdown.setText("" + second);
            }
            try {
                // At one second or less the saved value is removed, so a later restart uses the
                // full 30 s. Otherwise the current value is saved, for example 12.
                if(second <= 1) {
                    sp.edit().remove(msgId).commit();
                } else {
                    sp.edit().putInt(msgId, second).commit();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
