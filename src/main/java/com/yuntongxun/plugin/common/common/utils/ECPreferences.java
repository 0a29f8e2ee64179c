package com.yuntongxun.plugin.common.common.utils;

import android.content.SharedPreferences;

import com.yuntongxun.plugin.common.AppMgr;

import java.io.InvalidClassException;

/**
 * Reads and writes the chat plugin's settings in the application's preference file (AppMgr).
 */
public class ECPreferences {

    /** Null until the plugin has its application context. */
    public static SharedPreferences getSharedPreferences() {
        return AppMgr.getSharePreference();
    }

    /**
     * Saves a setting; the value must have the type of the setting's default (a String for a text
     * setting, a Boolean for a switch), otherwise InvalidClassException. commit writes at once,
     * otherwise in the background.
     */
    public static void savePreference(ECPreferenceSettings setting, Object value, boolean commit) throws InvalidClassException {
        Object def = setting.getDefaultValue();
        if (value != null && def != null && !def.getClass().isInstance(value)) {
            throw new InvalidClassException(setting.getId() + " holds " + def.getClass().getName());
        }
        SharedPreferences preferences = getSharedPreferences();
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(setting.getId(), (Boolean) value);
        } else {
            editor.putString(setting.getId(), value == null ? null : value.toString());
        }
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
