package com.mob.moblink;

import android.content.Intent;

/**
 * Stand-in for the MobLink deep-link service. Scenes are stored in its cloud and looked up from
 * the link that opened the app; there is no such cloud here, so no scene is ever restored and
 * the restorer is not called.
 */
public class MobLink {

    private MobLink() {
    }

    public static void updateNewIntent(Intent intent, SceneRestorable restorable) {
    }
}
