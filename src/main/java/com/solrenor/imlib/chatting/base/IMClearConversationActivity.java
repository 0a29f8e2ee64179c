/*
 * Activity that asks for confirmation before it deletes the stored chat history of one
 * conversation, named by the "recipients" extra. On confirm it deletes through
 * DBRXConversationTools while a progress dialog is shown, then returns RESULT_OK with a reload
 * flag and finishes; on cancel it only finishes. With no "recipients" extra, no dialog is shown.
 */
package com.solrenor.imlib.chatting.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.solrenor.imlib.R;
import com.yuntongxun.plugin.common.common.dialog.ECAlertDialog;
import com.yuntongxun.plugin.common.common.dialog.ECProgressDialog;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;

public class IMClearConversationActivity extends Activity {
	private ECProgressDialog mPostingdialog;
	/**
	 * Set to true only after the deletion succeeds; goBack passes it to the caller as the reload
	 * flag.
	 */
	private boolean mClearChatmsg = false;
	private String mRecipients;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_clear_conversation);
		mRecipients=getIntent().getStringExtra("recipients");
		if (mRecipients!=null) {
			dialogShow(mRecipients);
		}
		
	}
	private void dismissPostingDialog() {
		// Safe to call more than once; the dialog is dropped after dismissal, so a later call
		// returns at once.
		if (mPostingdialog == null || !mPostingdialog.isShowing()) {
			return;
		}
		mPostingdialog.dismiss();
		mPostingdialog=null;
	}
	private void dialogShow(final String uid) {
		// The first listener, which logs a cancel message, closes the activity without setting a
		// result.
		ECAlertDialog bu = ECAlertDialog.buildAlert(this, R.string.fmt_delcontactmsg_confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.e("dialog", "取消删除");
				dismissPostingDialog();

				finish();
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mPostingdialog = new ECProgressDialog(IMClearConversationActivity.this,
						R.string.im_clear_chat);
				mPostingdialog.show();
				// The deletion runs on the UI thread within the click; if it throws, only the
				// progress dialog closes and the activity stays open.
				try {
						DBRXConversationTools.getInstance().deleteChatting(uid, true);
						ToastUtil.showMessage(R.string.im_clear_msg_success);
						mClearChatmsg = true;
						dismissPostingDialog();
						goBack();
				} catch (Exception e) {
					e.printStackTrace();
					dismissPostingDialog();

				}
			}
		});
		
		// Touching outside does not dismiss the dialog, so the user has to pick one of its
		// buttons.
		bu.setCanceledOnTouchOutside(false);
		bu.setTitle(R.string.app_tip);
		bu.show();
	}
	private void goBack() {
		Intent i = new Intent(this, IMChattingActivity.class);
		// Tells the caller whether the conversation should be reloaded.
		i.putExtra("com.yuntongxun.rongxin_reload", mClearChatmsg);
		setResult(RESULT_OK, i);
		finish();
	}
}
