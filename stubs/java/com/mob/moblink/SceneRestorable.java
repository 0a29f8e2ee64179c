package com.mob.moblink;

/**
 * Stand-in for MobLink's scene receiver (see MobLink).
 */
public interface SceneRestorable {

    void onReturnSceneData(Scene scene);
}
