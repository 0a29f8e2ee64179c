/*
 * Runs the ECDevice SDK lifecycle through one lazily created instance. init stores the application
 * context and either starts asynchronous SDK initialisation or, if the SDK is already initialised,
 * calls onInitialized directly. onInitialized sets ringtones and codecs, builds login parameters
 * from the user held by AppMgr, and calls ECDevice.login. The SDK then reports progress to
 * onConnectState, which records the state, tracks kick-off and broadcasts ACTION_SDK_CONNECT.
 * login stores the server config and user and then runs init with FORCE_LOGIN; logout leads to
 * onLogout, which clears the user and uninitialises the SDK.
 */
package com.yuntongxun.plugin.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;

/**
 * Implements ECDevice.InitListener
 */
public class SDKCoreHelper implements ECDevice.InitListener,ECDevice.OnECDeviceConnectListener,ECDevice.OnLogoutListener{

	public static final String TAG = "SDKCoreHelper";

	private static SDKCoreHelper sInstance;
	
	private Context mContext;
	
	private ECInitParams mInitParams;

	/**
	 * Starts as CONNECT_FAILED. init sets it to CONNECTING, onConnectState sets it to each
	 * reported state, and onLogout sets it back to CONNECT_FAILED.
	 */
	private ECDevice.ECConnectState mConnect = ECDevice.ECConnectState.CONNECT_FAILED;
    /**
     * Overwritten on every init call: AUTO through init(Context), FORCE_LOGIN through login.
     */
    private ECInitParams.LoginMode mMode = ECInitParams.LoginMode.FORCE_LOGIN;

	public static final String ACTION_LOGOUT = "com.yuntongxun.RongXin_logout";
	public static final String ACTION_SDK_CONNECT = "com.yuntongxun.Intent_Action_SDK_CONNECT";
	public static final String ACTION_KICK_OFF = "com.yuntongxun.Intent_ACTION_KICK_OFF";
	public static final String EXTRA_KICK_TEXT ="kickoffText" ;
	public static final String EXTRA_PACKAGE_NAME = "ytx_packageName";
	
	private OnChatReceiveListener mOnChatReceiveListener;
    /**
     * Set to true only when a connection failure carries code 175004; init and logout set it back
     * to false.
     */
    public boolean mKickOff = false;


    /**
     * Sent as the error extra when SDK initialisation itself fails, which keeps it apart from the
     * -1 sent for invalid login parameters.
     */
    private static final int ERROR_CODE_INIT = -3;
	private SDKCoreHelper() {
	}

	/**
	 * Creates the single instance on the first call and returns that same instance afterwards.
	 */
	public static SDKCoreHelper getInstance() {
		if (sInstance == null) {
			sInstance = new SDKCoreHelper();
		}
		return sInstance;
	}

    /**
     * Reaches the SDK only at the next onInitialized, which hands it to
     * ECDevice.setOnChatReceiveListener.
     */
    public static void setOnChatReceiveListener(OnChatReceiveListener chatReceiveListener){
        getInstance().mOnChatReceiveListener = chatReceiveListener;
    }


    public static void init(Context context) {
        init(context, ECInitParams.LoginMode.AUTO);
    }

	/**
	 * Only an Application context is accepted; it is kept on the instance and used for every later
	 * broadcast.
	 */
	public static void init(Context context, ECInitParams.LoginMode mode) {
		if (!(context instanceof Application)) {
			throw new IllegalStateException("AppMgr.Login() must is applicaiton's Context.");
		}
        getInstance().mMode = mode ;
        // Cleared so that a new login attempt does not still report the earlier kick-off.
        getInstance().mKickOff = false ;
		getInstance().mContext = context;
        RongXinApplicationContext.setPackageName(context.getPackageName());
		LogUtil.i(TAG, "[init] start regist.. isInitialized:"+ECDevice.isInitialized()+",app Context:"+context);
		// Before initialisation, the SDK later calls back onInitialized or onError. When it is
		// already initialised, login proceeds at once through onInitialized.
		if(!ECDevice.isInitialized()) {
			getInstance().mConnect = ECDevice.ECConnectState.CONNECTING;
			ECDevice.initial(context, getInstance());
			return ;
		}
		LogUtil.d(TAG, " SDK has inited , then regist.." );
        getInstance().onInitialized();
	}

	@Override
	public void onInitialized() {
		LogUtil.d(TAG, "ECSDK is ready");

        // Ringtones are taken from the app's assets, and the three OPUS codecs are disabled before
        // any login.
        final ECVoIPSetupManager ecVoIPSetupManager = ECDevice.getECVoIPSetupManager();
        if (ecVoIPSetupManager != null) {
            ecVoIPSetupManager.setInComingRingUrl(true, "assets://phonering.mp3");
            ecVoIPSetupManager.setOutGoingRingUrl(true, "assets://phonering.mp3");
            ecVoIPSetupManager.setBusyRingTone(true, "assets://busy.ogg");
            ecVoIPSetupManager.setHangUpRingUrl(true, "assets://playend.mp3");
        	ecVoIPSetupManager.setCodecEnabled(ECVoIPSetupManager.Codec.Codec_OPUS8, false);
            ecVoIPSetupManager.setCodecEnabled(ECVoIPSetupManager.Codec.Codec_OPUS16, false);
            ecVoIPSetupManager.setCodecEnabled(ECVoIPSetupManager.Codec.Codec_OPUS48, false);
        }
		
		final ClientUser clientUser = AppMgr.getClientUser();
        // Without a current or saved user, no login is attempted and no broadcast is sent.
        if(clientUser == null) {
            return ;
        }
		LogUtil.i(TAG, "connect SDK userId is " + clientUser.getUserId());
		
		// Creates a new params object only when there is none or it holds no entries; in either
		// case the object is reset before being filled.
		if(mInitParams == null || mInitParams.getInitParams() == null || mInitParams.getInitParams().isEmpty()) {
			mInitParams = ECInitParams.createParams();
		}
		
		mInitParams.reset();
		
		mInitParams.setUserid(clientUser.getUserId());
		mInitParams.setAppKey(clientUser.getAppKey());
		mInitParams.setToken(clientUser.getAppToken());
		mInitParams.setMode(getInstance().mMode);
		 // Password and auth type are set only when present, so an empty password is not passed
		 // on.
		 if (!TextUtils.isEmpty(clientUser.getPassword())) {
			 mInitParams.setPwd(clientUser.getPassword());
         }
        if(clientUser.getLoginAuthType() != null) {
            mInitParams.setAuthType(clientUser.getLoginAuthType());
        }

		// Invalid parameters show a toast and broadcast ACTION_SDK_CONNECT with error -1 but no
		// state extra, so receivers cannot rely on that extra.
		if(!mInitParams.validate()) {
			ToastUtil.showMessage(mContext.getString(R.string.regist_params_error));
			Intent intent = new Intent(ACTION_SDK_CONNECT);
			intent.putExtra("error", -1);
			mContext.sendBroadcast(intent);
			return ;
		}
		
		/** 设置消息接收监听器 */
		ECDevice.setOnChatReceiveListener(mOnChatReceiveListener);

		/** 设置连接状态监听器，监听SDK与云通讯平台之间的连接状态 */
		ECDevice.setOnDeviceConnectListener(this);

		// The chat and connection listeners are registered just above, so callbacks from this
		// login reach them.
		ECDevice.login(mInitParams);
		
		// Sent right after login is requested, before any connection result has arrived.
		if(mContext != null) {
			Intent intent = new Intent("com.yuntongxun.rx.ACTION_SDK_Initial");
            intent.putExtra(EXTRA_PACKAGE_NAME, mContext.getPackageName());
			mContext.sendBroadcast(intent);
		}

	}

	/**
	 * Connection changes are handled in onConnectState; this callback and onDisconnect do nothing.
	 */
	@Override
	public void onConnect() {
		
	}

	@Override
	public void onDisconnect(ECError error) {
		
	}

	@Override
	public void onConnectState(ECDevice.ECConnectState state, ECError error) {
		// Stored before the broadcast below, so a receiver calling isLoginSuccess sees the new
		// state.
		getInstance().mConnect = state;
		LogUtil.i(TAG, "onConnectState " + state.toString()+" " + error.errorCode+ " " +error.errorMsg);
		if (state == ECDevice.ECConnectState.CONNECT_FAILED) {

			// Code 175004 is the only failure treated as a kick-off: it sets mKickOff and
			// broadcasts ACTION_KICK_OFF with the SDK's error message.
			if(error.errorCode == 175004) {
				mKickOff = true ;
				if(mContext != null) {
					Intent intent = new Intent(ACTION_KICK_OFF);
					intent.putExtra(EXTRA_KICK_TEXT , error.errorMsg) ;
                    intent.putExtra(EXTRA_PACKAGE_NAME, mContext.getPackageName());
					mContext.sendBroadcast(intent);
				}
			}
        } else if(state == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            // On success, the user's id and name are pushed to the SDK as person info and as VoIP
            // caller info.
            ClientUser user = AppMgr.getClientUser();
			initCallSettings(user);
		}
		// Every state change is broadcast. The state is sent as the enum's ordinal, so receivers
		// depend on the order in which ECConnectState's values are declared.
		if(mContext != null) {
			Intent intent = new Intent(ACTION_SDK_CONNECT);
			intent.putExtra("error", error.errorCode);
			intent.putExtra("state", state.ordinal());
            intent.putExtra(EXTRA_PACKAGE_NAME, mContext.getPackageName());
			intent.putExtra("time", System.currentTimeMillis());
			LogUtil.i(TAG, "onConnectState sendBroadcast "+getInstance().mContext+" - "+state+" "+error.errorCode);
			mContext.sendBroadcast(intent);
		}
	}

	@Override
	public void onLogout() {
		// Drops the login params, clears the saved user through AppMgr.setClientUser(null),
		// uninitialises the SDK, and then broadcasts ACTION_LOGOUT.
		LogUtil.e(TAG, "onLogout notify ");
		getInstance().mConnect = ECDevice.ECConnectState.CONNECT_FAILED;
		if(null != mInitParams && mInitParams.getInitParams() != null) {
			mInitParams.getInitParams().clear();
		}
		mInitParams = null;
		AppMgr.setClientUser(null);

        ECDevice.unInitial();

		Intent intent = new Intent(ACTION_LOGOUT);
		getInstance().mContext.sendBroadcast(intent);
	}

	@Override
	public void onError(Exception exception) {
		// An initialisation failure broadcasts error -3 and uninitialises the SDK, so the next
		// init starts from scratch.
		LogUtil.e(TAG, "ECSDK couldn't start: " + exception.getLocalizedMessage());
		Intent intent = new Intent(ACTION_SDK_CONNECT);
		intent.putExtra("error", ERROR_CODE_INIT);
		mContext.sendBroadcast(intent);
        ECDevice.unInitial();
    }


	/**
	 * Called from onConnectState on CONNECT_SUCCESS. The user id also serves as the VoIP phone
	 * number.
	 */
	private void initCallSettings(ClientUser clientUser) {
        LogUtil.d(TAG, "initCallSettings clientUser is " + (clientUser == null ? null : clientUser.getUserId()));
        PersonInfo personInfo = new PersonInfo() ;
        personInfo.setUserId(clientUser.getUserId());
        personInfo.setNickName(clientUser.getUserName());

        ECDevice.setPersonInfo(personInfo, new ECDevice.OnSetPersonInfoListener() {

            @Override
            public void onSetPersonInfoComplete(ECError error, int arg1) {
                LogUtil.d(TAG, "onSetPersonInfoComplete error:"+error+",arg1:"+arg1);
            }
        });


        ECVoIPSetupManager ecVoIPSetupManage = ECDevice.getECVoIPSetupManager();
        VoIPCallUserInfo info = new VoIPCallUserInfo();
        info.setNickName(clientUser.getUserName());
        info.setPhoneNumber(clientUser.getUserId());
        ecVoIPSetupManage.setVoIPCallUserInfo(info);
    }
	

    public static ECDevice.ECConnectState getConnectState() {
        return getInstance().mConnect;
    }


    /**
     * SDK 是否已初始化
     * 注意：true并非表明登陆成功，可能正在登录中
     */
    public static boolean isUIShowing() {
        return ECDevice.isInitialized() ;
    }

    public static boolean isKickOff() {
        return getInstance().mKickOff;
    }

    public static Context getContext() {
        return getInstance().mContext;
    }

    public static void setContext(Context context) {
        if (!(context instanceof Application)) {
            throw new IllegalStateException("Yuntx Context must is application context.");
        }
        getInstance().mContext = context;
    }

    public static void login(ClientUser account) {
        login(account, null);
    }

    /**
     * An empty server path resets the SDK to its default server, and initServerConfig then returns
     * at once. A non-empty path is read as an asset file name, and that file's contents become the
     * server config. The user is saved before init so that onInitialized finds it.
     */
    public static void login(ClientUser clientUser, String serverPath) {
		LogUtil.d(TAG , "login user:" + (clientUser == null ? null : clientUser.getUserId()) +",privateAddress:"+ serverPath +",CustomerType:"+ AppMgr.getCustomerType());
        if(TextUtil.isEmpty(serverPath)) { //不需要切换服务器地址
            ECDevice.resetServer(getInstance().mContext) ;
        }
        AppMgr.initServerConfig(getInstance().mContext, serverPath);
        // 设置当前客户的用户信息
        AppMgr.setClientUser(clientUser);
        init(getInstance().mContext, ECInitParams.LoginMode.FORCE_LOGIN);
    }

    /**
     * Requires both a stored CONNECT_SUCCESS state and an error extra of 200. A broadcast carrying
     * -1 (invalid params) or -3 (init failure) never passes.
     */
    public static boolean isLoginSuccess(Intent intent) {

        if(intent == null || !intent.hasExtra("error")) {
            LogUtil.e(TAG, " isLoginSuccess intent is null or error not exits...");
            return false;
        }

        return getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS &&
                intent.getIntExtra("error", 0) == 200;
    }


    /**
     * Logs out with NOT_NOTIFY and this instance as the listener; mKickOff is cleared right after
     * the logout request.
     */
    public static void logout() {
        ECDevice.logout(ECDevice.NotifyMode.NOT_NOTIFY, getInstance());
        getInstance().mKickOff = false;
    }


}
