/*
 * Builds a notice dialog from values stored by its setters and applies them once, when the dialog
 * is first created or shown. Setters therefore only take effect if called before that; later calls
 * just change the fields. A caller that sets its own content view switches off the default layout
 * entirely, so the stored texts, icon and listeners are then ignored.
 */
package com.jalsarex.rootlibs.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.R;

/**
 * 通用提示框：图标、标题、内容、确定/取消按钮。
 * 调用方也可以 setContentView 换成自己的布局，这时不再套用默认布局。
 */
public class CommonNoticeDialog extends Dialog {

    private int icon;
    private CharSequence title;
    private CharSequence message;
    private CharSequence posiText;
    private CharSequence negText;
    private int contentPosi = Gravity.CENTER;
    private DialogInterface.OnClickListener positiveBtnListener;
    private DialogInterface.OnClickListener cancelBtnListener;
    /**
     * Set by either setContentView override; onCreate skips the default layout while it is true.
     */
    private boolean customContent;

    public CommonNoticeDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (customContent) {
            return;
        }
        // Calls the superclass directly so that the default layout doesn't mark the dialog as
        // custom.
        super.setContentView(R.layout.layout_common_notice_dialog);
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_notice_dialog_icon);
        // Resource ids are positive, so 0, the default, means no icon and hides the image.
        if (icon > 0) {
            ivIcon.setImageResource(icon);
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        TextView tvTitle = (TextView) findViewById(R.id.tv_notice_dialog_title);
        tvTitle.setText(title);
        // An empty or null text hides its view; the same rule hides either button below, so a
        // dialog can show one, two or no buttons.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView tvContent = (TextView) findViewById(R.id.tv_notice_dialog_content);
        tvContent.setText(message);
        tvContent.setGravity(contentPosi);
        TextView btnConfirm = (TextView) findViewById(R.id.btn_notice_dialog_confirm);
        btnConfirm.setText(posiText);
        btnConfirm.setVisibility(TextUtils.isEmpty(posiText) ? View.GONE : View.VISIBLE);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open; the listener receives the dialog and
                // must dismiss it itself if it should close.
                if (positiveBtnListener != null) {
                    positiveBtnListener.onClick(CommonNoticeDialog.this, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dismiss();
                }
            }
        });
        TextView btnCancel = (TextView) findViewById(R.id.btn_notice_dialog_cancel);
        btnCancel.setText(negText);
        btnCancel.setVisibility(TextUtils.isEmpty(negText) ? View.GONE : View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelBtnListener != null) {
                    cancelBtnListener.onClick(CommonNoticeDialog.this, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        customContent = true;
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        customContent = true;
        super.setContentView(view);
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only stored for the layout's title view; the window title that Dialog.setTitle would set
        // is left as it is.
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setPosiText(CharSequence posiText) {
        this.posiText = posiText;
    }

    public void setNegText(CharSequence negText) {
        this.negText = negText;
    }

    /**
     * 内容的对齐方式(Gravity)
     */
    public void setContentPosi(int contentPosi) {
        this.contentPosi = contentPosi;
    }

    public void setPositiveBtnListener(DialogInterface.OnClickListener positiveBtnListener) {
        this.positiveBtnListener = positiveBtnListener;
    }

    public void setCancelBtnListener(DialogInterface.OnClickListener cancelBtnListener) {
        this.cancelBtnListener = cancelBtnListener;
    }
}
