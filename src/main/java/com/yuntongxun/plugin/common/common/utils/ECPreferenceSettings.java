package com.yuntongxun.plugin.common.common.utils;

/**
 * The chat plugin's settings: each has its preference key and its default value, whose type is
 * the type the setting holds.
 */
public enum ECPreferenceSettings {

    /** The signed-in account, as ClientUser.toString() writes it. */
    SETTINGS_REGIST_AUTO("com.yuntongxun.ecdemo_account", ""),
    SETTINGS_APPKEY("com.yuntongxun.ecdemo_appkey", ""),
    SETTINGS_TOKEN("com.yuntongxun.ecdemo_token", ""),
    /** Show notices of new messages. */
    SETTINGS_SHOW_NOTIFY("com.yuntongxun.ecdemo_show_notify", Boolean.TRUE),
    SETTINGS_NEW_MSG_SOUND("com.yuntongxun.ecdemo_new_msg_sound", Boolean.TRUE),
    SETTINGS_NEW_MSG_SHAKE("com.yuntongxun.ecdemo_new_msg_shake", Boolean.TRUE),
    /** Play voice through the earpiece. */
    SETTINGS_USE_HEAD_SET("com.yuntongxun.ecdemo_use_head_set", Boolean.FALSE),
    /** A picture was picked and waits to be previewed and sent. */
    SETTINGS_PREVIEW_SELECTED("com.yuntongxun.ecdemo_preview_selected", Boolean.FALSE),
    SETTINGS_CROPIMAGE_OUTPUTPATH("com.yuntongxun.ecdemo_crop_image_output_path", ""),
    /** The group session in which the user was mentioned (@). */
    SETTINGS_AT("com.yuntongxun.ecdemo_at", ""),
    /** The contact of the chat last opened. */
    SETTING_CHATTING_CONTACTID("com.yuntongxun.ecdemo_chatting_contactid", ""),
    SETTINGS_OTHER_APP("com.yuntongxun.ecdemo_other_app", Boolean.FALSE);

    private final String mId;
    private final Object mDefaultValue;

    ECPreferenceSettings(String id, Object defaultValue) {
        mId = id;
        mDefaultValue = defaultValue;
    }

    public String getId() {
        return mId;
    }

    public Object getDefaultValue() {
        return mDefaultValue;
    }
}
