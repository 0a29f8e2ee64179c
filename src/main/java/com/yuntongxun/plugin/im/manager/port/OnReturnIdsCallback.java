package com.yuntongxun.plugin.im.manager.port;

/**
 * Answer of the app's contact picker: the ids chosen.
 */
public interface OnReturnIdsCallback {
    void returnIds(String... ids);
}
