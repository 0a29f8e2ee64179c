package com.solrenor.imlib.conversation;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.interfaces.OnIMBindViewHolderListener;
import com.solrenor.imlib.common.IMUserData;
import com.solrenor.imlib.db.IMCCPListAdapter;
import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.db.dao.IMGroupDao;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.jalsarex.rootlibs.image.GlideApp;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.biaoqingmm.CCPTextView;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.im.common.RongXinTimeUtils;
import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.bean.RXUserSettingDao;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;

import java.util.Map;

/**
 * 会话列表适配器
 */
public class IMConversationAdapter extends IMCCPListAdapter<RXConversation> {
    /**
     * When true, getItem keeps only sessions whose id starts with "g"; when false, only those without
     * it. Any other row becomes a null item and is drawn as a separator line.
     */
    private boolean isGroup;

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Used both as a session id (fixed "系统通知" title) and as a contact id (content shown verbatim
     * in the snippet).
     */
    public static final String GROUP_NOTICE = "10089";
    public static final String GOUUSE_GONGGAO = "1";
    public static final String GOUUSE_DOUCUMENT = "4";
    public static final String GOUUSE_RESUME = "3";
    public static final String GOUUSE_SECRETER = "-999";
    public static final String GOUUSE_GROUP_NOTICE = "-3";
    public static final String GOUUSE_FEEAPPLY = "11";
    public static final String GOUUSE_EXAM = "31";
    public static final String GOUUSE_TODO = "-5";


    private static final String TAG = LogUtil.getLogUtilsTag(IMConversationAdapter.class);

    /**
     * Session id read from preferences on every notifyChange. The snippet for this session is
     * wrapped in the conversation_at string.
     */
    private String isAtSession;

    int padding;

    private IMCCPListAdapter.OnListAdapterCallBackListener mCallBackListener;

    public IMConversationAdapter(Context context, IMCCPListAdapter.OnListAdapterCallBackListener
            callBackListener) {
        super(context, new RXConversation());
        this.mCallBackListener = callBackListener;
        padding = context.getResources().getDimensionPixelSize(R.dimen.OneDPPadding);
    }

    /**
     * Copies sticky-top, its update time and the mute state from the joined cursor row onto the
     * conversation. The cursor must sit on a row holding all four columns, and the session id must
     * be non-null.
     */
    public void setCursorToRXConversation(Cursor cursor, RXConversation conversation) {
        String ustColumnName = RXUserSettingDao.Properties.UpdateTime.columnName;
        String pstColumnName = RXUserSettingDao.Properties.StickyTop.columnName;
        String ismColumnName = ECGroupDao.Properties.IsNotice.columnName;
        String noticeColumnName = RXUserSettingDao.Properties.NewMsgNotification.columnName;
        // A null UpdateTime is stored as "0", never as null.
        String update_time = cursor.isNull(cursor.getColumnIndex(ustColumnName)) ? "0" : cursor
                .getString
                        (cursor.getColumnIndex(ustColumnName));
        short st = cursor.getShort(cursor.getColumnIndex(pstColumnName));
        int isnotice = cursor.getInt(cursor.getColumnIndex(ismColumnName));
        long notice = cursor.getLong(cursor.getColumnIndex(noticeColumnName));
        conversation.setTopUpdateTime(update_time);
        conversation.setStickyTop(st != 0);
        /*
        勿扰模式：2 表示屏蔽新消息提醒
        * */
        boolean ism = false;
        // Group sessions start with "g" in either case. Their mute value comes from the group
        // table; other sessions use the user setting.
        if (conversation.getSessionId().toLowerCase().startsWith("g")) {
            ism = isnotice == 2;
        } else {
            ism = notice == 2;
        }
        // IsNotice is the inverse of the mute flag, so true means new messages still alert.
        conversation.setIsNotice(!ism);
    }


    /**
     * The cursor supplies only the session id and setting columns; the conversation itself is
     * re-read from the database. Returns null when the row fails the isGroup filter or nothing is
     * stored. The filter uses a case-sensitive leading "g", while the naming below uses
     * a leading "G" in either case.
     */
    @Override
    public RXConversation getItem(RXConversation conversation, Cursor cursor) {
        RXConversation rxConversation = null;
        String mobile = cursor.getString(cursor
                .getColumnIndex(RXConversationDao.Properties.SessionId.columnName));

        if (isGroup) {
            if (mobile.startsWith("g")) {
                rxConversation =
                        DBRXConversationTools.getInstance().queryConversionBySessionId(mobile);
            }
        } else {
            if (!mobile.startsWith("g")) {
                rxConversation =
                        DBRXConversationTools.getInstance().queryConversionBySessionId(mobile);
            }
        }
        if (rxConversation == null) {
            return rxConversation;
        }
        setCursorToRXConversation(cursor, rxConversation);
        // Title precedence: the GROUP_NOTICE session gets a fixed title. Names ending in
        // "@priategroup.com" fall to the last branch and show the raw session id. Groups use the
        // locally cached name or a placeholder. "10086" uses the official account string, and
        // everything else uses the plugin nickname lookup.
        if (GROUP_NOTICE.equals(rxConversation.getSessionId())) {
            rxConversation.setUsername("系统通知");
        } else if (rxConversation.getUsername() == null || !rxConversation.getUsername().endsWith
                ("@priategroup.com")) {
            if (rxConversation.getSessionId() != null && rxConversation.getSessionId().toUpperCase
                    ().startsWith
                    ("G")) {
                ECGroup group = DBECGroupTools.getInstance().getECGroup
                        (rxConversation
                                .getSessionId());
                if (group != null) {
                    rxConversation.setUsername(group.getName());
                } else {
                    rxConversation.setUsername("被遗忘的群组");
                }

            } else {
                if (rxConversation.getSessionId() != null && "10086".equals(rxConversation.getSessionId())) {
                    rxConversation.setUsername(mContext.getString(R.string
                            .ytx_offical_account_name));
                } else {
                    rxConversation.setUsername(IMLibPluginHelper.initNickName(mContext,rxConversation.getSessionId()));
                }
            }
        } else {
            rxConversation.setUsername(rxConversation.getSessionId());
        }
        return rxConversation;
    }

    /**
     * Runs a message count query per row. Returns empty when the session has no stored messages,
     * even if dateTime is set. A last message still sending shows the sending label, and a
     * dateTime of 0 or less shows nothing.
     */
    protected final CharSequence getConversationTime(RXConversation rxConversation) {
        long chatId = rxConversation.getId();
        long count = DBECMessageTools.getInstance().qureyIMCountForSession(chatId);
        if (count > 0) {
            if (rxConversation.getSendStatus() == ECMessage.MessageStatus.SENDING.ordinal()) {
                return mContext.getString(R.string.conv_msg_sending);
            }

            if (rxConversation.getDateTime() > 0) {
                return RongXinTimeUtils.getChattingItemTime(mContext, rxConversation
                        .getDateTime(), true);
            }
        }
        return "";

    }


    /**
     * Checks run in order: a draft (boxType 2) wins over everything, then GROUP_NOTICE content is
     * shown unchanged. The remaining cases build an optional sender and unread prefix before the
     * type label.
     */
    protected final CharSequence getConversationSnippet(RXConversation rxConversation) {
        if (rxConversation == null) {
            return "";
        }
        if (rxConversation.getBoxType() == 2) {
            return Html.fromHtml(mContext.getString(R.string
                            .main_conversation_last_editing_msg_prefix
                    , rxConversation.getContent()));
        }
        if (GROUP_NOTICE.equals(rxConversation.getContactId())) {
            return rxConversation.getContent();
        }

        String name = "";
        // The sender prefix appears only in group sessions, and not for the system notice or the
        // current user. It is dropped when the nickname lookup returns the id unchanged.
        if (rxConversation.getSessionId().toUpperCase().startsWith("G")
                && rxConversation.getContactId() != null
                && !rxConversation.getContactId().equals(GROUP_NOTICE) && !rxConversation
                .getContactId().equals(AppMgr.getUserId())) {
            name = IMLibPluginHelper.initNickName(mContext,rxConversation.getContactId());
            if (!rxConversation.getContactId().equals(name)) {
                name = name + ": ";
            } else {
                name = "";
            }
        }
        // Muted sessions show only a dot instead of the count badge, so the count goes into the
        // text. Example: 5 unread with sender "Tom" gives "[5条]Tom: ...".
        if (!rxConversation.getIsNotice() && rxConversation.getUnreadCount() > 1) {
            name = "[" + rxConversation.getUnreadCount() + "条]" + name;
        }
        // Empty content returns "" for every type, discarding any prefix built above.
        if (TextUtils.isEmpty(rxConversation.getContent())) {
            return "";
        }
        // deal vol msg and image msg
        if (rxConversation.getMsgType() == ECMessage.Type.VOICE.ordinal()) {
            return name + mContext.getString(R.string.im_app_voice);
        } else if (rxConversation.getMsgType() == ECMessage.Type.FILE.ordinal()) {
            return name + mContext.getString(R.string.im_app_file);
        } else if (rxConversation.getMsgType() == ECMessage.Type.IMAGE.ordinal()) {
            return name + mContext.getString(R.string.im_app_pic);
        } else if (rxConversation.getMsgType() == ECMessage.Type.VIDEO.ordinal()) {
            return name + mContext.getString(R.string.im_app_video);
        } else if (rxConversation.getMsgType() == ECMessage.Type.LOCATION.ordinal()) {
            return name + mContext.getString(R.string.im_app_location);
        } else if (rxConversation.getMsgType() == ECMessage.Type.RICH_TEXT.ordinal()) {
            return name + rxConversation.getContent();
        } else if (rxConversation.getMsgType() == ECMessage.Type.CMD.ordinal()) {
            return name + "[未知消息类型]";
        } else {
            CharSequence cs;
            // Content containing both ':' and '{' is parsed as a map. "type" must be a String and
            // "info" a Map, because they are cast. Types 102 and 103, and 101 with a non-empty
            // info.type, return fixed labels without the sender or unread prefix. Type 101 without
            // info.type falls through to plain text.
            if (!TextUtils.isEmpty(rxConversation.getContent()) && rxConversation.getContent().contains(":") && rxConversation.getContent().contains("{")) {
                Map<String, Object> map = IMUserData.getInstance().setIMUserData(rxConversation
                        .getContent());
                String type = map != null ? (String) map.get("type") : null;
                if (map != null && type != null) {
                    if (type.equals("102")) {
                        return "[红包]";
                    } else if (type.equals("101")) {
                        Map<String, Object> dataMap = (Map<String, Object>) map.get("info");
                        String msgType = dataMap != null ? (String) dataMap.get("type") : null;
                        if (dataMap != null && !TextUtils.isEmpty(msgType)) {
                            if (msgType.equals("1")) {
                                return "[愿望]";
                            } else {
                                return "[优惠券]";
                            }
                        }
                    } else if (type.equals("103")) {
                        return "[礼物]";
                    }
                }
            }
            cs = rxConversation.getContent();
            cs = name + cs;
            // For the stored at-session, the result is built from the raw content and drops the
            // sender and unread prefix.
            return rxConversation.getSessionId().equals(isAtSession) ? Html.fromHtml(mContext
                    .getString(R.string.conversation_at, rxConversation.getContent())) : cs;
        }
    }

    /**
     * Finds the row id by session id, unlike getConversationTime, which uses getId. Returns null
     * unless messages exist and the last status is FAILED or SENDING.
     */
    public static Drawable getChattingSnippentCompoundDrawables(Context cxt, RXConversation rxConversation) {
        long chatId = DBRXConversationTools.getInstance().querySessionIdForBySessionId
                (rxConversation.getSessionId());
        long count = DBECMessageTools.getInstance().qureyIMCountForSession(chatId);
        if (count > 0) {
            if (rxConversation.getSendStatus() == ECMessage.MessageStatus.FAILED.ordinal()) {
                return DemoUtils.getDrawables(cxt, R.drawable.msg_state_failed);
            } else if (rxConversation.getSendStatus() == ECMessage.MessageStatus.SENDING
                    .ordinal()) {
                return DemoUtils.getDrawables(cxt, R.drawable.msg_state_sending);
            }
        }
        return null;
    }


    /**
     * Null items inflate act_line with no tag, so they are never reused and holder stays null. A
     * recycled view with any other tag is re-inflated.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        final RXConversation rxConversation = getItem(position);
        BaseConversationViewHolder holder = null;
        if (rxConversation != null) {
            if (view == null
                    || view.getTag() == null
                    || !(view.getTag() instanceof IMConversationAdapter.ViewHolder)) {
                view = View.inflate(mContext, R.layout.ytx_conversation_item, null);
                holder = new IMConversationAdapter.ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (IMConversationAdapter.ViewHolder) view.getTag();
            }
        } else {
            view = View.inflate(mContext, R.layout.act_line, null);
        }

        if (rxConversation != null && holder != null && holder instanceof IMConversationAdapter
                .ViewHolder) {
            IMConversationAdapter.ViewHolder contentHolder = (IMConversationAdapter.ViewHolder)
                    holder;
            if (rxConversation.getStickyTop()) {
                view.findViewById(R.id.conversation_item_ll).setBackgroundResource(R.drawable
                        .comm_item_highlight_selector);
            } else {
                view.findViewById(R.id.conversation_item_ll).setBackgroundResource(R.drawable.comm_list_item_selector);
            }
            // Session ids of four characters or fewer get appid_color for the name.
            if (rxConversation.getSessionId().length() <= 4) {
                contentHolder.nickname_tv.setTextColor(mContext.getResources().getColor(R.color.appid_color));
            } else {
                contentHolder.nickname_tv.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));

            }

            if (IMUserData.NEW_FRIEND_SENDER.equals
                    (rxConversation.getSessionId())) {
                contentHolder.nickname_tv.setText("新联系人消息");
            }  else {
                contentHolder.nickname_tv.setText(rxConversation.getUsername());
            }
            contentHolder.last_msg_tv.setText(getConversationSnippet(rxConversation));
            // A null drawable here also clears an icon left by a recycled row.
            contentHolder.last_msg_tv.setCompoundDrawables(
                    getChattingSnippentCompoundDrawables(mContext, rxConversation), null,
                    null, null);

            setConversationUnread(contentHolder, rxConversation);
            contentHolder.image_input_text.setVisibility(View.GONE);

            contentHolder.update_time_tv.setText(getConversationTime(rxConversation));
            contentHolder.image_mute.setVisibility(isNotice(rxConversation) ? View.GONE : View
                    .VISIBLE);
            // The group avatar lookup uses the lowercased session id.
            if (rxConversation.getSessionId().toUpperCase().startsWith(("G"))) {
                IMGroupDao imGroupDao = new IMGroupDao();
                GroupBean groupBean = imGroupDao.getGroup(rxConversation.getSessionId().toLowerCase());
                if (groupBean != null)
                    GlideApp.with(mContext).load(groupBean.getHeadPortraitUrl()).error(R.mipmap.ic_apks).into(contentHolder.user_avatar);

            }else if (rxConversation.getSessionId().equals(IMUserData.NEW_FRIEND_SENDER)) {
                contentHolder.user_avatar.setImageResource(R.drawable.contacts_new_friend_icon);
            } else {
                IMLibPluginHelper.initAvatarBindCallBack(mContext, contentHolder.user_avatar, rxConversation.getSessionId());
            }

        }
        // Runs for every row, including separators, where rxConversation and holder are null.
        OnIMBindViewHolderListener listener = IMPluginManager.getOnBindViewHolderListener();
        LogUtil.d(TAG, "listener:" + listener);
        if (listener != null) {
            // the listener receives the original convertView; its result replaces the item view only when non-null
            View returnView = listener.onBindView(mContext, convertView, rxConversation, holder);
            LogUtil.d(TAG, "onBindView returnView is :" + returnView);
            if (returnView != null) {
                return returnView;
            }
        }


        return view;
    }

    /**
     * Counts above 100 show "...", while exactly 100 shows "100". Zero hides both views. Otherwise
     * a notifying session shows the count and a muted one shows only prospect_iv.
     */
    private void setConversationUnread(IMConversationAdapter.ViewHolder holder, RXConversation rxConversation) {

        String str = "";
        if (rxConversation.getUnreadCount() > 100) {
            str = "...";
        } else {
            str = String.valueOf(rxConversation.getUnreadCount());
        }
        holder.tipcnt_tv.setText(str);
        if (rxConversation.getUnreadCount() == 0) {
            holder.tipcnt_tv.setVisibility(View.GONE);
            holder.prospect_iv.setVisibility(View.GONE);
        } else {
            if (rxConversation.getIsNotice()) {
                holder.tipcnt_tv.setVisibility(View.VISIBLE);
                holder.prospect_iv.setVisibility(View.GONE);
            } else {
                holder.prospect_iv.setVisibility(View.VISIBLE);
                holder.tipcnt_tv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Type handed to OnIMBindViewHolderListener. It is null for separator rows.
     */
    public abstract static class BaseConversationViewHolder {
    }


    /**
     * The casts assume the view types declared in ytx_conversation_item.
     */
    public class ViewHolder extends BaseConversationViewHolder {
        public ImageView user_avatar;
        public ImageView prospect_iv;
        public TextView nickname_tv;
        public TextView tipcnt_tv;
        public TextView update_time_tv;
        public CCPTextView last_msg_tv;
        public ImageView image_input_text;
        public ImageView image_mute;

        public ViewHolder(View view) {
            user_avatar = (ImageView) view.findViewById(R.id.avatar_iv);
            prospect_iv = (ImageView) view.findViewById(R.id.avatar_prospect_iv);
            nickname_tv = (TextView) view.findViewById(R.id.nickname_tv);
            tipcnt_tv = (TextView) view.findViewById(R.id.tipcnt_tv);
            update_time_tv = (TextView) view.findViewById(R.id.update_time_tv);
            last_msg_tv = (CCPTextView) view.findViewById(R.id.last_msg_tv);
            image_input_text = (ImageView) view.findViewById(R.id.image_input_text);
            image_mute = (ImageView) view.findViewById(R.id.image_mute);
        }
    }


    /**
     * With no stored conversations, installs the empty cursor without firing the callback or
     * notifying. Otherwise it behaves like notifyChange.
     */
    @Override
    public void initCursor() {
        if (DBRXConversationTools.getInstance().getCount() > 0) {
            notifyChange(false);
        } else {
            setCursor(DBRXConversationTools.getInstance().getNullCursor());
        }
    }

    @Override
    public void notifyChange() {
        notifyChange(false);
    }

    /**
     * The callback fires before the cursor is swapped. isAtSession is refreshed before
     * notifyDataSetChanged so rebinding sees the current value.
     */
    @Override
    public void notifyChange(boolean withDraw) {
        if (mCallBackListener != null) {
            mCallBackListener.OnListAdapterCallBack();
        }
        setCursor(DBRXConversationTools.getInstance().getConversationCursor());
        isAtSession = ECPreferences.getSharedPreferences().getString(ECPreferenceSettings
                .SETTINGS_AT.getId(), "");

        super.notifyDataSetChanged();
    }

    /**
     * True hides the mute icon.
     */
    private boolean isNotice(RXConversation conversation) {
        return conversation.getIsNotice();
    }

}
