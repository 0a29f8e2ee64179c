package com.yuntongxun.plugin.im.ui.circle.model;

/**
 * A picture picked for a picture-and-text message: its path, its description and its place in
 * the selection.
 */
public class CircleImageInfo {
    private final String path;
    private final String desc;
    private final int index;

    public CircleImageInfo(String path, String desc, int index) {
        this.path = path;
        this.desc = desc;
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public String getDesc() {
        return desc;
    }

    public int getIndex() {
        return index;
    }
}
