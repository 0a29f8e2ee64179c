package com.yuntongxun.plugin.common.common.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A waiting dialog with a spinner and a message, shown while a long task runs.
 */
public class ECProgressDialog extends ProgressDialog {

    public ECProgressDialog(Context context, CharSequence message) {
        super(context);
        setMessage(message);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }

    public ECProgressDialog(Context context, int message) {
        this(context, context.getString(message));
    }
}
