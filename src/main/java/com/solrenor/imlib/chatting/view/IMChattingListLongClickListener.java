/*
 * Shows a menu when a chat message row is long-pressed and carries out the chosen action on that
 * message. onLongClick takes the message and a copy flag from the row's ViewHolderTag.
 * contentLongClick builds the menu and dialog. The dialog's item callback passes the tapped label
 * to handleContentMenuClick, which compares it with the localized strings for delete, forward,
 * revoke and copy. Delete asks for confirmation in doDelMsgTips before the local record is
 * removed.
 */
package com.solrenor.imlib.chatting.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.chatting.base.IMChattingFragment;
import com.solrenor.imlib.common.IMUserData;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.common.dialog.ECAlertDialog;
import com.yuntongxun.plugin.common.common.dialog.ECListDialog;
import com.yuntongxun.plugin.common.common.utils.ClipboardUtils;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.manager.bean.RETURN_TYPE;
import com.yuntongxun.plugin.im.manager.port.OnReturnIdsCallback;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IMChattingListLongClickListener implements View.OnLongClickListener {

    private static final String TAG = LogUtil.getLogUtilsTag(IMChattingListLongClickListener.class);
    /**
     * The owning chat fragment; it supplies the activity for dialogs, the context for forwarding
     * and every string used to build and match menu labels.
     */
    IMChattingFragment mContext;

    public IMChattingListLongClickListener(IMChattingFragment imChattingFragment) {
        mContext = imChattingFragment;
    }

    public boolean onLongClick(View v) {
        LogUtil.d(TAG, "IMChattingListLongClickListener onLongClick");
        // The row view must carry a ViewHolderTag, or the cast fails. A missing tag, or one
        // without a message, falls through to return false, so the long press is not consumed.
        ViewHolderTag tag = (ViewHolderTag) v.getTag();
        if (tag != null && tag.detail != null) {
            contentLongClick(tag.detail, tag.mCopy);
            return true;
        }
        return false;
    }


    public void contentLongClick(final ECMessage item, boolean isCopy) {
        String userData = item.getUserData();
        // Parses the message's userData through the shared IMUserData singleton and reads the
        // custom message type, which is compared below with the friend-card type name.
        String comMsgtype = (String) IMUserData.getInstance().setIMUserData(userData).get("com.yuntongxun.rongxin.message_type");
        // A non-empty SmileyEmoji entry marks a sticker message, and that keeps the copy item out
        // of the menu.
        String SmileyEmojiUrl = (String) IMUserData.getInstance().setIMUserData(userData).get("SmileyEmoji");

        final List<String> menuItems = new ArrayList<>();
        String strCopy = mContext.getString(R.string.app_copy);

        //红包、通话、阅后即焚、名片和表情消息不提供复制，只有文本消息可复制
        IMUserData.messagType messageType = DBECMessageTools.getInstance().getMessageType(item.getMsgId());
        // Copy is offered only when every condition holds. The type recorded in the database must
        // be none of the red-packet, call or burn kinds, the row must allow copying, the SDK type
        // must be TXT, the userData type must not be a friend card, and there must be no sticker
        // URL. For example, a plain text burn message fails the BurnMsg check and gets an empty
        // menu.
        if (messageType != IMUserData.messagType.ReadPacketInfoMsg
                && messageType != IMUserData.messagType.ReadPacketStateMsg
                && messageType != IMUserData.messagType.VOICE_CALL
                && messageType != IMUserData.messagType.VIDEO_CALL
                && messageType != IMUserData.messagType.BurnMsg
                && messageType != IMUserData.messagType.BurnMsg_OPEN
                && isCopy && item.getType() == ECMessage.Type.TXT && !IMUserData.messagType.FriendCardMsg.toString().equals(comMsgtype) && TextUtils.isEmpty(SmileyEmojiUrl)) {
            menuItems.add(strCopy);
        }

        ECListDialog dialog = new ECListDialog(mContext.getActivity(), menuItems);
        dialog.setOnDialogItemClickListener(new ECListDialog.OnDialogItemClickListener() {
            public void onDialogItemClick(Dialog d, int position) {
                LogUtil.i("sessionId", "sessionId == " + item.getSessionId());
                handleContentMenuClick(item, menuItems.get(position));
            }
        });
        Window win = dialog.getWindow();
        // A default ColorDrawable has a transparent color, so the window's own background is
        // replaced by a transparent one.
        win.setBackgroundDrawable(new ColorDrawable());
        dialog.setTitleVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Picks the action by comparing the tapped label with each localized resource string in turn.
     * A label that matches none of them does nothing.
     */
    private void handleContentMenuClick(final ECMessage msg, String string) {
        if (string.equals(mContext.getString(R.string.app_delete))) {
            doDelMsgTips(msg);
        } else if (string.equals(mContext.getString(R.string.app_forward))) {
            // Forwarding needs a registered return-ids listener to choose targets; without one
            // this branch does nothing.
            if (IMPluginManager.getManager().onReturnIdsClickListener != null) {
                //转发视频前判断文件是否存在
                if (msg.getType().equals(ECMessage.Type.VIDEO)) {
                    // A video is forwarded from its local file, so a missing file stops here with
                    // a toast before the target picker opens.
                    String path = ((ECVideoMessageBody) msg.getBody()).getLocalUrl();
                    File file = new File(path);
                    if (!file.exists()) {
                        ToastUtil.showMessage("小视频还未缓存，请观看后再转发", Toast.LENGTH_LONG);
                        return;
                    }
                }
                // The last argument is the session's group members when isPeerChat reports true
                // for the session, and otherwise a one-element array holding the session id
                // itself.
                IMPluginManager.getManager().onReturnIdsClickListener.onReturnIdsClick(mContext.getContext(), RETURN_TYPE.TRANSMIT_CONTACTID, new OnReturnIdsCallback() {
                    @Override
                    public void returnIds(String... ids) {
                        // Each chosen id is retransmitted separately on the IO scheduler, off the
                        // main thread.
                        Observable.from(ids).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                IMLibPluginHelper.doRetransmits(msg, s);
                            }
                        });
                    }
                }, IMPluginManager.getManager().isPeerChat(msg.getSessionId()) ? IMPluginManager.getManager().getGroupMember(msg.getSessionId()) : new String[]{msg.getSessionId()});
            }
        } else if (string.equals(mContext.getString(R.string.app_revoke))) {
            LogUtil.d(TAG, "revokeMessage message:" + msg);
            IMLibChattingHelper.getInstance().revokeMessage(msg, new ECChatManager.OnRevokeMessageListener() {
                @Override
                public void onRevokeMessage(ECError ecError, ECMessage message) {
                    LogUtil.d(TAG, "onRevokeMessage error:" + ecError + ",msgId:" + message.getMsgId() + ",\nmessage:" + message);
                    // Only error code 200 counts as success. The message is then deleted locally,
                    // and a revoke notice is inserted for it.
                    if (ecError.errorCode == 200) {
                        DBECMessageTools.getInstance().delete(msg);
                        IMLibChattingHelper.insertRevokeNoticeMsg(msg);
                    } else {
                        //撤回不成功
                        if (ecError.errorCode == 580033) {
                            // Error code 580033 gets a fixed explanatory toast; any other failure
                            // shows the raw code.
                            ToastUtil.showMessage("只能撤回2分钟以内的消息");
                        } else {
                            ToastUtil.showMessage("ecError.errorCode " + ecError.errorCode);
                        }
                    }
                }
            });

        } else if (string.equals(mContext.getString(R.string.app_copy))) {
            try {
                // Only text bodies are copied, and the cast below relies on this check. Any
                // exception while copying is logged rather than propagated.
                if (msg.getType() == ECMessage.Type.TXT) {
                    ECTextMessageBody body = (ECTextMessageBody) msg.getBody();
                    ClipboardUtils.copyFromEdit(mContext.getActivity(), mContext.getString(R.string.app_pic), body.getMessage());
                    ToastUtil.showMessage(R.string.app_copy_ok);
                }
            } catch (Exception e) {
                LogUtil.e(getClass().getName(), "clip.setText error ");
            }
        }
    }
    /**
     * Asks for confirmation before deleting, and the negative button gets no listener. Confirming
     * deletes the stored message by msgId and then notifies DBECMessageTools change listeners.
     */
    public void doDelMsgTips(final ECMessage msg) {
        ECAlertDialog dialog = ECAlertDialog.buildAlert(mContext.getActivity(), R.string.app_delete_tips, (DialogInterface.OnClickListener) null, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                DBECMessageTools.getInstance().delMessage(msg.getMsgId());
                DBECMessageTools.getInstance().notifyChanged("");
            }
        });

        dialog.setTitle(R.string.app_tip);
        Window win = dialog.getWindow();
        win.setBackgroundDrawable(new ColorDrawable());
        dialog.show();
    }

}
