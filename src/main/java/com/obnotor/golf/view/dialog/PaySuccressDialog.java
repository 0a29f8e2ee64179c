package com.obnotor.golf.view.dialog;

import android.content.Context;

/**
 * 支付时输入密码的对话框(同PayDialog)
 */
public class PaySuccressDialog extends PayDialog {

    public PaySuccressDialog(Context context) {
        super(context);
    }
}
