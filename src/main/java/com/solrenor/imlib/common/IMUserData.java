/*
 * Keeps the key-value user data attached to chat messages in one shared map. It can convert that
 * data to and from JSON and pull single values out of an "IMUserData={key:value;...}" text form.
 * getInstance and build both clear the shared map, so any earlier holder of the instance sees its
 * data wiped when a later caller starts. Values must be read before the next build. setIMUserData
 * parses JSON text and stores colon-free text under the key "json". getResultByKey reads the raw
 * text form and does not touch the map.
 */
package com.solrenor.imlib.common;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IMUserData {

    /**
     * Lazily created single instance shared by every caller of getInstance and build.
     */
    public static IMUserData mInstance;
    public static StringBuffer mIMUserData;
    public HashMap<String, Object> mIMUserDataMap = new HashMap<>();
    public static String NEW_FRIEND_SENDER = "800000001";

    public static class IMUserDataKey {
        public static final String SMILEY_EMOJI = "SmileyEmoji";
        public static final String MESSAGE_TYPE = "com.yuntongxun.rongxin.message_type";
        public static final String MEETING_ID = "com.yuntongxun.rongxin.meeting_id";
        public static final String FILE_NAME = "com.yuntongxun.rongxin.file_name";
        public static final String FILENAME = "fileName";
        public static final String BURN_MODE = "com.yuntongxun.rongxin.burn_mode";
        public static final String READ_INFO = "readInfo";
        public static final String RICH_TXT = "Rich_text";
        public static final String READ_UNREAD_COUNT = "readUnreadCount";
        public static final String CONTACT_NICKNAME = "contact_nickname";
        public static final String CONTACT_MOBILE = "contact_mobile";
        public static final String CONTACT_PHOTOURL = "contact_photourl";
        public static final String CONTACT_SEX = "contact_sex";
        public static final String COMPANY_ID = "company_id";
        public static final String COMPANY_NAME = "company_name";
        public static final String GROUPVOTING_TITLE = "GroupVoting_Title";
        public static final String READ_INFO_PRE = "readInfo_PRE";
        public static final String GROUPVOTING_URL = "GroupVoting_Url";
        public static final String GroupVoting_Option1 = "GroupVoting_Option1";
        public static final String GroupVoting_Option2 = "GroupVoting_Option2";
        public static final String GROUPVOTING_TYPE = "GroupVoting_Type";
        public static final String GROUPVOTING_IMAGEURL = "GroupVoting_ImageUrl";
        public static final String APPROVE_MODE = "approve_mode";
        public static final String INVITE_TYPE = "invite_type";
        public static final String BITMAP_OPTIONS = "com.yuntongxun.rongxin.bitmap.ptions";
        public static final String GROUP_10089 = "GroupNotice";
    }

    public enum anonMode { ANON_ON, ANON_OFF }

    public enum burnMode { BURN_ON, BURN_UNLOCK, BURN_OFF }

    public enum messagType {
        None, FriendCardMsg, FriendPushMsg, VIDEOTOVOICE, VOICE_MEETING, VIDEO_MEETING, VOICE_CALL, VIDEO_CALL,
        GROUP_NOTICE, BurnMsg, BurnMsg_OPEN, ReadPacketInfoMsg, ReadPacketStateMsg, GroupVoteMsg, GroupVoteStateMsg,
        RICH_IMAGE, WBSS_SHOWMSG, WBSS_SENDMSG, WBSS_HIDE, WBSS_VOICE
    }

    /**
     * Clears the map on every call, not only on creation. Whatever the previous caller stored is
     * gone once this returns.
     */
    public static IMUserData getInstance() {
        if (mInstance == null) {
            mInstance = new IMUserData();
        }
        mInstance.clear();
        return mInstance;
    }

    /**
     * Returns this so calls can be chained. A duplicate key replaces its earlier value.
     */
    public IMUserData appendIMUserData(String key, Object value) {
        if (mIMUserDataMap == null) {
            mIMUserDataMap = new HashMap<>();
        }
        this.mIMUserDataMap.put(key, value);
        return this;
    }

    public IMUserData removeIMUserData(String key) {
        if (this.mIMUserDataMap != null && this.mIMUserDataMap.containsKey(key)) {
            this.mIMUserDataMap.remove(key);
        }
        return this;
    }

    /**
     * Returns null both when the key is absent and when it maps to a null value.
     */
    public Object getValueByKey(String key) {
        if (this.mIMUserDataMap != null && this.mIMUserDataMap.containsKey(key)) {
            return this.mIMUserDataMap.get(key);
        }

        return null;
    }

    public boolean containsKey(String key) {
        if (this.mIMUserDataMap != null && this.mIMUserDataMap.containsKey(key)) {
            return true;
        }

        return false;
    }

    /**
     * Serializes the map with fastjson and also resets the static mIMUserData buffer.
     */
    public static String create(Map<String, Object> map) {
        Log.e("ss", "a" + map);
        String json = JSON.toJSON(map).toString();
        mIMUserData = null;
        return json;
    }

    /**
     * Clears the map first, then fills it from the text. For example, "hello" has no ASCII or
     * full-width colon, so it is wrapped as {"json":"hello"} and parsed back to key "json". Text
     * with a colon that is not valid JSON hits the catch and is stored raw under "json". The live
     * map is returned, so later calls change what the caller holds.
     */
    public Map<String, Object> setIMUserData(String json) {
        if (this.mIMUserDataMap != null) {
            this.mIMUserDataMap.clear();
        }
        if (!TextUtil.isEmpty(json)) {
            // Text containing either colon form is passed to the parser unchanged.
            if (json.contains(":") || json.contains("：")) {
            } else {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("json", json);
                json = JSON.toJSONString(map);
            }
            try {
                Map<String, Object> map = JSON.parseObject(json);
                if (map != null) {
                    this.mIMUserDataMap.putAll(map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.mIMUserDataMap.put("json", json);
            }
        }

        return mIMUserDataMap;
    }

    /**
     * The key check is a plain substring test on the whole text, and the value is taken from the
     * first "IMUserData={" up to the first "}". For example, "IMUserData={a:1;b:x:y}" with key "b"
     * gives "x:y", because each entry is cut only at its first colon. Double quotes are removed
     * from the result. A failed parse returns an empty string.
     */
    public String getResultByKey(String data, String key) {
        if (containsKey(data, key) && !TextUtils.isEmpty(data)) {
            String result = "";
            String s = findContent(data, "IMUserData={", "}");
            JSONObject mIMUserData = string2JSON(s, ";");
            try {
                result = mIMUserData.getString(key);
                if (TextUtil.isEmpty(result)) {
                    result = "";
                } else {
                    result = result.replace("\"", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
            return result;
        }
        return "";
    }

    public boolean containsKey(String encoded, String key) {
        if (!TextUtils.isEmpty(encoded) && encoded.contains(key))
            return true;
        return false;
    }


    /**
     * Without the head marker, the input comes back whole. The foot is searched from the start of
     * the string, so a missing foot or one before the head makes substring throw. The exception is
     * caught and the unmodified input is returned.
     */
    public String findContent(String inputString, String head, String foot) {
        int footIndex;
        int headIndex = inputString.indexOf(head) + head.length();
        if (inputString.indexOf(head) < 0) {
            return inputString;
        }
        try {
            if (!TextUtil.isEmpty(inputString)) {
                if (foot != null) {
                    footIndex = inputString.indexOf(foot);
                    inputString = inputString.substring(headIndex, footIndex);
                } else {
                    inputString = inputString.substring(headIndex);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputString;
    }

    /**
     * Splits entries on the regex, then uses the text before the first colon as the key and
     * everything after it as the value. An entry with no colon makes substring throw, which ends
     * the loop. For example, "a:1;b" yields only {a:"1"}.
     */
    public JSONObject string2JSON(String stringValue, String regex) {
        JSONObject obj = new JSONObject();
        try {
            String[] array = stringValue.split(regex);
            for (int a = 0; a < array.length; a++) {
                String[] value = array[a].split(":");
                obj.put(value[0], array[a].substring(value[0].length() + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public void release() {
        // Clears the map and also drops the static mIMUserData buffer.
        if (this.mIMUserDataMap != null) {
            this.mIMUserDataMap.clear();
            mIMUserData = null;
        }
    }

    /**
     * Returns the shared instance, emptied. Text containing an ASCII colon is parsed as JSON
     * through setIMUserData, and any other non-empty text is stored raw under "json".
     */
    public static IMUserData build(String data) {
        IMUserData userData = IMUserData.getInstance();
        userData.clear();
        if (data != null && !TextUtils.isEmpty(data)) {
            if (data.contains(":")) {
                userData.setIMUserData(data);
            } else {
                userData.appendIMUserData("json", data);
            }
        }

        return userData;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void clear() {
        if (this.mIMUserDataMap != null) {
            this.mIMUserDataMap.clear();
        }
    }

}
