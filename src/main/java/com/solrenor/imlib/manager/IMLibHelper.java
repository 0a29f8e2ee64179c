/*
 * Sets up the IM SDK for the app and wraps its login, logout, notification switches and profile
 * calls behind one lazily created instance. setSDk stores the Context that getInfo later reads
 * preferences through, so it has to run before getInfo. A host builds the plugin configuration
 * with baseConfig, which registers the IMManagerImpl singleton for view binding, notification
 * clicks and id returns. It then adds panels made by initPanel through addPanel and hands the
 * builder to initIM. loginIM signs in with the static key and token and then switches on
 * vibration, sound and message notifications.
 */
package com.solrenor.imlib.manager;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.common.IMUserData;
import com.solrenor.imlib.db.bean.IMUserBean;
import com.solrenor.imlib.im.IMLibConfiguration;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ClientUser;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.greendao3.helper.DaoHelper;
import com.yuntongxun.plugin.im.dao.helper.IMDao;
import com.yuntongxun.plugin.im.manager.bean.IMPanel;
import com.yuntongxun.plugin.im.manager.port.OnIMPanelClickListener;

import java.io.InvalidClassException;
import java.util.Map;

public class IMLibHelper {

    //-----------SDK初始化相关变量
    public static String APPKEY = "YOUR_APP_KEY";
    /**
     * Read by loginIM and passed with APPKEY into the login builder.
     */
    public static String APPTOKEN = "YOUR_APP_TOKEN";
    //------单例
    private static IMLibHelper ImManager = null;
    //-----------IM模块类型
    public static int SINGLECHAT = 0;
    /**
     * The ints SINGLECHAT, GROUPCHAT and BOTHCHAT are what initPanel expects as chatingType.
     */
    public static int GROUPCHAT = 1;
    public static int BOTHCHAT = 2;

    private Context context;

    /**
     * Creates the instance on first call under the class lock, with a second null check inside the
     * lock so two racing callers still share one object.
     */
    public static IMLibHelper getManager() {
        if (ImManager == null) {
            synchronized (IMLibHelper.class) {
                if (ImManager == null) {
                    ImManager = new IMLibHelper();
                }
            }
        }
        return ImManager;
    }

    private IMLibHelper() {
    }


    public Context getContext() {
        return context;
    }

    //---------------------------------------IM初始化---------
    public void setSDk(Context context) {
        // Stored before the init check, so getContext and getInfo have a Context even when
        // shouldInit returns false.
        this.context = context;
        if (IMLibPluginHelper.shouldInit(context)) {
            // 设置聊天模块的全局Context
            IMLibChattingHelper.getInstance().setContext(context);
            try {
                SDKCoreHelper.setContext(context);
                DaoHelper.init(context, new IMDao());
            } catch (Exception e) {
                // SDK or database setup failures are shown as a short toast and not rethrown, so
                // the caller carries on without knowing setup failed.
                Toast.makeText(context, "IM初始化异常 " + e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public IMLibConfiguration.IMConfigBuilder baseConfig(Context context) {
        IMLibConfiguration.IMConfigBuilder builder = new IMLibConfiguration.IMConfigBuilder(context)
                .setOnIMBindViewListener(IMManagerImpl.getInstance())
                .setOnNotificationClickListener(IMManagerImpl.getInstance())
                .setOnReturnIdsClickListener(IMManagerImpl.getInstance())
                .notifyIcon(R.drawable.male_icon)
                .topBarBackgroundColorRecource(R.color.ccp_green)
                .topBarLeftImageDrawableResource(R.drawable.back_icon)
                .topBarGroupImageDrawableResource(R.drawable.more)
                .topBarSingleImageDrawableResource(R.drawable.more)
                .chatTipsTextColorResource(R.color.white)
                .defaultAvaterDrawable(ContextCompat.getDrawable(context,R.drawable.personal_center_head_portrait))
                .defaultGroupAvaterResource(R.drawable.group_head);
        return builder;
    }

    //---------IM面板（聊天消息面板和联系人面板）
    public IMPanel initPanel(String chatId, int panelIconRes, int chatingType, OnIMPanelClickListener clickListener) {
        // Maps the int to a panel type: 0 gives single chat, 1 gives group chat, and any other
        // value, such as 2 or 7, gives both.
        IMPanel.PANELTYPE type = chatingType == SINGLECHAT ? IMPanel.PANELTYPE.SINGLECHAT :
                chatingType == GROUPCHAT ? IMPanel.PANELTYPE.GROUPCHAT : IMPanel.PANELTYPE.BOTH;

        return new IMPanel.PanelBuilder(chatId, panelIconRes, type).setOnIMPannelClickListener(clickListener).build();
    }


    public IMLibConfiguration.IMConfigBuilder addPanel(IMLibConfiguration.IMConfigBuilder builder, IMPanel[] imPanel) {
        // Returns the same builder it was given, so calls can be chained before initIM.
        builder.imPanel(imPanel);
        return builder;
    }

    public void initIM(IMLibConfiguration.IMConfigBuilder builder) {
        IMPluginManager.getManager().init(builder.build());
    }


    //------------------------------------------------信息获取
    public IMUserBean getInfo() {
        // Reads the logged-in user stored as text under the "CurrentLoginUserInfo" preference key;
        // the context set in setSDk must be non-null here.
        String data = PreferenceManager.getDefaultSharedPreferences(context).getString("CurrentLoginUserInfo", null);
        Map<String, Object> json = IMUserData.getInstance().setIMUserData(data);
        IMUserBean bean = new IMUserBean();
        // The parsed map is read by the keys userId, nickName and headPortraitUrl, with each value
        // cast to String.
        bean.setUserId((String) json.get("userId"));
        bean.setNickName((String) json.get("nickName"));
        bean.setAvatarUrl((String) json.get("headPortraitUrl"));
        return bean;
    }

    //---------------------------------------IM登陆----------------------------
    public void loginIM(Context context, String phone) {
        // The phone number is given as both builder arguments.
        ClientUser.UserBuilder builder = new ClientUser.UserBuilder(phone, phone);
        builder.setAppKey(APPKEY);
        builder.setAppToken(APPTOKEN);
        SDKCoreHelper.login(builder.build());// 手机用户登陆
        // These three switches run after every login call, so settings turned off earlier are
        // turned back on at each login.
        setShakeNotify(true);//开启震动，
        setSoundNotify(true);//开启声音
        setNewsNotify(true);//接受消息通知
    }

    public void initIM(Context context) {
        // Starts the SDK only when a client user is already recorded.
        if (AppMgr.getClientUser() != null)
            SDKCoreHelper.init(context.getApplicationContext());
    }


    public void initDao(Context context) {
    }

    //---------------------------------------IM配置----------------------
    public void savaAppConfig(String appKey, String appToken) {
        try {
            ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_APPKEY, appKey, true);
            ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_TOKEN, appToken, true);
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }
    }

    //---------------------------------------IM注销----------------------
    public void logoutIm() {
        SDKCoreHelper.logout();
    }


    //----------------------------------------IM消息通知
    public void setNewsNotify(boolean isOpen) {
        IMPluginManager.getManager().setReceiveMessagesNotify(isOpen);
    }

    public void setSoundNotify(boolean isOpen) {
        IMPluginManager.getManager().useSoundToNotify(isOpen);
    }

    public void setShakeNotify(boolean isOpen) {
        IMPluginManager.getManager().useShakeToNotify(isOpen);
    }

    public boolean getNewsNotify() {
        return IMPluginManager.getManager().getReceiveMessagesNotifySetting();
    }

    public boolean getSoundNotify() {
        return IMPluginManager.getManager().getSoundNotifySetting();
    }

    public boolean getShakeNotify() {
        return IMPluginManager.getManager().getShakeNotifySetting();
    }

    public void setPersonInfo(final String nickName) {
        PersonInfo personInfo = new PersonInfo();
        personInfo.setNickName(nickName);
        ECDevice.setPersonInfo(personInfo, new ECDevice.OnSetPersonInfoListener() {
            @Override
            public void onSetPersonInfoComplete(ECError ecError, int i) {
                // Error code 200 is treated as success; any other code is logged together with the
                // SDK's error message.
                if (ecError.errorCode == 200) {
                    Log.e("IMLibHelper", "设置成功" + nickName);
                } else {
                    Log.e("IMLibHelper", "昵称设置失败 " + ecError.errorCode + ecError.errorMsg);
                }
            }
        });
    }


}
