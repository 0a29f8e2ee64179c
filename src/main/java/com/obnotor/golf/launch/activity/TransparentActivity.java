/*
 * Acts as an invisible entry point for push notification taps, forwarding the user to the right
 * screen and then closing itself. It acts only when it is the task root and otherwise finishes at
 * once. dealPushResponse looks for a MobPush message in the "msg" extra and opens its "url"
 * through openPage, falling back to toHome, which either relaunches SplashActivity or simply
 * closes when a live HomeActivity exists. After that, manufacturer-channel messages are parsed,
 * and a "url" inside a "pushData" object is opened.
 */
package com.obnotor.golf.launch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushUtils;
import com.obnotor.golf.R;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.util.CommonUtil;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

public class TransparentActivity extends Activity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_transparent);
        if (!isTaskRoot() && getIntent() != null) {
            String intentAction = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();
                return;
            }
        }
        // Any start that is not the task root finishes here, so the push handling below runs only
        // when this activity begins its own task.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        dealPushResponse(getIntent());
        MobPush.parseManufacturerMessage(getIntent());
        JSONObject hashMap = MobPushUtils.parsePushIntent(this.getIntent());
        // The check looks for the text "pushData" anywhere in the parsed JSON; optString yields an
        // empty string when the object has no "url".
        if (hashMap != null && hashMap.toString() != null && hashMap.toString().contains("pushData")) {
            CommonUtil.startIntentUrl(this, hashMap.optJSONObject("pushData").optString("url"));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        dealPushResponse(this.getIntent());
    }

    private void dealPushResponse(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                Set<String> keySet = bundle.keySet();
                // An extras bundle with no keys is treated like no extras at all and goes to
                // toHome.
                if (keySet.size() == 0) {
                    toHome(this);
                    return;
                } else {
                    for (String key : keySet) {
                        if (key.equals("msg")) {
                            // The "msg" extra holds the MobPush message. toHome runs after the
                            // loop only when no message is found.
                            MobPushNotifyMessage mobPushNotifyMessage = (MobPushNotifyMessage) bundle.get(key);
                            HashMap<String, String> map = mobPushNotifyMessage.getExtrasMap();
                            openPage(map);
                            finish();
                            return;
                        }
                    }
                    toHome(this);
                }
            } else {
                toHome(this);
            }
        } else {
            toHome(this);
        }
        // Reached after each toHome fallback; toHome has already called finish, so this is a
        // second call.
        finish();
    }

    private void toHome(Context context) {
        // In the background the splash is always relaunched; in the foreground, a live and
        // unfinished HomeActivity means this activity just closes.
        if (CommonUtil.isBackground(context)) {
            Intent launchIntent = new Intent(context, SplashActivity.class);
            startActivity(launchIntent);
            finish();
        } else {
            if (HomeActivity.activity != null && !HomeActivity.activity.isFinishing()) {
                finish();
            } else {
                Intent launchIntent = new Intent(context, SplashActivity.class);
                startActivity(launchIntent);
                finish();
            }
        }
    }

    private void openPage(HashMap<String, String> map) {
        // A missing or empty "url" extra falls back to toHome.
        if (!TextUtils.isEmpty(map.get("url"))) {
            String url = map.get("url");
            if (HomeActivity.activity != null && !HomeActivity.activity.isFinishing()) {
                try {
                    CommonUtil.startIntentUrl(this, url);
                    finish();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            } else {
                Intent intent = new Intent(this, HomeActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity in the task
                // and clears the activities above it, while the "url" extra carries the target
                // page.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("url", url);
                startActivity(intent);
                finish();
            }
        } else {
            toHome(this);
            finish();
        }
    }
}
