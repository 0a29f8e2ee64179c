package com.mob.pushsdk;

import java.io.Serializable;

/**
 * Stand-in for a MobPush in-app message (see MobPush): its text.
 */
public class MobPushCustomMessage implements Serializable {

    private String content;

    public MobPushCustomMessage(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "MobPushCustomMessage{content=" + content + "}";
    }
}
