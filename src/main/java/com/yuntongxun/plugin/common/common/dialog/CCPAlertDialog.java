package com.yuntongxun.plugin.common.common.dialog;

import android.content.Context;

/**
 * An alert made by CCPAlertBuilder (an ECAlertDialog).
 */
public class CCPAlertDialog extends ECAlertDialog {

    CCPAlertDialog(Context context) {
        super(context);
    }
}
