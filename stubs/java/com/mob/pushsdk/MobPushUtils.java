package com.mob.pushsdk;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for MobPush's intent helper (see MobPush): the data a push put in the intent that
 * opened the app, as a JSON object, or null if the intent carries none. Text extras that hold a
 * JSON object come back as objects.
 */
public class MobPushUtils {

    private MobPushUtils() {
    }

    public static JSONObject parsePushIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && ((String) value).trim().startsWith("{")) {
                    try {
                        value = new JSONObject((String) value);
                    } catch (JSONException notJson) {
                        // kept as text
                    }
                }
                json.put(key, value instanceof String || value instanceof JSONObject
                        || value instanceof Number || value instanceof Boolean ? value : String.valueOf(value));
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }
}
