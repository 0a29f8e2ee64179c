/*
 * Collects alert settings through chained setters, each returning the builder, and turns them into
 * a CCPAlertDialog only when create() is called. Title and button text come from string resources,
 * resolved at set time against the builder's context.
 */
package com.yuntongxun.plugin.common.common.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds a CCPAlertDialog: title, message, an OK button and what cancelling does.
 */
public class CCPAlertBuilder {

    private final Context mContext;
    private CharSequence mTitle;
    private CharSequence mMessage;
    private CharSequence mPositiveText;
    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnCancelListener mCancelListener;

    public CCPAlertBuilder(Context context) {
        mContext = context;
    }

    public CCPAlertBuilder setTitle(int title) {
        mTitle = mContext.getString(title);
        return this;
    }

    public CCPAlertBuilder setMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    public CCPAlertBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        mPositiveText = mContext.getString(text);
        mPositiveListener = listener;
        return this;
    }

    public CCPAlertBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mCancelListener = listener;
        return this;
    }

    public CCPAlertDialog create() {
        CCPAlertDialog dialog = new CCPAlertDialog(mContext);
        dialog.setTitle(mTitle);
        dialog.setMessage(mMessage);
        // Without setPositiveButton the dialog gets no button at all. A label given with a null
        // listener gives a button that only closes the dialog.
        if (mPositiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveText, mPositiveListener);
        }
        dialog.setOnCancelListener(mCancelListener);
        return dialog;
    }
}
