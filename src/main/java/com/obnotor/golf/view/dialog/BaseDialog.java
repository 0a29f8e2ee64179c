package com.obnotor.golf.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.obnotor.golf.R;

/**
 * 居中、无标题、透明底的对话框，内容由调用方setContentView
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.NetBaseDialog);
    }
}
