/*
 * Adapter that turns a list of ECMessage history records into chat rows for a ListView. Messages
 * are held in display order in one list: setData replaces that list, insertDataArrays puts an
 * older page in front of it, and refreshData swaps one entry in place. getView and getItemViewType
 * each work out a message's row kind in the same way, from the message type, an extension type in
 * the local database and the send direction, so a recycled view matches its row. getView also
 * decides whether a row shows a time label, from the gap to the previous row and a set of message
 * ids marked where pages meet.
 */
package com.solrenor.imlib.history;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.chatRow.IMBaseChattingRow;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.interfaces.OnIMBindViewHolderListener;
import com.solrenor.imlib.chatting.view.IMChattingsRowUtils;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtil;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.im.common.utils.MediaPlayTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录的 ListAdapter
 */
public class IMHistoryMessageListAdapter extends BaseAdapter {

    private static final String TAG = LogUtil.getLogUtilsTag(IMHistoryMessageListAdapter.class);

    /**
     * Host page: its current activity supplies resources, colors and the layout inflater, and it
     * is handed to every row when that row binds its data.
     */
    private MessagePageAble mContext;

    /**
     * Pixel paddings read once from dimension resources and applied to the time label on every
     * bind.
     */
    private int mHorizontalPadding;
    private int mVerticalPadding;

    /**
     * Messages in display order, index 0 at the top; set to null by onDestroy, after which
     * getCount reports 0.
     */
    private List<ECMessage> details;

    // 当前语音播放位置
    public int mVoicePosition = -1;

    //标记显示消息时间的位置
    private ArrayList<String> mShowTimePosition;

    /**
     * Index 0 colors the time label and index 1 colors a visible sender name.
     */
    private ColorStateList[] mChatNameColor;

    /**
     * Reads dimensions and colors from the host's current activity at once, so the host must
     * already have an activity when the adapter is built.
     */
    public IMHistoryMessageListAdapter(MessagePageAble context) {
        this.mContext = context;
        mShowTimePosition = new ArrayList<String>();
        details = new ArrayList<ECMessage>();
        mVerticalPadding = mContext.getCurrentActivity().getResources().getDimensionPixelSize(R.dimen.SmallestPadding);
        mHorizontalPadding = mContext.getCurrentActivity().getResources().getDimensionPixelSize(R.dimen.LittlePadding);
        mChatNameColor = new ColorStateList[]{
                ContextCompat.getColorStateList(mContext.getCurrentActivity(), R.color.white),
                ContextCompat.getColorStateList(mContext.getCurrentActivity(), R.color.chatroom_user_displayname_color)
        };
    }

    /**
     * 加载数据
     *
     * @param object ECMessage 类型列表
     */
    public void setData(List<ECMessage> object) {
        if (details == null) {
            details = new ArrayList<ECMessage>();
        }
        // The old contents are dropped before the new list is copied in, so setData always
        // replaces and never merges.
        details.clear();
        if (object != null) {
            // Each message goes through initRowType(msg), which appends at details.size(), so rows
            // keep the order of the given list.
            for (ECMessage msg : object) {
                initRowType(msg);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public ECMessage getItem(int position) {
        // Returns null only when the list is empty; a position outside a non-empty list throws
        // from List.get.
        return getCount() == 0 ? null : details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getCount() == 0 ? 0 : details.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ECMessage msg = getItem(position);
        if (msg == null) {
            return null;
        }
        /** 是否显示消息时间 */
        boolean showTimeTip = position == 0 ? true : false;
        // Row 0 always shows its time. Other rows show it when their id was marked by
        // insertDataArrays or when they follow the previous row by at least 180000 (three minutes
        // of milliseconds): a previous time of 1000 and this time of 181000 give a gap of 180000,
        // so the label shows.
        if (position != 0) {
            ECMessage preMsg = getItem(position - 1);
            if (mShowTimePosition.contains(msg.getMsgId()) || msg.getMsgTime() - preMsg.getMsgTime() >= 180000) {
                showTimeTip = true;
            }
        }

        // This type resolution must stay the same as in getItemViewType, or a recycled convertView
        // could belong to a different row kind.
        int chattingMessageType = IMChattingsRowUtils.getChattingMessageType(msg.getType(), msg.getBody());
        boolean isFrom = msg.getDirection() == ECMessage.Direction.SEND ? true : false;

        // When the local database records an extension type for this message id, that type refines
        // the row kind; otherwise plain text is parsed again using its user data.
        IMUserData.messagType messagType = DBECMessageTools.getInstance().getMessageType(msg.getMsgId());
        if (messagType != null && messagType != IMUserData.messagType.None) {
            //如果是扩展消息，那么就需要获取到扩展消息的类型
            chattingMessageType = IMChattingsRowUtils.getMessageExType(chattingMessageType, msg.getType(), messagType);
        } else {
            //兼容漫游消息未在本地数据库时,消息气泡的处理.
            if (msg.getType() == ECMessage.Type.TXT) {
                chattingMessageType = IMChattingsRowUtils.getChattingMessageType(msg.getType(), msg.getUserData(), msg.getBody());
                // Type 14 rows are always drawn on the left, whatever their real direction.
                if (chattingMessageType == 14) {
                    //不解析的消息，居左显示
                    isFrom = false;
                }
            }
        }

        // The chosen row either builds a fresh view or reuses convertView, and leaves its holder
        // in the view's tag.
        IMBaseChattingRow baseChattingRow = IMChattingsRowUtils.getBaseChattingRow(chattingMessageType, isFrom);
        View chatView = baseChattingRow.buildChatView(LayoutInflater.from(mContext.getCurrentActivity()), convertView);
        IMBaseHolder holderObj = (IMBaseHolder) chatView.getTag();
        baseChattingRow.buildChattingBaseData(mContext, holderObj, msg, position);

        /**
         * 需要自定义消息展示的，需要实现 OnIMBindViewHolderListener 来处理需求
         */
        final OnIMBindViewHolderListener onBindViewHolderListener = IMPluginManager.getOnBindViewHolderListener();
        LogUtil.d(TAG, " listener:" + onBindViewHolderListener + ",isPrivateCloud:" + AppMgr.isPrivateCloud());
        // 私有云定制判断是否交由用户重写实现View的创建
        if (null != onBindViewHolderListener && AppMgr.isPrivateCloud()) {
            IMBaseChattingRow paramsRow = baseChattingRow;
            IMBaseChattingRow returnRow = onBindViewHolderListener.onBindView(msg, baseChattingRow);
            //对于 returnRow 对象可以缓存对象并复用View来提升效率
            LogUtil.d(TAG, "paramsRow:" + paramsRow + ",returnRow:" + returnRow + "," + (returnRow != null && returnRow != paramsRow));
            //暂时不缓存对象，直接创建
            if (null != returnRow && returnRow != paramsRow) {
                chatView = returnRow.buildChatView(LayoutInflater.from(mContext.getCurrentActivity()), convertView);
                holderObj = (IMBaseHolder) chatView.getTag();
                returnRow.buildChattingBaseData(mContext, holderObj, msg, position);
            }
        }

        // The holder can be null when the row left no tag, in which case the view is returned
        // without time or name styling.
        if (null != holderObj) {
            holderObj.initBurnMsg(msg);
            final TextView time = holderObj.getChattingTime();
            // Both branches set color and padding because a recycled view may still carry the
            // previous row's state.
            if (showTimeTip) {
                time.setVisibility(View.VISIBLE);
                time.setBackgroundResource(R.drawable.chat_tips_bg);
                time.setText(DateUtil.getNormalTime(msg.getMsgTime()));
                time.setTextColor(mChatNameColor[0]);
                time.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
            } else {
                time.setVisibility(View.GONE);
                time.setShadowLayer(0, 0, 0, 0);
                time.setBackgroundResource(0);
                time.setTextColor(mChatNameColor[0]);
                time.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
            }

            if (null != holderObj.getChattingUser() && holderObj.getChattingUser().getVisibility() == View.VISIBLE) {
                holderObj.getChattingUser().setTextColor(mChatNameColor[1]);
                holderObj.getChattingUser().setShadowLayer(0, 0, 0, 0);
            }
            //如果是收到的消息 且 为语音消息 屏蔽上传进度
            if (!isFrom && msg.getType() == ECMessage.Type.VOICE) {
                // Received voice messages never show the upload-state view.
                holderObj.getUploadState().setVisibility(View.GONE);
            }
        }
        return chatView;
    }

    @Override
    public int getViewTypeCount() {
        // Each value of ChattingRowType counts as one view type, so every value getItemViewType
        // returns must be below this count.
        return ChattingRowType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        ECMessage msg = getItem(position);
        /**  【注意】  viewType 不可以大于  getViewTypeCount() **/
        try {
            int chattingMessageType = IMChattingsRowUtils.getChattingMessageType(msg.getType(), msg.getBody());
            // The same steps as in getView, repeated so the type handed to ListView matches the
            // row getView will build.
            boolean isFrom = msg.getDirection() == ECMessage.Direction.SEND;
            IMUserData.messagType messagType = DBECMessageTools.getInstance().getMessageType(msg.getMsgId());
            if (messagType != null && messagType != IMUserData.messagType.None) {
                chattingMessageType = IMChattingsRowUtils.getMessageExType(chattingMessageType, msg.getType(), messagType);
            } else if (msg.getType() == ECMessage.Type.TXT) {
                chattingMessageType = IMChattingsRowUtils.getChattingMessageType(msg.getType(), msg.getUserData(), msg.getBody());
                if (chattingMessageType == 14) {
                    isFrom = false;
                }
            }
            return IMChattingsRowUtils.getBaseChattingRow(chattingMessageType, isFrom).getChatViewType();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during resolution, for example a null message, falls back to view type
            // 8.
            return 8;
        }
    }

    // 数据的变化
    public void insertDataArrays(List<ECMessage> msgs) {
        // A null page is ignored and nothing is redrawn.
        if (msgs != null) {
            if (getCount() > 0) {
                ECMessage msg = getItem(0);
                if (msg != null) {
                    // The row that is first now will sit below the new page, so its id is marked
                    // to keep its time label visible there.
                    mShowTimePosition.add(msg.getMsgId());
                }
            }

            // Walking backwards while inserting each at index 0 keeps the page's own order ahead
            // of the old rows: old [C] with page [A, B] becomes [B, C], then [A, B, C]. The list
            // is redrawn after each insert.
            for (int i = msgs.size() - 1; i >= 0; i--) {
                ECMessage centerMsg = msgs.get(i);
                LogUtil.d(TAG, "[insertDataArrays] " + centerMsg.toString());
                insertData(centerMsg, 0);
            }
        }
    }

    // 插入数据
    private void insertData(ECMessage message, int type) {
        if (message == null) {
            return;
        }
        // A negative position is treated as 0; initRowType only tells 0 (prepend) apart from any
        // other value (append).
        initRowType(message, type < 0 ? 0 : type);
        notifyDataSetChanged();
    }

    // 更新数据
    public void refreshData(ECMessage message) {
        // Lookup uses ECMessage.equals; the stored entry is replaced by the given instance at the
        // same index.
        if (details != null && details.contains(message)) {
            int i = details.indexOf(message);
            details.set(i, message);
            notifyDataSetChanged();
        }
    }

    private void initRowType(ECMessage message) {
        initRowType(message, details.size());
    }

    // 数据的加载
    private void initRowType(ECMessage message, int type) {
        if (message == null) {
            return;
        }
        if (details == null) {
            details = new ArrayList<ECMessage>();
        }
        if (mShowTimePosition == null) {
            mShowTimePosition = new ArrayList<String>();
        }
        // Position 0 prepends and any other value appends: with three rows, 0 inserts at index 0
        // and 3 or 7 inserts at index 3.
        int index = type == 0 ? type : details.size();
        details.add(index, message);
    }

    public void setVoicePosition(int voicePosition) {
        this.mVoicePosition = voicePosition;
    }

    public List<ECMessage> getMessageList() {
        return details;
    }

    public void onPause() {
        // Clears the playing-voice marker and stops any playback so no audio goes on while the
        // page is hidden.
        mVoicePosition = -1;
        MediaPlayTools.getInstance().stop();
    }

    public void onResume() {
        notifyDataSetChanged();
    }

    /**
     * Both lists are released. Later setData or insert calls create both lists again.
     */
    public void onDestroy() {
        if (details != null) {
            details.clear();
            details = null;
        }
        if (mShowTimePosition != null) {
            mShowTimePosition.clear();
            mShowTimePosition = null;
        }
    }

}
