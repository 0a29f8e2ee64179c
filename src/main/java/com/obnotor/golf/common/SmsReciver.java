/*
 * Reads SMS messages from the pdus extra and passes a four-digit verification code to a listener.
 * Each message with a non-empty sender is scanned, and its first matching code goes to the
 * listener set through setOnReceivedMessageListener.
 */
package com.obnotor.golf.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReciver extends BroadcastReceiver {
    /**
     * Matches exactly four digits not touching other digits; in "ref 12345 code 6789" the
     * five-digit run is skipped and 6789 is returned.
     */
    private String patternCoder = "(?<!\\d)\\d{4}(?!\\d)";
    MessageListener mMessageListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        //解析短信内容

        Object[] object=(Object[])intent.getExtras().get("pdus");
        SmsMessage sms;
        // Each PDU is handled on its own, so the listener may be called once per message part.
        for(Object object2:object){
            sms = SmsMessage.createFromPdu((byte[])object2);
            String messageBody=sms.getMessageBody();

            String msgfrom = sms.getOriginatingAddress();
            Log.d("短信来源", "from ："+msgfrom);
            if (!TextUtils.isEmpty(msgfrom)){
                String vCode=patternCode(messageBody);
                if (!TextUtils.isEmpty(vCode)) {
                    mMessageListener.onReceived(vCode);
                }
            }

        }

    }

    /**
     * 匹配短信中的验证码_1、纯数字系列
     */
    private String patternCode(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        Pattern p = Pattern.compile(patternCoder);
        Matcher m = p.matcher(message);
        if (m.find()) {
            return m.group();
        }
        return null;
    }

    public interface MessageListener {
        public void onReceived(String message);
    }

    public void setOnReceivedMessageListener(MessageListener messageListener) {
        mMessageListener = messageListener;
    }

}
