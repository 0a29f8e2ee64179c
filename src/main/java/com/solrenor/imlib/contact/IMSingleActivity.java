/*
 * Shows the settings screen for a one-to-one chat, keyed by the recipients extra, with items to
 * clear the chat history and to report the other user. onCreate wires the back button and calls
 * initView, which closes the screen at once when recipients is missing. Clearing asks for
 * confirmation, then deletes the chat while showing a progress dialog, and reporting starts a
 * feedback screen named by class string.
 */
package com.solrenor.imlib.contact;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMBaseECSuperActivity;
import com.solrenor.imlib.chatting.weight.IMSettingItem;
import com.solrenor.imlib.chatting.weight.IMTopBar;
import com.yuntongxun.plugin.common.common.dialog.ECAlertDialog;
import com.yuntongxun.plugin.common.common.dialog.ECProgressDialog;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;

/**
 * 单聊聊天设置
 */

public class IMSingleActivity extends IMBaseECSuperActivity {

    IMSettingItem clearItem;
    IMSettingItem reportItem;
    private String recipients;

    @Override
    public int getLayoutId() {
        return R.layout.act_single;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back button is wired only when the base class supplies an IMTopBar.
        if (getTopBarView() instanceof IMTopBar) {
            getTopBarView().setTopBarToStatus(1, R.drawable.ytx_topbar_back_bt, -1, "更多", null);
            getTopBarView().getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IMSingleActivity.this.finish();
                }
            });
        }

        initView();
    }

    public void initView() {

        recipients = getIntent().getStringExtra("recipients");
        // Without recipients there is nothing to act on, so the screen closes before any item is
        // looked up.
        if (recipients == null) {
            finish();
            return;
        } else {
            clearItem = (IMSettingItem) findViewById(R.id.item_clear);
            reportItem = (IMSettingItem) findViewById(R.id.item_report);
            clearItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The negative button gets a null listener, so it only closes the dialog; the
                    // positive listener does the clearing.
                    ECAlertDialog build = ECAlertDialog.buildAlert(IMSingleActivity.this, R.string.fmt_delcontactmsg_confirm, (DialogInterface.OnClickListener) null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPostingdialog = new ECProgressDialog(IMSingleActivity.this, R.string.im_clear_chat);
                            mPostingdialog.show();
                            try {
                                // Runs the delete inside the dialog click on the main thread, with
                                // the progress dialog shown around it.
                                DBRXConversationTools.getInstance().deleteChatting(recipients, true);
                                ToastUtil.showMessage(R.string.im_clear_msg_success);
                                // Set to true only after the delete returns without throwing.
                                mClearChatmsg = true;
                                dismissPostingDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On failure the dialog is closed with no toast and the flag stays
                                // false.
                                dismissPostingDialog();
                            }
                        }
                    });
                    build.setTitle(R.string.app_tip);
                    build.show();

                }
            });
        }

        // Reached only when recipients is set, since the missing case returns before this.
        reportItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                // Starts a feedback screen by class name string, passing recipients as userId and
                // type 1.
                it.setClassName(IMSingleActivity.this, "com.obnotor.golf.mine.activity.FeedBackActivity");
                it.putExtra("userId", recipients);
                it.putExtra("type", 1);
                startActivity(it);
            }
        });

    }

    private ECProgressDialog mPostingdialog;

    /**
     * 取消dialog
     */
    private void dismissPostingDialog() {
        // Clearing the field after dismissing means each clear creates a fresh progress dialog.
        if (mPostingdialog != null && mPostingdialog.isShowing()) {
            mPostingdialog.dismiss();
            mPostingdialog = null;
        }
    }

    private boolean mClearChatmsg = false;

}
