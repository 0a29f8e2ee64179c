/*
 * Reads app and device details: version name, brand, model and an OpenUDID-based device id.
 */
package com.jalsarex.rootlibs.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 应用和设备信息
 */
public class GlobalUtils {

    /**
     * versionName of this app; "" when it can't be read
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package without a versionName gives "" rather than null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPhoneBrand(Context context) {
        return Build.BRAND;
    }

    public static String getPhoneModel(Context context) {
        return Build.MODEL;
    }

    /**
     * 设备唯一标识
     */
    public static String getDeviceId(Context context) {
        // The value comes entirely from OpenUDID.
        return OpenUDID.getOpenUDID(context);
    }
}
