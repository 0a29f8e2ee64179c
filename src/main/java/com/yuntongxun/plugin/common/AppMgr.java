/*
 * Holds the current ClientUser in a static field and also saves its string form under the
 * SETTINGS_REGIST_AUTO preference. This lets getClientUser rebuild the user from storage once the
 * field is empty. It also reads a server configuration file from the app's assets and passes its
 * text to ECDevice.initServer, and it reports a fixed customer type. SDKCoreHelper.login calls
 * initServerConfig and setClientUser before connecting, and SDKCoreHelper.onLogout clears the user
 * by passing null.
 */
package com.yuntongxun.plugin.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InvalidClassException;

public class AppMgr {
    /**客户类型*/
    enum CustomerType{
        /**公有云直连*/
        PUBLIC_CLOUD,
        /**专有云*/
        PRIVATE_CLOUD,

        /**行业版*/
        PROPRIETARY_CLOUD,
    }
    private static final String TAG = AppMgr.class.getSimpleName();
    /**客户类型*/
    private static final CustomerType mCustomerType = CustomerType.PUBLIC_CLOUD;
    private static ClientUser mClientUser;


    public static CustomerType getCustomerType(){
        return mCustomerType;
    }

    /**
     * 客户类型是公有云版本
     * @return
     */
    public static boolean isPublicCloud(){
        return mCustomerType == CustomerType.PUBLIC_CLOUD;
    }
    /**
     * 客户类型是专有云版本
     * @return
     */
    public static boolean isPrivateCloud(){
        return mCustomerType == CustomerType.PRIVATE_CLOUD;
    }

    /**
     * Updates memory and storage together. A null user is saved as an empty string, which
     * getClientUser treats as no saved account. If saving fails, the error is only printed, and
     * the in-memory field keeps the new value.
     */
    static void setClientUser(ClientUser clientUser){
        mClientUser = clientUser;
        try {
            if (clientUser != null) {
                ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_REGIST_AUTO, clientUser.toString(), true);
            } else {
                ECPreferences.savePreference(ECPreferenceSettings.SETTINGS_REGIST_AUTO, "", true);
            }
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without doing anything when the context is null or the file name is empty, which is
     * the case when SDKCoreHelper.login gets no server path. Any failure to open or read the asset
     * is caught and printed, and initServer is then not called.
     */
    public static void initServerConfig(Context context, String assetsFileName) {
        if(context == null || TextUtil.isEmpty(assetsFileName)) {
            return;
        }
        try {
            AssetManager assetMgr = context.getResources().getAssets();
            InputStream is = assetMgr.open(assetsFileName);
            if (is == null) {
                return ;
            }
            // Copies the stream in 1024-byte chunks until read returns -1, so a 2500-byte file
            // takes reads of 1024, 1024 and 452 bytes before the end.
            ByteArrayOutputStream  str = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024] ;
            int len;
            while((len = is.read(buffer)) != -1) {
                str.write(buffer , 0, len);
            }
            is.close() ;
            LogUtil.d(TAG, " server xml is " + str.toString("UTF-8"));
            boolean result = ECDevice.initServer(context ,str.toString("UTF-8"));
            LogUtil.d(TAG, " SDK initServer " + result);
        } catch (Exception e) {
            e.printStackTrace() ;
        }
    }

    /**
     * Returns an empty string rather than null when no user is held in memory or saved.
     */
    public static String getUserId() {
        if(getClientUser() == null) {
            return "" ;
        }
        return getClientUser().getUserId() ;
    }

    public static String getPhone() {
        if(getClientUser() == null) {
            return "";
        }
        return getClientUser().getUserPhone() ;
    }

    /**
     * Returns the saved user string, or the setting's default when nothing was saved, or an empty
     * string when preferences are unavailable.
     */
    private static String getAutoRegisterAccount() {
        SharedPreferences sharedPreferences = ECPreferences.getSharedPreferences();
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString(ECPreferenceSettings.SETTINGS_REGIST_AUTO.getId(),
                (String) ECPreferenceSettings.SETTINGS_REGIST_AUTO.getDefaultValue());
    }

    /**
     * The cached field wins. Otherwise a non-empty saved string is parsed with from on a fresh
     * ClientUser, which is cached. With nothing saved it returns null.
     */
    public static ClientUser getClientUser(){
        if(mClientUser != null) {
            return mClientUser;
        }

        String auto = getAutoRegisterAccount() ;
        if(!TextUtils.isEmpty(auto)) {
            mClientUser = new ClientUser("") ;
            return mClientUser.from(auto);
        }
        return mClientUser;
    }

    /**
     * Built from the package name that SDKCoreHelper.init records, plus the suffix "_preferences".
     */
    public static String getSharePreferenceName() {
        return RongXinApplicationContext.getPackageName() + "_preferences";
    }

    /**
     * Returns null until SDKCoreHelper holds a context through init or setContext.
     */
    public static SharedPreferences getSharePreference() {
        if(SDKCoreHelper.getContext() != null) {
            return SDKCoreHelper.getContext().getSharedPreferences(getSharePreferenceName() , Context.MODE_PRIVATE);
        }
        return null;
    }


}
