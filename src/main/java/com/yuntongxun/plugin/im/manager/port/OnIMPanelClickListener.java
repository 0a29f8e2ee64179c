package com.yuntongxun.plugin.im.manager.port;

import android.content.Context;

/**
 * An item the app adds to the chat's "more" panel: what it does when clicked (with the chat's
 * id, or the contacts picked for it), and whether it first picks contacts (how many at most).
 */
public interface OnIMPanelClickListener {
    void onIMPanelClick(Context context, String... ids);

    boolean onPanelSelectContacts(Context context);

    int onPanelSelectLimit();
}
