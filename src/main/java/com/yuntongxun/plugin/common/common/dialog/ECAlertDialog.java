/*
 * Funnels every buildAlert variant into one full form that takes a message, two button labels and
 * two listeners. The int forms resolve their resource ids through the context and call the
 * CharSequence forms. The shorter forms fill in the default cancel and OK labels from the plugin's
 * resources, or drop the negative button. Dialogs are returned unshown, so the caller still calls
 * show().
 */
package com.yuntongxun.plugin.common.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yuntongxun.plugin.common.R;

/**
 * A message with one or two buttons. Each buildAlert builds it from a message (text or string
 * resource), the button labels (OK/cancel by default) and their listeners; a null listener only
 * closes the dialog.
 */
public class ECAlertDialog extends AlertDialog {

    /**
     * Protected, so instances come from buildAlert or from a subclass such as CCPAlertDialog.
     */
    protected ECAlertDialog(Context context) {
        super(context);
    }

    public static ECAlertDialog buildAlert(Context context, CharSequence message, CharSequence negativeText,
                                           CharSequence positiveText, DialogInterface.OnClickListener negativeListener,
                                           DialogInterface.OnClickListener positiveListener) {
        ECAlertDialog dialog = new ECAlertDialog(context);
        dialog.setMessage(message);
        // A null negative label leaves out the negative button, which is how the one-button forms
        // end up with a single button.
        if (negativeText != null) {
            dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        // The positive button is set in every case, so every dialog built here has one.
        dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
        return dialog;
    }

    public static ECAlertDialog buildAlert(Context context, int message, int negativeText, int positiveText,
                                           DialogInterface.OnClickListener negativeListener,
                                           DialogInterface.OnClickListener positiveListener) {
        // All three ids are looked up as strings, so each must name an existing string resource;
        // this form always has two buttons.
        return buildAlert(context, context.getString(message), context.getString(negativeText),
                context.getString(positiveText), negativeListener, positiveListener);
    }

    public static ECAlertDialog buildAlert(Context context, CharSequence message,
                                           DialogInterface.OnClickListener negativeListener,
                                           DialogInterface.OnClickListener positiveListener) {
        return buildAlert(context, message, context.getString(R.string.cancel),
                context.getString(R.string.app_ok), negativeListener, positiveListener);
    }

    public static ECAlertDialog buildAlert(Context context, int message,
                                           DialogInterface.OnClickListener negativeListener,
                                           DialogInterface.OnClickListener positiveListener) {
        return buildAlert(context, context.getString(message), negativeListener, positiveListener);
    }

    public static ECAlertDialog buildAlert(Context context, CharSequence message,
                                           DialogInterface.OnClickListener positiveListener) {
        // The cast is needed because a bare null would fit both the four-argument listener form
        // and the four-argument label form. This form still shows the cancel button, whose null
        // listener only closes the dialog.
        return buildAlert(context, message, (DialogInterface.OnClickListener) null, positiveListener);
    }

    public static ECAlertDialog buildAlert(Context context, CharSequence message, CharSequence positiveText,
                                           DialogInterface.OnClickListener positiveListener) {
        // Passing null as the negative label drops the cancel button, leaving one button with the
        // given label.
        return buildAlert(context, message, null, positiveText, null, positiveListener);
    }

    public static ECAlertDialog buildAlert(Context context, int message, int positiveText,
                                           DialogInterface.OnClickListener positiveListener) {
        return buildAlert(context, context.getString(message), context.getString(positiveText), positiveListener);
    }

    /** Only an OK button. */
    public static ECAlertDialog buildPositiveAlert(Context context, CharSequence message,
                                                   DialogInterface.OnClickListener positiveListener) {
        return buildAlert(context, message, context.getString(R.string.app_ok), positiveListener);
    }
}
