package com.obnotor.golf.chart;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.obnotor.golf.chart.bean.PushBean;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.util.CommonUtil;
import com.yuntongxun.plugin.common.RongXinApplicationContext;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.util.HashMap;

/**
 * Receives MobPush callbacks. getReceiver hands out this same instance.
 */
public class PushReceiveImpl implements MobPushReceiver {

    private static PushReceiveImpl instance;

    /**
     * The constructor is private, so instances only come from getInstance.
     */
    private PushReceiveImpl() {}

    public static PushReceiveImpl getInstance() {
        if (instance == null) {
            synchronized (PushReceiveImpl.class) {
                if (instance == null) {
                    instance = new PushReceiveImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCustomMessageReceive(Context context,MobPushCustomMessage message) {
        Log.e("push" ,"自定义消息 = "+message.toString());
    }

    @Override
    public void onNotifyMessageReceive(Context context,MobPushNotifyMessage message) {
        Log.e("push" ,"通知消息 = "+message.toString());
        HashMap<String,String> extrasMap = message.getExtrasMap();
        if(extrasMap == null){
            return;
        }

        // A type of "1" sets COMMENT_NEW_MSG and posts an extra event. Any other type value sets
        // the mine-info flag instead. commit writes the flag synchronously before the events below
        // go out.
        if(extrasMap.containsKey("type")){
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            if(extrasMap.get("type").equals("1")){
                editor.putBoolean("COMMENT_NEW_MSG", true);
                editor.commit();
                EventBusUtil.post(new EventNoticeBean(16385, ""));
            }else{
                editor.putBoolean(IMContants.PUSH_TO_MINE_INFO, true);
                editor.commit();
            }
        }
        // These events and the broadcast fire for every notification that has extras, whether or
        // not "type" is present.
        EventBusUtil.post(new EventNoticeBean(16388));
        EventBusUtil.post(new EventNoticeBean(262184, ""));
        EventBusUtil.post(new EventNoticeBean(16675, ""));

        Intent intent = new Intent();
        intent.setAction(IMContants.PUSH_NEW_MESSAGE);
        RongXinApplicationContext.sendBroadcast(intent);
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context,MobPushNotifyMessage message) {
        Log.e("push" ,"通知消息被点击 = "+message.toString());
        HashMap extrasMap = message.getExtrasMap();
        if(extrasMap == null){
            return;
        }
        // The "url" key only decides whether to act. The URL actually opened comes from the
        // "pushData" JSON.
        String key = "url";
        if(extrasMap.containsKey(key)){
            PushBean pushBean=JSONUtil.jsonToObject((String) extrasMap.get("pushData"), PushBean.class);
            // Only a non-empty URL starts navigation.
            if(!TextUtil.isEmpty(pushBean.getUrl())){
                CommonUtil.startIntentUrl(context, pushBean.getUrl());
            }
        }
    }

    /**
     * Tag and alias results are ignored.
     */
    @Override
    public void onTagsCallback(Context context,String[] strings, int i, int i1) {

    }

    @Override
    public void onAliasCallback(Context context,String s, int i, int i1) {

    }

    public MobPushReceiver getReceiver(){
        return this;
    }

}
