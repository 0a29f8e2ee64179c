package com.mob.moblink;

import java.util.HashMap;

/**
 * Stand-in for a MobLink scene (see MobLink): the page a link leads to and its parameters.
 */
public class Scene {

    public String path;
    public HashMap<String, Object> params;

    public Scene(String path, HashMap<String, Object> params) {
        this.path = path;
        this.params = params;
    }

    public String getPath() {
        return path;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
