/*
 * Shows a profile screen for one chat contact, whose id arrives as the "recipients" intent extra,
 * and lets the user clear its history, open its chat records, or start a group chat that includes
 * it. onCreate sets up the top bar and then calls initView, which binds the avatar and display
 * name and makes sure a stored user-setting row exists for the contact. onClick sends each tap to
 * the avatar, clear, records or add-member flow; the add flow collects ids through a plugin
 * callback and then asks the plugin manager to create a group. The top-bar back button and the
 * back key both leave through goBack, which returns RESULT_OK with a flag saying whether history
 * was cleared. The field mPostingdialog holds whichever progress dialog is currently showing.
 */
package com.solrenor.imlib.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.chatting.base.IMBaseECSuperActivity;
import com.solrenor.imlib.chatting.view.IMSelectChatInfoActivity;
import com.solrenor.imlib.chatting.weight.IMTopBar;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.ECAlertDialog;
import com.yuntongxun.plugin.common.common.dialog.ECProgressDialog;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.im.dao.bean.RXUserSetting;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXUserSettingTools;
import com.yuntongxun.plugin.im.manager.bean.RETURN_TYPE;
import com.yuntongxun.plugin.im.manager.port.OnCreateGroupStateListener;
import com.yuntongxun.plugin.im.manager.port.OnReturnIdsCallback;

public class IMSinglePersonInfo extends IMBaseECSuperActivity implements View.OnClickListener {

    /**
     * Progress dialog for the running clear or group-create step; dismissPostingDialog sets it
     * back to null, so the next flow creates a fresh one.
     */
    private ECProgressDialog mPostingdialog;
    private static final String TAG = LogUtil.getLogUtilsTag(IMSinglePersonInfo.class);
    private ImageView head;
    private TextView nameTV;
    /**
     * Contact id taken from the intent; initView finishes the activity when it is absent, before
     * any handler is wired to a view.
     */
    private String recipients;

    private RXUserSetting mUserSetting;
    /**
     * Becomes true only after the conversation is deleted, and goBack passes it back as the reload
     * extra so the caller knows to refresh.
     */
    private boolean mClearChatmsg = false;

    private boolean isBurnAfterRead;

    private ImageView add;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The top bar is configured only when the base class supplies an IMTopBar, and this
        // activity is passed in as its click listener.
        if (getTopBarView() instanceof IMTopBar) {
            getTopBarView()
                    .setTopBarToStatus(1, R.drawable.ytx_topbar_back_bt, -1,
                            getString(R.string.str_single_info_title, "1"), this);
        }

        initView();
    }

    private void initView() {
        recipients = getIntent().getStringExtra("recipients");
        // Without a contact id nothing on this screen can be loaded, so the activity closes before
        // any view is bound.
        if (recipients == null) {
            finish();
            return;
        }
        head = (ImageView) findViewById(R.id.member_head);
        head.setOnClickListener(this);
        IMLibPluginHelper.initAvatarBindCallBack(this, head, recipients);
        nameTV = (TextView) findViewById(R.id.member_name);
        // The TextView itself is handed to the plugin manager, which fills in the display name.
        IMPluginManager.getManager().getDisplayNamebyId(recipients, nameTV);

        add = (ImageView) findViewById(R.id.add);
        add.setOnClickListener(this);
        // Runs last, once recipients is known to be non-null.
        initBaseChatEnableSetting();

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_single_info;
    }

    private void handleReadChatRecordsIntent() {
        LogUtil.i(TAG, "handleReadChatRecordsIntent false");
        Intent intent = new Intent(getApplicationContext(), IMSelectChatInfoActivity.class);
        intent.putExtra("recipients", recipients);
        startActivity(intent);
        // Closes this screen through goBack after opening the history picker.
        goBack();
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_left) {
            goBack();
        } else if (id == R.id.member_head) {
            if (recipients != null) {
                IMLibPluginHelper.initAvatarClickListener(this, recipients);
            }
        } else if (id == R.id.clear_msg) {
            // The negative button gets a null listener, so only the positive action deletes
            // anything.
            ECAlertDialog dialog = ECAlertDialog.buildAlert(this, R.string.fmt_delcontactmsg_confirm
                    , (DialogInterface.OnClickListener) null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPostingdialog = new ECProgressDialog(IMSinglePersonInfo.this, R.string.im_clear_chat);
                            mPostingdialog.show();
                            try {
                                // Runs in the dialog's click callback while the progress dialog is
                                // up; only when the delete returns normally is the reload flag
                                // set.
                                DBRXConversationTools.getInstance().deleteChatting(recipients, true);
                                ToastUtil.showMessage(R.string.im_clear_msg_success);
                                mClearChatmsg = true;

                                dismissPostingDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismissPostingDialog();
                            }
                        }
                    });
            dialog.setTitle(R.string.app_tip);
            dialog.show();
        } else if (id == R.id.select_chatinfo) {
            handleReadChatRecordsIntent();
        } else if (id == R.id.add) {
            // The add button does nothing unless the host has registered an id-return listener on
            // the plugin manager.
            if (IMPluginManager.getManager().onReturnIdsClickListener != null) {
                IMPluginManager.getManager().onReturnIdsClickListener.onReturnIdsClick(IMSinglePersonInfo.this, RETURN_TYPE.ADDMEMBER_USERID, new OnReturnIdsCallback() {
                    @Override
                    public void returnIds(String... ids) {

                        // selected members plus the current contact
                        String[] members = new String[ids.length + 1];
                        for (int i = 0; i < ids.length; i++) {
                            members[i] = ids[i];
                        }
                        members[ids.length] = recipients;
                        // onStart shows the progress dialog that onSuccess and onFailed both
                        // close.
                        IMPluginManager.getManager().startChatting(IMSinglePersonInfo.this, new OnCreateGroupStateListener() {
                            @Override
                            public void onStart() {
                                mPostingdialog = new ECProgressDialog(IMSinglePersonInfo.this, R.string.create_group);
                                mPostingdialog.show();
                            }

                            @Override
                            public void onSuccess(Context context, String groupId) {
                                dismissPostingDialog();
                                ToastUtil.showMessage("\u7fa4\u7ec4\u521b\u5efa\u6210\u529f");
                                // The group topic is the current user's nickname followed by a
                                // fixed suffix.
                                String topic = IMLibPluginHelper.initNickName(IMSinglePersonInfo.this, AppMgr.getUserId()) + "\u521b\u5efa\u7684\u7fa4\u7ec4";
                                // The conversation is opened only when the new group is not
                                // already the current chat; in both cases this screen then closes.
                                if (!DBECMessageTools.getInstance().isChattingCurrent(groupId)) {
                                    IMLibChattingHelper.getInstance().startConversationActivity(context, groupId, topic);
                                }
                                // Calls finish directly rather than goBack, so no result intent is
                                // set on this path.
                                finish();
                            }

                            @Override
                            public void onFailed(int errorCode) {
                                dismissPostingDialog();
                                // The error code is added in brackets after a fixed message.
                                ToastUtil.showMessage("\u7fa4\u7ec4\u521b\u5efa\u5931\u8d25[" + errorCode + "]");
                            }
                        }, members);
                    }
                }, recipients);
            }

        }
    }

    /**
     * The result intent names the chatting activity by class-name string and carries the cleared
     * flag; finishing straight after means this exit always reports RESULT_OK.
     */
    private void goBack() {
        Intent intent = new Intent();
        intent.setClassName(IMSinglePersonInfo.this, "com.solrenor.imlib.chatting.base.IMChattingActivity");
        intent.putExtra("com.yuntongxun.rongxin_reload", mClearChatmsg);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it goes through goBack and the result is set; every
        // other key takes the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the base class.
        super.onDestroy();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only delegates to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }




    private void dismissPostingDialog() {
        // Returns early when there is no dialog or it is no longer showing, so both the success
        // and failure paths can call this without a check.
        if (mPostingdialog == null || !mPostingdialog.isShowing()) {
            return;
        }

        mPostingdialog.dismiss();
        mPostingdialog = null;
    }

    private void initBaseChatEnableSetting() {
        RXUserSetting setting = DBRXUserSettingTools.getInstance().getUserSetting(recipients);
        // An empty username is treated as no stored entry: the contact id is filled in and the
        // setting is inserted, so later lookups find a row for this contact.
        if (TextUtil.isEmpty(setting.getUsername())) {
            setting.setUsername(recipients);
            DBRXUserSettingTools.getInstance().insert(setting);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // This screen supplies no presenter to the base activity.
        return null;
    }
}
