/*
 * Declares only a callback interface for a comment dialog, which reports publish taps with the
 * dialog's input views, dismissal, and the location at which it shows.
 */
package com.obnotor.golf.moments.adapter;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

public class CommDiaologUtil {

    public interface CommentDialogListener{
        void onClickPublish(Dialog dialog, EditText etComment, TextView textView);
        void onDismiss();
        void onShow(int[] location);
    }
}
