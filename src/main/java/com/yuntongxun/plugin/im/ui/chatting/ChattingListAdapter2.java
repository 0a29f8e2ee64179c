/*
 * Backs a chat screen's message list by feeding a window of a conversation's newest stored
 * messages to a cursor-based adapter, one message per row. getView picks a row type from the
 * message type, direction and stored extra type, builds and binds the row, then styles the time
 * header, the sender name and the history marker. notifyChange resolves the thread id from the
 * session id, refreshes the stored total and requeries the window, and it runs on each observer
 * notification between onResume and onPause. mMsgCount is the window size and mTotalCount the
 * stored count, and increaseCount and smartHistory widen the window to reveal older messages.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.common.RongXinTimeUtils;
import com.yuntongxun.plugin.im.common.utils.MediaPlayTools;
import com.yuntongxun.plugin.im.dao.bean.ECMessageDao;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.plugin.im.manager.port.OnBindViewHolderListener;
import com.yuntongxun.plugin.im.ui.CCPListAdapter;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.holder.BaseHolder;
import com.yuntongxun.plugin.im.ui.chatting.model.BaseChattingRow;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;
import com.yuntongxun.plugin.im.ui.chatting.model.IMChattingHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 聊天适配器
 */
@SuppressWarnings("unchecked")
public class ChattingListAdapter2 extends CCPListAdapter<ECMessage> {

    /**
     * 日志TAG
     */
    private static final String TAG = LogUtil.getLogUtilsTag(ChattingListAdapter2.class);
    /**
     * Hosting fragment, passed to every row when it binds and used by both click listeners.
     */
    private ChattingFragment mChattingFragment;
    /**
     * 语音播放
     */
    public int mVoicePosition = -1;
    /**
     * 会话ID
     */
    private String mUsername;
    /**
     * -1 means no anchor time is set, so initMsgCount keeps the current window size.
     */
    private long msgtime = -1;
    /**
     * Conversation row id; -1 means no conversation has been resolved yet, and initCursor then
     * shows an empty cursor.
     */
    private long mThread = -1;

    // ——————————————标记搜索所定位产生影响的变量——————————————————————————————————————————————//
    private int mMsgCount = 10 + 2 * 4;
    /**
     * Starts equal to the window (18) and is replaced by the stored count whenever notifyChange
     * sees a positive count.
     */
    private long mTotalCount = mMsgCount;
    /**
     * Message id that shows the history marker, kept by id so it follows the message when reloads
     * shift positions.
     */
    private String mHistoryMarkMsgId = null;
    /**
     * Message ids that always show a time header, even when the three-minute gap rule would hide
     * it.
     */
    private ArrayList<String> mShowTimePosition;
    protected View.OnClickListener mOnClickListener;
    protected View.OnLongClickListener mOnLongClickListener;

    private int mVerticalPadding;
    private int mHorizontalPadding;
    /**
     * Index 0 colours the time header and index 1 colours the sender name.
     */
    private ColorStateList mChatNameColor[];

    public ChattingListAdapter2(ChattingFragment mChattingFragment, Context context, ECMessage conversation, String sessionId, long threadId) {
        super(context, conversation);
        this.mChattingFragment = mChattingFragment;
        this.mContext = context;
        this.mUsername = sessionId;
        this.mThread = threadId;
        mShowTimePosition = new ArrayList<String>();
        mOnClickListener = new ChattingListClickListener<>(mChattingFragment);
        mOnLongClickListener = new ChattingListLongClickListener(mChattingFragment);

        mVerticalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.SmallestPadding);
        mHorizontalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.LittlePadding);
        mChatNameColor = new ColorStateList[]{
                mContext.getResources().getColorStateList(R.color.white),
                mContext.getResources().getColorStateList(R.color.chatroom_user_displayname_color)};
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ECMessage msg = getItem(position);
        if (msg == null) {
            return null;
        }
        ECMessage lastMsg = null;
        // 判断是否显示时间
        boolean isDisplayTime = position == 0;
        if (position != 0) {
            lastMsg = getItem(position - 1);
            isDisplayTime = mShowTimePosition.contains(msg.getMsgId())
                    || (msg.getMsgTime() - lastMsg.getMsgTime() >= 3 * 60 * 1000);
        }
        // ------
        //获取聊天消息的类型
        int msgtype = ChattingsRowUtils.getChattingMessageType(msg.getType());
        //消息是否为发送给对方的；true、表示自己发送的 ； false、收到的
        boolean isSend = msg.getDirection() == ECMessage.Direction.SEND;
        //消息是否为系统提示消息；true、是系统消息；false、不是系统消息

        IMUserData.messagType messEntity = DBECMessageTools.getInstance().getMessageType(msg.getMsgId());
        boolean isSysContent = false;
        // A stored extra message type overrides the plain type and is mapped as text. The
        // system-tip check is then skipped.
        if (messEntity != null && messEntity != IMUserData.messagType.None) {
            msgtype = ChattingsRowUtils.getMessageExType(msgtype, ECMessage.Type.TXT, messEntity);
            isSysContent = false;
        } else {

            if (msg.getType() == ECMessage.Type.TXT) {
                msgtype = ChattingsRowUtils.getChattingMessageType(msg.getType(), msg.getUserData());
                // 14 为系统提示消息类型
                if (msgtype == 14) {
                    // System tips are drawn with the received-side layout regardless of who sent
                    // them.
                    isSend = false;
                    isSysContent = true;
                } else {
                    isSysContent = false;
                }
            }
        }
        //更据消息类型创建不同的ChattingRow 用BaseChattingRow接收
        BaseChattingRow chatRow = ChattingsRowUtils.getBaseChattingRow(msgtype, isSend);
        //更据不同的ChattingRow创建不同的View
        View chatView = chatRow.buildChatView(LayoutInflater.from(mContext), convertView);
        BaseHolder holder = null;
        if (chatView != null) {
            //创建View之后同时创建一个 BaseHolder 并与View绑定tag
            holder = (BaseHolder) chatView.getTag();
            //create基础的消息体holder
            chatRow.buildChattingBaseData(mChattingFragment, holder, msg, position);
            //创建AppBaseHolder
            OnBindViewHolderListener listener = IMPluginManager.getOnBindViewHolderListener();
            LogUtil.d(TAG, " listener:" + listener + ",isPrivateCloud:" + AppMgr.isPrivateCloud() + ",isSystemNotice:" + isSysContent);
            // A plugin listener may swap in its own row, but only on private cloud and never for
            // system tips. Returning null or the same row keeps the default view.
            if (listener != null && AppMgr.isPrivateCloud() && !isSysContent) {
                BaseChattingRow bindChattingRow = listener.onBindView(msg, chatRow);
                LogUtil.d(TAG, "paramsRow:" + chatRow + ",returnRow:" + bindChattingRow + "," + (bindChattingRow != null && bindChattingRow != chatRow));
                if (bindChattingRow != null && bindChattingRow != chatRow) {
                    //生成一个新的View
                    chatView = bindChattingRow.buildChatView(LayoutInflater.from(mContext), convertView);
                    //获取View的tag设置数据
                    holder = (BaseHolder) chatView.getTag();
                    bindChattingRow.buildChattingBaseData(mChattingFragment, holder, msg, position);
                }
            }
            if (holder != null) {
                holder.initBurnMsg(msg);
                TextView timeTv = holder.getChattingTime();
                if (timeTv != null) {
                    if (isDisplayTime) {
                        timeTv.setVisibility(View.VISIBLE);
                        timeTv.setBackgroundResource(R.drawable.chat_tips_bg);
                        timeTv.setText(RongXinTimeUtils.getChattingItemTime(mContext, msg.getMsgTime(), false));
                        timeTv.setTextColor(mChatNameColor[0]);
                        timeTv.setPadding(mHorizontalPadding, mVerticalPadding,
                                mHorizontalPadding, mVerticalPadding);
                        // Colours configured on the plugin manager override the default header
                        // background and text colour.
                        if (IMPluginManager.getManager().mTipsTextBackgroundColor != null) {
                            timeTv.setBackgroundColor(IMPluginManager.getManager().mTipsTextBackgroundColor.getDefaultColor());
                        }
                        if (IMPluginManager.getManager().mTipsTextColor != null) {
                            timeTv.setTextColor(IMPluginManager.getManager().mTipsTextColor);
                        }
                    } else {
                        // Rows are recycled, so the hidden branch resets the shadow, background,
                        // colour and padding that a shown header may have left.
                        timeTv.setVisibility(View.GONE);
                        timeTv.setShadowLayer(0f, 0f, 0f, 0);
                        timeTv.setBackgroundResource(0);
                        timeTv.setTextColor(mChatNameColor[0]);
                        timeTv.setPadding(mHorizontalPadding, mVerticalPadding,
                                mHorizontalPadding, mVerticalPadding);
                    }
                }
                // 设置聊天名称字体颜色
                if (holder.getChattingUser() != null && holder.getChattingUser().getVisibility() == View.VISIBLE) {
                    holder.getChattingUser().setTextColor(mChatNameColor[1]);
                    holder.getChattingUser().setShadowLayer(0f, 0f, 0f, 0);
                }
                // The marker is set to visible or gone on every bind so a recycled view does not
                // keep it.
                if (holder.mHistoryView != null) {
                    if (mHistoryMarkMsgId != null && mHistoryMarkMsgId.equals(msg.getMsgId())) {
                        holder.mHistoryView.setVisibility(View.VISIBLE);
                    } else {
                        holder.mHistoryView.setVisibility(View.GONE);
                    }
                }
                CountDownManager.getInstance().todoBurnMsgLog(msg, holder);
            }
        }
        return chatView;
    }

    /**
     * When an anchor time is set, the window becomes the message count that the DB tool returns
     * for this thread and time. Otherwise the current window is returned unchanged.
     */
    public long initMsgCount() {
        if (msgtime != -1)
            mMsgCount = DBECMessageTools.getInstance().queryIMessagMsgCount(mThread, msgtime);
        return mMsgCount;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per ChattingRowType value, which lets the list recycle each row layout
        // separately.
        return ChattingRowType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses only the basic message type and direction. Any exception, such as a null item,
        // falls back to view type 8.
        try {
            ECMessage msg = getItem(position);
            //更据相应的消息类型创建对应的ChattingRow
            BaseChattingRow chatRow = ChattingsRowUtils.getBaseChattingRow(ChattingsRowUtils.getChattingMessageType(msg.getType()), msg.getDirection() == ECMessage.Direction.SEND);
            return chatRow.getChatViewType();
        } catch (Exception e) {
            e.printStackTrace();
            return 8;
        }
    }

    /**
     * 设置播放语音的位置
     *
     * @param position
     */
    public void setVoicePosition(int position) {
        mVoicePosition = position;
    }

    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    public View.OnLongClickListener getOnLongClickListener() {
        return mOnLongClickListener;
    }

    public void onPause() {
        // Stopping playback before unregistering means a paused screen neither keeps playing audio
        // nor receives change callbacks.
        palyPause();
        DBECMessageTools.getInstance().unregisterObserver(this);
    }

    public void palyPause() {
        // 停止语音播放
        mVoicePosition = -1;
        MediaPlayTools.getInstance().stop();
    }

    public void onResume() {
        // Registers first and then notifies, so data that changed while paused is reloaded at
        // once.
        DBECMessageTools.getInstance().registerObserver(this);
        DBECMessageTools.getInstance().notifyChanged("");
        super.notifyDataSetChanged();
    }

    public void onDestory() {
        // Drops the listener and the per-screen markers when the screen is destroyed.
        mHistoryMarkMsgId = null;
        if (mShowTimePosition != null) {
            mShowTimePosition.clear();
            mShowTimePosition = null;
        }

        mOnClickListener = null;
    }

    public long setUsername(String username) {
        mUsername = username;
        // Looks up conversations by session id and takes the first match's id. If none match, the
        // previous thread id is kept and returned.
        WhereCondition where = RXConversationDao.Properties.SessionId.eq(mUsername);
        List<RXConversation> list = DBRXConversationTools.getInstance().query(where);
        if (list != null && list.size() > 0) {
            mThread = list.get(0).getId();
        }
        return mThread;
    }

    public long getThread() {
        return mThread;
    }

    @Override
    public void notifyChange() {
        // A plain data change does not grow the window for a new message.
        notifyChange(false);
    }


    @Override
    public void notifyChange(boolean isMsg) {
        // 1、根据Username查询thread
        if (mThread < 0 || mThread != getThread()) {
            setUsername(mUsername);
        }

        // A zero count leaves the previous total, so an empty thread keeps its earlier value
        // (initially 18).
        if (DBECMessageTools.getInstance().getCount(mThread) > 0) {
            mTotalCount = DBECMessageTools.getInstance().getCount(mThread);
        }


        // If the window is full and a new message arrives, the window grows by one so the oldest
        // visible row is not pushed out. For example, 18 rows in a window of 18 with 19 stored
        // makes the window 19.
        if (isMsg) {
            final int count = getCount();
            if (count == mMsgCount && count <= mTotalCount) {
                mMsgCount++;
            }
        }

        LogUtil.d(TAG, "[ChattingListAdapter - notifyChange] mTotalCount " + mTotalCount + ",mThread is " + mThread + ",mMsgCount" + mMsgCount);
        // 2、初始化Cursor
        Cursor mCursor = DBECMessageTools.getInstance().queryIMessageCursor(mThread, mMsgCount);
        // When no cursor is returned, the current cursor and list stay as they were.
        if (mCursor == null) {
            return;
        }
        int count = mCursor.getCount();
        LogUtil.d(TAG, "[ChattingListAdapter - notifyChange] queryIMessageCursor Count " + count);

        LogUtil.d(TAG, "DBMessageTools.getInstance().queryIMessageCursor Count " + (mCursor == null ? 0 : mCursor.getCount()));
        setCursor(mCursor);
        super.notifyDataSetChanged();
    }

    private void readMessage(Cursor cursor) {
        // Walks the cursor from the first row. It stops at the first row that is not a received
        // message in the READ state, and each row before that is reloaded by id and passed to the
        // read helper.
        if (!cursor.moveToFirst()) {
            return;
        }

        do {
            int readStateInt = cursor.getInt(cursor.getColumnIndex(ECMessageDao.Properties.State.columnName));
            int boxInt = cursor.getInt(cursor.getColumnIndex(ECMessageDao.Properties.BoxType.columnName));

            if (boxInt != ECMessage.Direction.RECEIVE.ordinal() || readStateInt != ECMessage.MessageStatus.READ.ordinal()) {
                return;
            }

            String msgId = cursor.getString(cursor.getColumnIndex(ECMessageDao.Properties.MsgId.columnName));
            ECMessage imsg = DBECMessageTools.getInstance().getECMessage(msgId);
            IMChattingHelper.readMessage(imsg);
        } while (cursor.moveToNext());
    }

    @Override
    protected void initCursor() {
        LogUtil.d("initCursor mThread " + mThread);
        // Loads the window when a thread is known, and otherwise shows an empty cursor so the list
        // renders no rows.
        if (mThread >= 0) {
            notifyChange(false);
        } else {
            setCursor(DBECMessageTools.getInstance().getNullCursor());
        }
    }

    @Override
    protected ECMessage getItem(ECMessage t, Cursor cursor) {
        // Column 1 of the cursor is read as the message id, and the full message is loaded by that
        // id.
        ECMessage msg = DBECMessageTools.getInstance().getECMessage(cursor.getString(1));
        //收到消息后改成已读状态
        if (!(msg.getType() == ECMessage.Type.VOICE
                || msg.getType() == ECMessage.Type.VIDEO
                || msg.getType() == ECMessage.Type.CALL
                || DBECMessageTools.getInstance().isBurnMessage(msg))) {
            IMChattingHelper.readMessage(msg);
        }
        return msg;
    }

    /**
     * True only when fewer messages are stored than the window holds, meaning everything is
     * already loaded. With 18 stored and a window of 18 it is still false.
     */
    public boolean isLimitCount() {
        return mTotalCount < mMsgCount;
    }

    /**
     * Grows the window by 18 and returns how many older rows became available, or 0 once
     * everything is loaded. With 40 stored and a window of 36: the window becomes 54, past the
     * total, so 40 - 36 = 4 rows come back.
     */
    public long increaseCount() {
        // If the window already holds everything, nothing changes and 0 is returned.
        if (isLimitCount()) {
            return 0;
        }
        mMsgCount = mMsgCount + 18;
        if (mMsgCount <= mTotalCount) {
            return 18;
        }

        // With a total equal to the window, say 18 and 18, the window becomes 36 and 18 + 18 - 36
        // = 0 is returned.
        return mTotalCount + 18 - mMsgCount;
    }


    public long smartHistory(int forerunnerCount) {
        if (isLimitCount()) {
            return 0;
        }

        // 1、取参数差值，小于等于0则指定18条历史
        int incCount = forerunnerCount - mMsgCount;
        incCount = incCount > 0 ? incCount : 18;
        mMsgCount = mMsgCount + incCount;
        // 3、如果超过，取最后值
        if (mMsgCount <= mTotalCount) {
            return mTotalCount - mMsgCount;
        }
        return incCount;
    }

    /**
     * Pins the current first message's time header so it stays visible after older messages are
     * loaded above it.
     */
    public void checkTimeShower() {
        if (getCount() > 0) {
            ECMessage msg = getItem(0);
            if (msg != null) {
                mShowTimePosition.add(msg.getMsgId());
            }
        }
    }

    public void markHistoryPosition(int position) {
        // Ignores positions past the current count, so an out-of-range mark leaves the previous
        // marker in place.
        if (getCount() > position && getItem(position) != null) {
            this.mHistoryMarkMsgId = getItem(position).getMsgId();
        }
    }

    public void setMsgtime(long msgtime) {
        // Set before initMsgCount so that the window is sized from this time.
        this.msgtime = msgtime;
    }
}
