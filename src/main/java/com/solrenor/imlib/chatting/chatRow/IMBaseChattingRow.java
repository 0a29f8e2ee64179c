/*
 * Provides the shared binding for chat list rows. A caller hands a page, a holder and a message to
 * buildChattingBaseData, which stores them in the public fields, lets the subclass fill its
 * content through buildChattingData, then binds the avatar, the sender nickname and the avatar
 * click and long-press handlers. Subclasses supply buildChatView, which inflates or reuses a row
 * view whose tag is the holder, and getChatViewType. Sent-message subclasses call getMsgStateResId
 * to drive the resend icon, progress bar and read marker.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMChattingFragment;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.interfaces.IMIChattingRow;
import com.solrenor.imlib.common.IMUserData;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.solrenor.imlib.chatting.view.IMReadMemberListActivity;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

import java.util.Map;

/**
 * 聊天行构建
 */
public abstract class IMBaseChattingRow implements IMIChattingRow {

    public static final String TAG = LogUtil.getLogUtilsTag(IMBaseChattingRow.class);

    /**
     * Overwritten on each buildChattingBaseData call, so they describe the row bound last; the
     * avatar listeners read mFragment when they fire, not when they were created.
     */
    public MessagePageAble mFragment;
    public IMBaseHolder mBaseHolder;
    public ECMessage mMessage;
    public int position;
    /**
     * Subclass buildChatView compares this with the recycled view's holder type to choose between
     * reusing the view and building a fresh one.
     */
    public int mRowType;

    public IMBaseChattingRow(int rowType) {

        mRowType = rowType;
    }

    public View getChatViewBubble() {
        // Null until buildChattingBaseData has bound a holder.
        if (mBaseHolder == null) {
            return null;
        }
        return mBaseHolder.getBubbleView();
    }

    /**
     * 根据发送状态设置重发图标、进度条及已读标记
     */
    protected void getMsgStateResId(MessagePageAble baseMsg, int pos, final IMBaseHolder baseHolder, ECMessage message
            , final View.OnClickListener clickListener) {
        // Only sent messages are touched; for received ones the holder's icon, progress bar and
        // read marker stay as they are.
        if (message  == null ){
            return;
        }
        if (message.getDirection() == ECMessage.Direction.SEND) {
            ECMessage.MessageStatus sendStatus = message.getMsgStatus();
            // FAILED shows the resend icon; SUCCESS, RECEIVE and READ hide both icon and progress;
            // SENDING shows only the progress bar; any other status hides the progress bar and
            // leaves the icon unchanged.
            if (sendStatus == ECMessage.MessageStatus.FAILED) {
                baseHolder.getUploadState().setImageResource(R.drawable.ytx_msg_state_failed_resend);
                baseHolder.getUploadState().setVisibility(View.VISIBLE);
                if(baseHolder.getUploadProgressBar() != null){
                    baseHolder.getUploadProgressBar().setVisibility(View.GONE);
                }
            } else if (sendStatus == ECMessage.MessageStatus.SUCCESS ||
                    sendStatus == ECMessage.MessageStatus.RECEIVE
                    || (sendStatus == ECMessage.MessageStatus.READ)) {
                baseHolder.getUploadState().setImageResource(0);
                baseHolder.getUploadState().setVisibility(View.GONE);
                if(baseHolder.getUploadProgressBar() != null){
                    baseHolder.getUploadProgressBar().setVisibility(View.GONE);
                }
            } else if (sendStatus == ECMessage.MessageStatus.SENDING) {
                baseHolder.getUploadState().setImageResource(0);
                baseHolder.getUploadState().setVisibility(View.GONE);
                if(baseHolder.getUploadProgressBar() != null){
                    baseHolder.getUploadProgressBar().setVisibility(View.VISIBLE);
                }
            } else {
                if(baseHolder.getUploadProgressBar() != null){
                    baseHolder.getUploadProgressBar().setVisibility(View.GONE);
                }
                LogUtil.d(TAG, "getMsgStateResId: not found this state");
            }

            TextView read = baseHolder.getChatting_read();
            if (read != null) {
                read.setTag(baseMsg);

                // The marker appears only when the plugin flag is on, the status is exactly
                // SUCCESS (so RECEIVE and READ hide it) and the page is an IMChattingFragment.
                if (IMPluginManager.isShowMsgState()
                        && message.getDirection() == ECMessage.Direction.SEND
                        && message.getMsgStatus() == ECMessage.MessageStatus.SUCCESS
                        && baseMsg instanceof IMChattingFragment) {

                    read.setVisibility(View.VISIBLE);
                    initReadCount(message, read);

                    // Only sessions whose id starts with g, in either case, get a tap handler that
                    // opens the reader list.
                    if (!TextUtils.isEmpty(message.getSessionId()) && message.getSessionId().toLowerCase().startsWith("g")) {
                        initReadClick(read, message);
                    }

                } else {
                    read.setVisibility(View.GONE);
                }
            }

            // The tag carries the message and position so the page's shared click listener can
            // tell which row's icon was tapped.
            final ViewHolderTag tag = ViewHolderTag.createTag(message, 4, pos);
            baseHolder.getUploadState().setTag(tag);
            baseHolder.getUploadState().setOnClickListener(clickListener);
        }

    }

    /**
     * 初始化已读/未读显示
     */
    private static void initReadCount(ECMessage message, TextView textRead) {
        // Empty user data means unread. Otherwise the parsed map decides: for g sessions a
        // non-empty readUnreadCount of 0 or less shows read, and a value of 3 shows the
        // unread-count string with 3; for other sessions a non-empty readInfo shows read and an
        // empty one unread. A g session with no readUnreadCount leaves the text as it was.
        final Context context = textRead.getContext();
        String userData = message.getUserData();
        IMUserData imUserData = IMUserData.getInstance();

        if (TextUtils.isEmpty(userData)) {
            textRead.setText(context.getString(R.string.ytx_un_read));
            return;
        }

        Map<String, Object> map = imUserData.setIMUserData(userData);
        String readInfo = (String) map.get("readInfo");

        String readUnreadCount = (String) map.get("readUnreadCount");
        if (!TextUtils.isEmpty(readUnreadCount) && message.getSessionId().toLowerCase().startsWith("g")) {

            textRead.setClickable(true);
            if (readUnreadCount.equals("0") || (Integer.parseInt(readUnreadCount)) < 1) {

                textRead.setText(context.getString(R.string.ytx_read));
            } else {

                textRead.setText(context.getString(R.string.ytx_un_read_count, Integer.parseInt(readUnreadCount)));
            }
        }

        if (!message.getSessionId().toLowerCase().startsWith("g")) {
            textRead.setText(context.getString(TextUtils.isEmpty(readInfo) ? R.string.ytx_un_read : R.string.ytx_read));
        }


    }

    /**
     * Each tap starts IMReadMemberListActivity from the view's own context and passes the message
     * under the extra key msg.
     */
    private static void initReadClick(View v, final ECMessage msg) {

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(v.getContext(), IMReadMemberListActivity.class);
                intent.putExtra("msg", msg);
                v.getContext().startActivity(intent);

            }
        });
    }

    @Override
    public void buildChattingBaseData(MessagePageAble baseMsg, IMBaseHolder baseHolder, ECMessage message, int pos) {
        // Order matters: the fields must be set before buildChattingData, because subclasses read
        // mBaseHolder, mMessage, mFragment and position there, and the holder passed in must be
        // the type the subclass casts to.
        mFragment = baseMsg;
        mBaseHolder = baseHolder;
        mMessage = message;
        position = pos;
        buildChattingData();
        setContactPhoto(baseHolder, message);
        if (baseHolder.getChattingUser() != null) {
            // The nickname is shown only in peer chats, for received messages whose stored type,
            // looked up by message id, is not ReadPacketStateMsg.
            if (baseMsg.isPeerChat() && message.getDirection() == ECMessage.Direction.RECEIVE
                    && DBECMessageTools.getInstance().getMessageType(message.getMsgId()) != IMUserData.messagType.ReadPacketStateMsg) {
                baseHolder.getChattingUser().setVisibility(View.VISIBLE);
                baseHolder.getChattingUser().setText(IMLibPluginHelper.initNickName(SDKCoreHelper.getContext(), message.getForm()));
            } else {
                baseHolder.getChattingUser().setVisibility(View.GONE);
            }
        }
        setContactPhotoClickListener(baseHolder, message);

    }

    public Context getContext() {
        // Null when no page is bound yet; avatar clicks pass this result to the helper.
        if (mFragment == null) {
            return null;
        }
        return mFragment.getCurrentActivity();
    }


    /**
     * 设置头像点击与长按事件
     */
    private void setContactPhotoClickListener(IMBaseHolder baseHolder, final ECMessage detail) {
        if (baseHolder.getChattingAvatar() == null || detail == null) {
            return;
        }

        baseHolder.getChattingAvatar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String form = detail.getForm();
                // A sender of -999 gets no avatar click action.
                if ("-999".equals(form)) return;
                IMLibPluginHelper.initAvatarClickListener(getContext(), form);

            }
        });
        baseHolder.getChattingAvatar().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Long press on an avatar in an IMChattingFragment peer chat puts the sender into
                // the footer and switches it to mode 1. mAtsomeone blocks further long presses
                // until the posted runnable clears it 2000 ms later. Returning true consumes the
                // event, so no click follows.
                if (mFragment instanceof IMChattingFragment) {
                    final IMChattingFragment fragment = (IMChattingFragment) mFragment;

                    if (fragment.isPeerChat() && !fragment.mAtsomeone) {
                        fragment.mAtsomeone = true;
                        fragment.getChattingFooter().putSomebody(detail.getForm());
                        fragment.getChattingFooter().setMode(1);
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fragment.mAtsomeone = false;
                            }
                        }, 2000);
                    }
                }
                return true;
            }
        });
    }

    /**
     * 初始化头像
     */
    private void setContactPhoto(IMBaseHolder baseHolder, ECMessage detail) {
        if (baseHolder.getChattingAvatar() == null) {
            return;
        }
        try {

            // A received message with no sender leaves the avatar showing whatever the recycled
            // view already held.
            if (TextUtils.isEmpty(detail.getForm())
                    && detail.getDirection() == ECMessage.Direction.RECEIVE) {
                return;
            }
            // Sent messages show the current user's avatar from AppMgr; received ones use the
            // sender id, with -999 mapped to a fixed drawable.
            if (detail.getDirection() == ECMessage.Direction.SEND) {
                IMLibPluginHelper.initAvatarBindCallBack(SDKCoreHelper.getContext(), baseHolder.getChattingAvatar(), AppMgr.getUserId());

            } else {

                if (detail.getForm().equals("-999")) {//高球素材单独指定图标
                    baseHolder.getChattingAvatar().setImageResource(R.drawable.gouuse_sec);
                } else {
                    IMLibPluginHelper.initAvatarBindCallBack(SDKCoreHelper.getContext(), baseHolder.getChattingAvatar(), detail.getForm());
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Defaults of type 0 and no view; each subclass in these files overrides both.
     */
    @Override
    public int getChatViewType() {
        return 0;
    }

    /**
     * 生成对话内包含的部分
     */
    @Override
    public View buildChatView(LayoutInflater layoutInflater, View view) {

        return null;
    }

    /**
     * 绑定消息内容到行视图
     */
    protected abstract void buildChattingData();
}
