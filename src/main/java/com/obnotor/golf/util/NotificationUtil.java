/*
 * Checks whether the app may post notifications and builds one-button notice dialogs. The two
 * short overloads fill in fixed titles and button text and delegate to the full noticeSiteDialog.
 * That method inflates the layout, shows the dialog at once and returns it, so the caller can
 * dismiss it later.
 */
package com.obnotor.golf.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;

/**
 * 通知开关检查和"须知"类提示框
 */
public class NotificationUtil {

    /**
     * 应用的通知是否打开
     */
    public static boolean checkNotificationEnable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 预订须知：预订说明和取消说明
     */
    public static Dialog noticeSiteDialog(Context context, String preOrderNotice, String cancelNotice, boolean cancelable, View.OnClickListener sureListener) {
        // Both texts share the content field: the pre-order text, a blank line, the cancel heading
        // on its own line, then the cancel text, with nulls turned into empty strings. Pre-order
        // "A" with cancel null gives "A\n\n取消说明\n".
        return noticeSiteDialog(context, "预订须知", "预订说明", (preOrderNotice == null ? "" : preOrderNotice)
                + "\n\n取消说明\n" + (cancelNotice == null ? "" : cancelNotice), "我知道了", cancelable, sureListener);
    }

    /**
     * 公告
     */
    public static Dialog noticeSiteDialog(Context context, String content, boolean cancelable, View.OnClickListener sureListener) {
        // Passing a null subtitle hides the subtitle view in the full method.
        return noticeSiteDialog(context, "公告", null, content, "我知道了", cancelable, sureListener);
    }

    /**
     * 标题、副标题、内容和一个按钮的提示框；点按钮先关闭再回调sureListener(可为空)
     */
    public static Dialog noticeSiteDialog(Context context, String title, String subTitle, String content, String sureText,
                                          boolean cancelable, final View.OnClickListener sureListener) {
        final Dialog dialog = new Dialog(context, R.style.NetBaseDialog);
        dialog.setContentView(R.layout.dialog_notice_site);
        ((TextView) dialog.findViewById(R.id.tv_notice_site_title)).setText(title);
        TextView subTitleTv = (TextView) dialog.findViewById(R.id.tv_notice_site_subtitle);
        subTitleTv.setText(subTitle);
        // A null or empty subtitle sets the view to GONE, so no blank gap is left in the layout.
        subTitleTv.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.tv_notice_site_content)).setText(content);
        TextView sure = (TextView) dialog.findViewById(R.id.tv_notice_site_sure);
        sure.setText(sureText);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (sureListener != null) {
                    sureListener.onClick(v);
                }
            }
        });
        // The same flag controls both the back key and touches outside the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }
}
